package cn.evlarel.changzhouhao.module.home.verticalVideo;

import cn.evlarel.changzhouhao.R;
import cn.evlarel.changzhouhao.base.BaseActivity;
import cn.evlarel.changzhouhao.base.BasePresenter;

/**
 * A screen of full-height videos in a pager. Nothing opens it yet.
 */
public class VerticalVideoActivity extends BaseActivity {

    VerticalViewPager mVerticalViewpager;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_vertical_video;
    }
}

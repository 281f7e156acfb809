/*
 * Builds two parallel lists, channels and fragments, at the same indexes from string arrays, then
 * hands both to a pager adapter tied to the tab strip. getCurrentChannelCode maps the pager's
 * current page back to its channel code, which MainActivity uses when home is tapped again.
 */
package cn.evlarel.changzhouhao.module.home;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import cn.evlarel.changzhouhao.R;
import cn.evlarel.changzhouhao.base.BaseFragment;
import cn.evlarel.changzhouhao.common.utils.UIUtils;
import cn.evlarel.changzhouhao.common.widgets.colortrackview.ColorTrackTabLayout;
import cn.evlarel.changzhouhao.module.discovery.homepage.HomePageChannelAdapter;
import cn.evlarel.changzhouhao.module.home.newslist.NewsListFragment;
import cn.evlarel.changzhouhao.network.model.entity.HomePageChannel;

import java.util.ArrayList;
import java.util.List;

/**
 * The home tab: one NewsListFragment per channel of R.array.channel_code, under a tab strip.
 */
public class HomeFragment extends BaseFragment<HomeContract.Presenter> implements HomeContract.View {

    private ColorTrackTabLayout mTabChannel;
    private ViewPager mVpContent;
    /**
     * The pager adapter stores these list references, so both lists must stay index-aligned.
     */
    private final List<HomePageChannel> mChannels = new ArrayList<>();
    private final List<NewsListFragment> mFragments = new ArrayList<>();

    @Override
    protected HomeContract.Presenter createPresenter() {
        return new HomePresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView(View rootView) {
        mTabChannel = rootView.findViewById(R.id.home_tab_channel);
        mVpContent = rootView.findViewById(R.id.home_vp_content);
    }

    @Override
    public void initData() {
        String[] titles = UIUtils.getStringArr(R.array.channel);
        String[] codes = UIUtils.getStringArr(R.array.channel_code);
        // The loop runs over codes, so channel must have at least as many entries as channel_code.
        for (int i = 0; i < codes.length; i++) {
            mChannels.add(new HomePageChannel(titles[i], codes[i]));
            NewsListFragment fragment = new NewsListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("channelCode", codes[i]);
            // Only the channel whose code is exactly "video" gets a video list.
            bundle.putBoolean("isVideoList", "video".equals(codes[i]));
            fragment.setArguments(bundle);
            mFragments.add(fragment);
        }
    }

    @Override
    public void initListener() {
        // The child fragment manager is used because the pages live inside this fragment.
        mVpContent.setAdapter(new HomePageChannelAdapter(mFragments, mChannels, getChildFragmentManager()));
        mTabChannel.setupWithViewPager(mVpContent);
    }

    @Override
    protected void loadData() {
        // Each channel loads its own list.
    }

    public String getCurrentChannelCode() {
        // Needs initView and initData to have run; with no channels, the get fails.
        return mChannels.get(mVpContent.getCurrentItem()).channelCode;
    }
}

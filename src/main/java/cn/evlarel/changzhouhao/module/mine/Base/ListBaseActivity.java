/*
 * Shared base for list screens that read a channel code from the launching intent. In initData it
 * asks the presenter for page one of either collections ("collect") or browsing history
 * ("browsing"). Results come back through the ListBaseContract.View callbacks that subclasses
 * implement.
 */
package cn.evlarel.changzhouhao.module.mine.Base;

import cn.evlarel.changzhouhao.base.BaseActivity;

/**
 * 通用化 我的收藏（Collect）和 浏览记录（Browsing）的 BaseActivity
 */
public abstract class ListBaseActivity extends BaseActivity<ListBaseContract.Presenter>
        implements ListBaseContract.View {

    protected String mChannelCode;
    public static final String CHANNEL_CODE = "channelCode";

    /**
     * Only read by initData here, so that first request is for page 1; subclasses keep their own
     * page counters.
     */
    private int mPage = 1;

    @Override
    protected int provideContentViewId() {
        return getViewContentViewId();
    }

    protected abstract int getViewContentViewId();

    @Override
    protected ListBasePresenter createPresenter() {
        return new ListBasePresenter(this);
    }

    @Override
    public void initData() {
        mChannelCode = getIntent().getStringExtra(CHANNEL_CODE);
        // A channel code other than these two strings starts no request.
        if (mChannelCode.equals("collect")) {
            mPresenter.getCollections(mPage);
        }
        if (mChannelCode.equals("browsing")) {
            mPresenter.getHistories(mPage);
        }
    }

    @Override
    public void onError() {

    }
}

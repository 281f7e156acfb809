/*
 * Drives one channel's timeline screen. loadData asks for a first batch; a pull or a tab-click
 * refresh fetches recommends and then a fresh page; reaching the list end fetches the next page.
 * Results arrive through the View callbacks, which edit mTimeLineList in place, notify
 * mTimeLineAdapter and store the before and next cursors that later refreshes and load-mores read
 * back. A tab-click refresh is tracked by isClickTabRefreshing so that at most one completion
 * event is posted for it. EventBus is registered only between onStart and onStop, and onDestroy
 * wipes the channel's cursors and lists.
 */
package cn.evlarel.changzhouhao.module.home.newslist;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import cn.evlarel.changzhouhao.R;
import cn.evlarel.changzhouhao.base.BaseFragment;
import cn.evlarel.changzhouhao.common.event.DetailCloseEvent;
import cn.evlarel.changzhouhao.common.event.TabRefreshCompletedEvent;
import cn.evlarel.changzhouhao.common.event.TabRefreshEvent;
import cn.evlarel.changzhouhao.common.utils.ListUtils;
import cn.evlarel.changzhouhao.common.utils.NetworkUtil;
import cn.evlarel.changzhouhao.common.utils.SPUtils;
import cn.evlarel.changzhouhao.common.utils.ToastUtils;
import cn.evlarel.changzhouhao.common.utils.UIUtils;
import cn.evlarel.changzhouhao.common.widgets.StateView;
import cn.evlarel.changzhouhao.common.widgets.TipView;
import cn.evlarel.changzhouhao.common.widgets.bottombar.BottomBarItem;
import cn.evlarel.changzhouhao.common.widgets.powerfulrecyclerview.PowerfulRecyclerView;
import cn.evlarel.changzhouhao.common.widgets.refreshlayout.BGANormalRefreshViewHolder;
import cn.evlarel.changzhouhao.common.widgets.refreshlayout.BGARefreshLayout;
import cn.evlarel.changzhouhao.module.home.image.ImageViewPagerActivity;
import cn.evlarel.changzhouhao.module.home.newsdetail.NewsDetailActivity;
import cn.evlarel.changzhouhao.module.home.newsdetail.NewsRecordHelper;
import cn.evlarel.changzhouhao.module.home.video.VideoDetailActivity;
import cn.evlarel.changzhouhao.module.home.webview.WebViewActivity;
import cn.evlarel.changzhouhao.network.model.TimeLineResponse;
import cn.evlarel.changzhouhao.network.model.entity.News;
import cn.evlarel.changzhouhao.network.model.entity.NewsRecord;
import cn.evlarel.changzhouhao.network.model.entitys.MediaAccountData;
import cn.evlarel.changzhouhao.network.model.entitys.MetasGallery;
import cn.evlarel.changzhouhao.network.model.entitys.TimeLineData;
import cn.evlarel.changzhouhao.network.model.entitys.TimeLineListRecord;
import cn.evlarel.changzhouhao.network.model.entitys.TimeLineMiniVideoData;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows one channel's timeline with pull-to-refresh and adapter-driven load-more. The paging
 * cursors live in SPUtils under the keys "before" and "next" followed by the channel code, so each
 * channel keeps its own.
 */
public class NewsListFragment extends BaseFragment<NewsListContract.Presenter> implements NewsListContract.View, BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.RequestLoadMoreListener {

    private static final String TAG = NewsListFragment.class.getSimpleName();
    @BindView(R.id.tip_view)
    TipView mTipView;
    @BindView(R.id.refresh_layout)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.fl_content)
    FrameLayout mFlContent;
    @BindView(R.id.rv_news)
    PowerfulRecyclerView mRvNews;
    /**
     * mNewsList serves onGetNewsListSuccess and dealRepeat; the timeline path uses mTimeLineList
     * instead.
     */
    private List<News> mNewsList = new ArrayList<>();
    protected BaseQuickAdapter mNewsAdapter;
    private String mChannelCode;
    private boolean isVideoList;
    private NewsRecord mNewsRecord;
    private Gson mGson = new Gson();
    /**
     * Records whether the current tab-click refresh came from the home tab; the success callbacks
     * post the completion event only when it is set.
     */
    private boolean isHomeTabRefresh;
    /**
     * Set when a tab click starts a refresh and cleared by postRefreshCompletedEvent, so each
     * click yields at most one completion event.
     */
    private boolean isClickTabRefreshing;
    private boolean isRecommendChannel;
    /**
     * Built on the first home-tab refresh and reused for later ones.
     */
    private RotateAnimation mRotateAnimation;
    protected BaseQuickAdapter mTimeLineAdapter;
    /**
     * The adapter was handed this same list instance, so it is cleared and filled in place, never
     * reassigned; notifyDataSetChanged then shows the change.
     */
    private List<TimeLineData> mTimeLineList = new ArrayList<>();
    /**
     * Recommended items from the last refresh that had any; they stay across refreshes and are put
     * back at the head of each refreshed timeline.
     */
    private List<TimeLineData> mRecommendsList = new ArrayList<>();
    private List<TimeLineMiniVideoData> mMiniVideoList = new ArrayList<>();
    private List<MediaAccountData> mRecommendAccountList = new ArrayList<>();
    /**
     * Count of recommended items, set by the recommends and first-data callbacks and reset to 0 by
     * clearTempData.
     */
    private int recommends = 0;
    /**
     * Millisecond timestamps of a load-more request and its answer, used to hold the loading
     * footer for at least one second.
     */
    private long startTime = 0;
    private long endTime = 0;
    private TimeLineListRecord mTimeLineRecord;

    @Override
    protected NewsListContract.Presenter createPresenter() {
        return new NewsListPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_news_list;
    }

    @Override
    public View getStateViewRoot() {
        return mFlContent;
    }

    @Override
    public void initView(View rootView) {
        mRefreshLayout.setDelegate(this);
        // A GridLayoutManager with span count 1 lays the items out as a single column.
        mRvNews.setLayoutManager(new GridLayoutManager(mActivity, 1));
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(mActivity, false);
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.pull_refresh_bg);
        refreshViewHolder.setPullDownRefreshText(UIUtils.getString(R.string.refresh_pull_down_text));
        refreshViewHolder.setReleaseRefreshText(UIUtils.getString(R.string.refresh_release_text));
        refreshViewHolder.setRefreshingText(UIUtils.getString(R.string.refresh_ing_text));
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        // Lets the refresh layout watch the recycler view, but onBGARefreshLayoutBeginLoadingMore
        // returns false, so paging is left to the adapter's load-more listener.
        mRefreshLayout.shouldHandleRecyclerViewLoadingMore(mRvNews);
    }

    @Override
    public void initData() {
        // The channelCode argument is required: without it mChannelCode is null and the equals
        // call below throws.
        mChannelCode = getArguments().getString("channelCode");
        isVideoList = getArguments().getBoolean("isVideoList", false);
        String[] channelCodes = UIUtils.getStringArr(R.array.channel_code);
        // The first entry of the channel_code array is the recommend channel, which is the only
        // channel where dealRepeat removes items.
        isRecommendChannel = mChannelCode.equals(channelCodes[0]);
    }

    @Override
    public void initListener() {
        // Because the adapter shows mTimeLineList itself, the position in the click handler
        // indexes the same list the user sees.
        mTimeLineAdapter = new TimeLineListAdapter(mChannelCode, mTimeLineList, recommends);
        mRvNews.setAdapter(mTimeLineAdapter);
        mTimeLineAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                TimeLineData timeLineData = mTimeLineList.get(position);
                Intent intent = null;
                // timeline item types as delivered by the server
                switch (timeLineData.type) {
                    case 1:
                        intent = new Intent(mActivity, NewsDetailActivity.class);
                        intent.putExtra("channelCode", mChannelCode);
                        intent.putExtra("position", position);
                        intent.putExtra("hashId", timeLineData.hash_id);
                        break;
                    case 2:
                        List<MetasGallery> galleryList = timeLineData.metas.gallery;
                        ArrayList<String> urls = new ArrayList<>();
                        ArrayList<String> titles = new ArrayList<>();
                        // urls and titles stay index-aligned, one entry per gallery image.
                        for (int i = 0; i < galleryList.size(); i++) {
                            urls.add(i, galleryList.get(i).src);
                            titles.add(i, galleryList.get(i).title);
                        }
                        intent = new Intent(mActivity, ImageViewPagerActivity.class);
                        // The gallery opens at its first image, and the collect status is always
                        // passed as 0.
                        intent.putExtra("position", 0);
                        intent.putExtra("mHashId", timeLineData.hash_id);
                        intent.putStringArrayListExtra("mImageUrls", urls);
                        intent.putStringArrayListExtra("mImageTitles", titles);
                        intent.putExtra("mCommentCount", timeLineData.comment_count);
                        intent.putExtra("mLikeCount", timeLineData.like_count);
                        intent.putExtra("mCollectStatus", 0);
                        break;
                    // Types 3 and 4 both open the video detail screen with the same extras.
                    case 3:
                        intent = new Intent(mActivity, VideoDetailActivity.class);
                        intent.putExtra("channelCode", mChannelCode);
                        intent.putExtra("position", position);
                        intent.putExtra("hashId", timeLineData.hash_id);
                        break;
                    case 4:
                        intent = new Intent(mActivity, VideoDetailActivity.class);
                        intent.putExtra("channelCode", mChannelCode);
                        intent.putExtra("position", position);
                        intent.putExtra("hashId", timeLineData.hash_id);
                        break;
                    case 5:
                        intent = new Intent(mActivity, WebViewActivity.class);
                        intent.putExtra("url", timeLineData.metas.out_link);
                        break;
                    // Types 6 to 8 only show a toast and return before startActivity, and other
                    // types do nothing.
                    case 6:
                        ToastUtils.showSuccess("暂无专题功能");
                        return;
                    case 7:
                        ToastUtils.showSuccess("小视频");
                        return;
                    case 8:
                        ToastUtils.showSuccess("为您推荐");
                        return;
                    default:
                        return;
                }
                startActivity(intent);
            }
        });
        // Reaching the end of the list makes the adapter call onLoadMoreRequested.
        mTimeLineAdapter.setEnableLoadMore(true);
        mTimeLineAdapter.setOnLoadMoreListener(this, mRvNews);
        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                // Retry repeats the first-data load, showing the loading state again.
                loadData();
            }
        });
    }

    @Override
    protected void loadData() {
        // The loading state stays until onGetFirstDataSuccess shows content or empty, or onError
        // shows retry on an empty list.
        mStateView.showLoading();
        mPresenter.getFirstData();
    }

    @Override
    public void onGetNewsListSuccess(List<News> newsList, String tipInfo) {
        // The pull animation ends before any early return, so an empty result still stops the
        // spinner.
        mRefreshLayout.endRefreshing();
        if (isHomeTabRefresh) {
            postRefreshCompletedEvent();
        }
        // The empty state is shown only when nothing is on screen and nothing new arrived; with
        // items already shown, an empty result only raises a toast.
        if (ListUtils.isEmpty(mNewsList)) {
            if (ListUtils.isEmpty(newsList)) {
                mStateView.showEmpty();
                return;
            } else {
                mStateView.showContent();
            }
        }
        if (ListUtils.isEmpty(newsList)) {
            ToastUtils.showSuccess(UIUtils.getString(R.string.no_news_now));
            return;
        }
        // A first item without a title is dropped before merging.
        if (TextUtils.isEmpty(newsList.get(0).title)) {
            newsList.remove(0);
        }
        dealRepeat(newsList);
        // New items go on top, and NewsRecordHelper saves only this batch, as JSON, under the
        // channel code.
        mNewsList.addAll(0, newsList);
        mNewsAdapter.notifyDataSetChanged();
        mTipView.show("成功为您推荐了" + newsList.size() + "内容");
        NewsRecordHelper.save(mChannelCode, mGson.toJson(newsList));

    }

    @Override
    public void onGetTimeLineListSuccess(List<TimeLineData> timeLineList, final TimeLineResponse.TimeLineMetaBean timeLineMeta) {
        mRefreshLayout.endRefreshing();
        if (isHomeTabRefresh) {
            postRefreshCompletedEvent();
        }
        if (ListUtils.isEmpty(mTimeLineList)) {
            if (ListUtils.isEmpty(timeLineList)) {
                mStateView.showEmpty();
                return;
            } else {
                mStateView.showContent();
            }
        }
        if (ListUtils.isEmpty(timeLineList)) {
            // An empty refresh keeps the current list and only shows the tip.
            mTipView.show(UIUtils.getString(R.string.no_news_now));
            return;
        }
        // A refresh replaces the whole list instead of prepending: old items are cleared and the
        // next cursor is blanked, and both cursors are then written from the new metadata below.
        if (mTimeLineList.size() > 0) {
            mTimeLineList.clear();
            SPUtils.putString("next" + mChannelCode, "");
        }
        if (mRecommendsList.size() > 0) {
            mTimeLineList.addAll(0, mRecommendsList);
        }
        // Rebuild order is recommends first, then the new page after them. With 3 recommends and
        // 10 new items, positions 0 to 2 hold the recommends and 3 to 12 hold the page.
        mTimeLineList.addAll(mRecommendsList.size(), timeLineList);
        mTimeLineAdapter.notifyDataSetChanged();
        mTipView.show("成功为您推荐了" + timeLineList.size() + "条内容");
        // Both cursors come from the new page, so the next load-more continues from it.
        SPUtils.putString("before" + mChannelCode, timeLineMeta.pagination.cursors.before);
        SPUtils.putString("next" + mChannelCode, timeLineMeta.pagination.cursors.next);

    }

    @Override
    public void onGetTimeLineListLoadMoreSuccess(final List<TimeLineData> timeLineList, final TimeLineResponse.TimeLineMetaBean timeLineMeta) {
        // An empty page tells the adapter there are no more pages.
        if (timeLineList.size() < 1) {
            mTimeLineAdapter.loadMoreEnd();
        } else {
            endTime = System.currentTimeMillis();
            // keep the loading indicator visible for at least one second
            if ((endTime - startTime) <= 1000) {
                // Worked delay: a request at startTime 0 answered at endTime 300 is applied after
                // 1000 - 300 = 700 ms; an answer after 1500 ms takes the else branch and is
                // applied at once.
                UIUtils.postTaskDelay(new Runnable() {
                    @Override
                    public void run() {
                        // The next cursor, the footer state and the appended items are updated
                        // together, so the stored cursor always matches the last page shown.
                        SPUtils.putString("next" + mChannelCode, timeLineMeta.pagination.cursors.next);
                        mTimeLineAdapter.loadMoreComplete();
                        mTimeLineList.addAll(timeLineList);
                        mTimeLineAdapter.notifyDataSetChanged();
                    }
                }, (int)(1000 - (endTime - startTime)));
            } else {
                SPUtils.putString("next" + mChannelCode, timeLineMeta.pagination.cursors.next);
                mTimeLineAdapter.loadMoreComplete();
                mTimeLineList.addAll(timeLineList);
                mTimeLineAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onGetTimeLineListRecommendsSuccess(List<TimeLineData> timeLineList) {
        // An empty recommends result keeps the previous recommends and count.
        if (timeLineList.size() > 0) {
            mRecommendsList.clear();
            mRecommendsList.addAll(timeLineList);
            recommends = timeLineList.size();
        }
        // The timeline request goes out with the stored before cursor, or an empty string if none
        // is stored.
        String before = SPUtils.getString("before" + mChannelCode, "");
        mPresenter.getTimeLine(before, mChannelCode);
    }

    @Override
    public void onGetMiniVideoSuccess(List<TimeLineMiniVideoData> miniVideoList) {
        // Mini videos and recommended accounts are prepended to their own lists and are never
        // merged into mTimeLineList.
        mMiniVideoList.addAll(0, miniVideoList);
    }

    @Override
    public void onGetRecommendAccountsSuccess(List<MediaAccountData> mediaAccountList) {
        mRecommendAccountList.addAll(0, mediaAccountList);
    }

    @Override
    public void onGetFirstDataSuccess(List<TimeLineData> timeLineList, int recommendsNum, TimeLineResponse.TimeLineMetaBean timeLineMeta, List<TimeLineMiniVideoData> miniVideoList, List<MediaAccountData> mediaAccountList) {
        // On first load mTimeLineList is empty, so an empty response shows the empty state and
        // returns before clearTempData runs.
        if (ListUtils.isEmpty(mTimeLineList)) {
            if (ListUtils.isEmpty(timeLineList)) {
                mStateView.showEmpty();
                return;
            } else {
                mStateView.showContent();
            }
        }
        // Clearing first gives a retry a blank list and blank cursors before the new items and
        // cursors are written. This callback does not end a pull refresh.
        clearTempData();
        mMiniVideoList.addAll(0, miniVideoList);
        mRecommendAccountList.addAll(0, mediaAccountList);
        recommends = recommendsNum;
        mTimeLineList.addAll(0, timeLineList);
        mTimeLineAdapter.notifyDataSetChanged();
        SPUtils.putString("before" + mChannelCode, timeLineMeta.pagination.cursors.before);
        SPUtils.putString("next" + mChannelCode, timeLineMeta.pagination.cursors.next);
    }

    /**
     * Acts only in the recommend channel and only when items are already shown. It drops the
     * current top item, and if the incoming batch has at least four items and the fourth is tagged
     * "ad", it drops that item too; a batch of 6 whose index 3 is "ad" leaves 5.
     */
    private void dealRepeat(List<News> list) {
        if (isRecommendChannel && !ListUtils.isEmpty(mNewsList)) {
            mNewsList.remove(0);
            if (list.size() >= 4) {
                News fourthNews = list.get(3);
                if (fourthNews.tag.equals("ad")) {
                    list.remove(fourthNews);
                }
            }
        }
    }

    @Override
    public void onError() {
        // The completion event is always attempted, and it is a no-op unless a tab-click refresh
        // is pending. An error outside a refresh ends a load-more, whose footer then offers a
        // retry.
        mTipView.show();
        // Retry is offered only when nothing is on screen; otherwise the current list stays
        // visible.
        if (ListUtils.isEmpty(mTimeLineList)) {
            mStateView.showRetry();
        }
        if (mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
            mRefreshLayout.endRefreshing();
        } else {
            mTimeLineAdapter.loadMoreFail();
        }
        postRefreshCompletedEvent();
    }

    private void postRefreshCompletedEvent() {
        if (isClickTabRefreshing) {
            EventBus.getDefault().post(new TabRefreshCompletedEvent());
            isClickTabRefreshing = false;
        }
    }

    /**
     * This wipes this channel's cursors. It runs on first load and in onDestroy.
     */
    private void clearTempData() {
        SPUtils.putString("before" + mChannelCode, "");
        SPUtils.putString("next" + mChannelCode, "");
        recommends = 0;
        mRecommendsList.clear();
        mTimeLineList.clear();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // When offline, no request is made: the spinner is stopped at once and the content state
        // is shown.
        if (!NetworkUtil.isNetworkAvailable(mActivity)) {
            mTipView.show();
            if (mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
                mRefreshLayout.endRefreshing();
            }
            mStateView.showContent();
            return;
        }
        // A refresh starts with the recommends request; the timeline itself is requested from
        // onGetTimeLineListRecommendsSuccess.
        mPresenter.getTimeLineListRecommends(mChannelCode);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false declines the refresh layout's own load-more.
        return false;
    }

    @Override
    public void onLoadMoreRequested() {
        // Recorded so the load-more callback can hold the footer for the rest of one second.
        startTime = System.currentTimeMillis();
        String next = SPUtils.getString("next" + mChannelCode, "");
        mPresenter.getTimeLineLoadMore(next, mChannelCode);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(TabRefreshEvent event) {
        // Ignores events for other channels, and clicks that arrive while a refresh is already
        // running.
        if (event.getChannelCode().equals(mChannelCode) && mRefreshLayout.getCurrentRefreshStatus() != BGARefreshLayout.RefreshStatus.REFRESHING) {
            if (!NetworkUtil.isNetworkAvailable(mActivity)) {
                mTipView.show();
                return;
            }
            // Set before beginRefreshing, so whichever callback ends this refresh can post the
            // completion event.
            isClickTabRefreshing = true;
            if (event.isHomeTab()) {
                BottomBarItem bottomBarItem = event.getBottomBarItem();
                bottomBarItem.setIconSelectedResourceId(R.drawable.tab_loading);
                bottomBarItem.setStatus(true);
                if (mRotateAnimation == null) {
                    // One full turn every 800 ms around the icon's centre, repeated indefinitely.
                    mRotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    mRotateAnimation.setDuration(800);
                    mRotateAnimation.setRepeatCount(Animation.INFINITE);
                }
                ImageView bottomImageView = bottomBarItem.getImageView();
                bottomImageView.setAnimation(mRotateAnimation);
                bottomImageView.startAnimation(mRotateAnimation);
            }
            isHomeTabRefresh = event.isHomeTab();

            // Scrolls to the top so the pull header is in view when the refresh starts.
            mRvNews.scrollToPosition(0);

            mRefreshLayout.beginRefreshing();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onDetailCloseEvent(DetailCloseEvent event) {
        if (!event.getChannelCode().equals(mChannelCode)) {
            return;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts from onStart to onStop, so only a started fragment receives
        // tab-refresh events.
        registerEventBus(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        unregisterEventBus(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears this channel's stored cursors so that a new instance starts paging from scratch.
        clearTempData();
    }
}

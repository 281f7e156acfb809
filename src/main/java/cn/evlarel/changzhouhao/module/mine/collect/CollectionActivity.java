/*
 * Shows the user's collected timeline items as a paged list with pull-down refresh and load-more
 * at the end. A pull-down resets to page 1 and calls mPresenter.getCollections. Results come back
 * through onGetDataSuccess, which replaces the list for page 1 and appends for later pages, or
 * through onError. mPage, mTotalPages and mTimeLineList are shared by these callbacks, and
 * onLoadMoreRequested only advances while the first page's total_pages is larger than mPage.
 * Tapping a row reads mTimeLineList by position and opens a screen chosen by the item's type.
 */
package cn.evlarel.changzhouhao.module.mine.collect;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import cn.evlarel.changzhouhao.R;
import cn.evlarel.changzhouhao.common.utils.ListUtils;
import cn.evlarel.changzhouhao.common.utils.ToastUtils;
import cn.evlarel.changzhouhao.common.utils.UIUtils;
import cn.evlarel.changzhouhao.common.widgets.StateView;
import cn.evlarel.changzhouhao.common.widgets.powerfulrecyclerview.PowerfulRecyclerView;
import cn.evlarel.changzhouhao.common.widgets.refreshlayout.BGANormalRefreshViewHolder;
import cn.evlarel.changzhouhao.common.widgets.refreshlayout.BGARefreshLayout;
import cn.evlarel.changzhouhao.module.home.image.ImageViewPagerActivity;
import cn.evlarel.changzhouhao.module.home.newsdetail.NewsDetailActivity;
import cn.evlarel.changzhouhao.module.home.newslist.TimeLineListAdapter;
import cn.evlarel.changzhouhao.module.home.video.VideoDetailActivity;
import cn.evlarel.changzhouhao.module.home.webview.WebViewActivity;
import cn.evlarel.changzhouhao.module.mine.Base.ListBaseActivity;
import cn.evlarel.changzhouhao.network.model.TimeLineResponse;
import cn.evlarel.changzhouhao.network.model.entitys.MetasGallery;
import cn.evlarel.changzhouhao.network.model.entitys.TimeLineData;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏
 */
public class CollectionActivity extends ListBaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.collection_fl_content)
    FrameLayout mFlContent;
    @BindView(R.id.collection_refresh_layout)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.collection_rv_news)
    PowerfulRecyclerView mRvNews;

    /**
     * Built in initListener over mTimeLineList; the load-more footer and its end, complete and
     * fail states all go through it.
     */
    protected BaseQuickAdapter mAdapter;

    /**
     * Kept in step with the adapter's rows, because the click listener looks items up here by
     * adapter position; each path that adds rows to the adapter also adds them here.
     */
    private List<TimeLineData> mTimeLineList = new ArrayList<>();
    /**
     * 1-based page of the last request; page 1 means a fresh list, any other value means an
     * append.
     */
    private int mPage = 1;
    /**
     * Set only from the first page's pagination meta. It starts at 0, so a load-more before any
     * first page has loaded ends at once.
     */
    private int mTotalPages = 0;
    public static final String TAG = "collect";
    private String mChannelCode = "Collection";

    @Override
    protected int getViewContentViewId() {
        return R.layout.activity_collection;
    }

    @Override
    public void initView() {

        mStateView = StateView.inject(mFlContent);
        if (mStateView != null) {
            mStateView.setLoadingResource(R.layout.page_loading);
            mStateView.setRetryResource(R.layout.page_net_error);
        }

        // 为BGARefreshLayout 设置代理
        mRefreshLayout.setDelegate(this);
        // One span makes the grid a single-column list.
        mRvNews.setLayoutManager(new GridLayoutManager(this, 1));

        // 设置下拉刷新和上拉加载更多的风格     参数1：应用程序上下文，参数2：是否具有上拉加载更多功能
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, false);
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.pull_refresh_bg);
        refreshViewHolder.setPullDownRefreshText(UIUtils.getString(R.string.refresh_pull_down_text));
        refreshViewHolder.setReleaseRefreshText(UIUtils.getString(R.string.refresh_release_text));
        refreshViewHolder.setRefreshingText(UIUtils.getString(R.string.refresh_ing_text));
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);

        // Hands the list to the refresh layout; since the view holder above was built with
        // load-more off, paging runs through the adapter's listener set in initListener.
        mRefreshLayout.shouldHandleRecyclerViewLoadingMore(mRvNews);
    }

    @Override
    public void initListener() {
        // The adapter starts on mTimeLineList, which is empty until the first page arrives.
        mAdapter = new TimeLineListAdapter(TAG, mTimeLineList, 0);
        mRvNews.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

                TimeLineData timeLineData = mTimeLineList.get(position);
                Intent intent = null;
                // Types 1, 2, 4 and 5 open a screen. Types 3, 6, 7 and 8 only show a toast and
                // return without starting an activity, and other types do nothing.
                switch (timeLineData.type) {
                    case 1:
                        intent = new Intent(CollectionActivity.this, NewsDetailActivity.class);
                        intent.putExtra("channelCode", mChannelCode);
                        intent.putExtra("position", position);
                        intent.putExtra("hashId", timeLineData.hash_id);
                        break;
                    case 2:
                        List<MetasGallery> galleryList = timeLineData.metas.gallery;
                        ArrayList<String> urls = new ArrayList<>();
                        ArrayList<String> titles = new ArrayList<>();
                        // Copies each gallery entry's src and title at the same index, so
                        // urls.get(i) and titles.get(i) describe the same image; the viewer opens
                        // at index 0.
                        for (int i = 0; i < galleryList.size(); i++) {
                            urls.add(i, galleryList.get(i).src);
                            titles.add(i, galleryList.get(i).title);
                        }

                        intent = new Intent(CollectionActivity.this, ImageViewPagerActivity.class);
                        intent.putExtra("position", 0);
                        intent.putExtra("mHashId", timeLineData.hash_id);
                        intent.putStringArrayListExtra("mImageUrls", urls);
                        intent.putStringArrayListExtra("mImageTitles", titles);
                        intent.putExtra("mCommentCount", timeLineData.comment_count);
                        intent.putExtra("mLikeCount", timeLineData.like_count);
                        break;
                    case 3:
                        ToastUtils.showSuccess("直播功能开发中");
                        return;
                    case 4:
                        intent = new Intent(CollectionActivity.this, VideoDetailActivity.class);
                        intent.putExtra("channelCode", mChannelCode);
                        intent.putExtra("position", position);
                        intent.putExtra("hashId", timeLineData.hash_id);
                        break;
                    case 5:
                        intent = new Intent(CollectionActivity.this, WebViewActivity.class);
                        intent.putExtra("url", timeLineData.metas.out_link);
                        break;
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
                // Only types 1, 2, 4 and 5 reach this line, each with an intent built above.
                startActivity(intent);
            }
        });
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnLoadMoreListener(this, mRvNews);

    }

    @Override
    public void onGetDataSuccess(final List<TimeLineData> timeLineList, TimeLineResponse.TimeLineMetaBean timeLineMeta) {


        // Any page other than 1 is an append; an empty page marks the end of the list and only the
        // footer changes.
        if (mPage != 1) {
            if (ListUtils.isEmpty(timeLineList)) {
                mAdapter.loadMoreEnd();
                return;
            }

            // Adapter rows and mTimeLineList are appended in the same delayed task, 600 ms later,
            // so click positions line up with the rows once it runs.
            UIUtils.postTaskDelay(new Runnable() {
                @Override
                public void run() {
                    mAdapter.addData(timeLineList);
                    mAdapter.loadMoreComplete();
                    mTimeLineList.addAll(timeLineList);
                }
            }, 600);

        } else {
            // Page 1 comes from a pull-down refresh, so its spinner is stopped before either the
            // empty state or the new rows are shown.
            mRefreshLayout.endRefreshing();
            if (ListUtils.isEmpty(timeLineList)) {
                mStateView.showEmpty();
                return;
            }

            // The adapter and mTimeLineList are both replaced with the new page, dropping any
            // earlier pages.
            mAdapter.setNewData(timeLineList);
            mTimeLineList.clear();
            mTimeLineList.addAll(0, timeLineList);

            // Example: total_pages 3 lets onLoadMoreRequested fetch pages 2 and 3, then call
            // loadMoreEnd once mPage is 3. An empty first page returns before this line and keeps
            // the old value.
            mTotalPages = timeLineMeta.pagination.total_pages;
        }
    }

    /**
     * Ends a refresh that failed. A failed later page goes back to the previous page number, and a
     * tap on the footer asks for it again.
     */
    @Override
    public void onError() {
        if (mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
            mRefreshLayout.endRefreshing();
        }
        if (mPage != 1) {
            mPage--;
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Any pull-down restarts from page 1, so the response takes the replacing branch of
        // onGetDataSuccess.
        if (mPage != 1) {
            mPage = 1;
        }

        mPresenter.getCollections(mPage);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false leaves loading more to the adapter's onLoadMoreRequested.
        return false;
    }

    @Override
    public void onLoadMoreRequested() {
         // The page is incremented before the request; if the request fails, onError steps it
         // back.
         if (mTotalPages > mPage) {
            mPage++;
             mPresenter.getCollections(mPage);
        } else {
            mAdapter.loadMoreEnd();
        }
    }
}

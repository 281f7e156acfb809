/*
 * Browsing-history list with pull-to-refresh and paged loading. ListBaseActivity.initData requests
 * page one. onGetDataSuccess treats a response as a fresh first page when mPage is 1 and as an
 * appended page otherwise, and records the total page count from the first page.
 * onLoadMoreRequested advances mPage while pages remain, and onError steps it back so the same
 * page can be asked for again.
 */
package cn.evlarel.changzhouhao.module.mine.browsing;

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
import cn.evlarel.changzhouhao.module.home.newslist.TimeLineListAdapter;
import cn.evlarel.changzhouhao.module.mine.Base.ListBaseActivity;
import cn.evlarel.changzhouhao.network.model.TimeLineResponse;
import cn.evlarel.changzhouhao.network.model.entitys.TimeLineData;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class BrowsingHistoryActivity extends ListBaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Serves as the channel code value that makes ListBaseActivity request browsing history, and
     * as the type passed to TimeLineListAdapter.
     */
    public static final String TAG = "browsing";

    @BindView(R.id.history_refresh_layout)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.history_rv_news)
    PowerfulRecyclerView mRvNews;

    protected BaseQuickAdapter mAdapter;
    @BindView(R.id.history_fl_content)
    FrameLayout mFlContent;

    private List<TimeLineData> mTimeLineList = new ArrayList<>();
    /**
     * Page counter shared by refresh, load-more and onError; a value of 1 is what marks a response
     * as a first page.
     */
    private int mPage = 1;
    /**
     * Set only from a non-empty first page, so until one arrives onLoadMoreRequested sees 0 and
     * ends loading at once.
     */
    private int mTotalPages = 0;

    @Override
    protected int getViewContentViewId() {
        return R.layout.activity_browsing_history;
    }


    @Override
    public void initView() {
        // 为BGARefreshLayout 设置代理
        mRefreshLayout.setDelegate(this);
        // A one-column grid, which lays the items out as a vertical list.
        mRvNews.setLayoutManager(new GridLayoutManager(this, 1));
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, false);
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.pull_refresh_bg);
        //下拉开始刷新
        refreshViewHolder.setPullDownRefreshText(UIUtils.getString(R.string.refresh_pull_down_text));
        //释放立即刷新
        refreshViewHolder.setReleaseRefreshText(UIUtils.getString(R.string.refresh_release_text));
        //加载中
        refreshViewHolder.setRefreshingText(UIUtils.getString(R.string.refresh_ing_text));
        // 设置下拉刷新和上拉加载更多的风格
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        // Lets the refresh layout watch the recycler view for its load-more handling.
        mRefreshLayout.shouldHandleRecyclerViewLoadingMore(mRvNews);
    }

    @Override
    public void initListener() {
        // The state view is placed in mFlContent with loading and network-error layouts; showEmpty
        // is used when the first page is empty.
        mStateView = StateView.inject(mFlContent);
        if (mStateView != null) {
            mStateView.setLoadingResource(R.layout.page_loading);
            mStateView.setRetryResource(R.layout.page_net_error);
        }
        // The adapter starts on mTimeLineList, and onGetDataSuccess updates mTimeLineList
        // alongside the adapter on each page.
        mAdapter = new TimeLineListAdapter(TAG, mTimeLineList, 0);

        mRvNews.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping an item only shows its position in a toast.
                ToastUtils.showError("" + position);
            }
        });

        //显示加载更多按钮
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnLoadMoreListener(this, mRvNews);

    }

    @Override
    public void onGetDataSuccess(List<TimeLineData> timeLineList, TimeLineResponse.TimeLineMetaBean timeLineMeta) {
//          mPage != 1 加载更多
        if (mPage != 1) {
//          list为空 即不在加载更多了
            if (ListUtils.isEmpty(timeLineList)) {
                mAdapter.loadMoreEnd();
            } else {
                // New items are appended after a 600 ms delay, and loadMoreComplete is called only
                // then, so the footer stays in its loading state until the delay ends.
                UIUtils.postTaskDelay(new Runnable() {
                    @Override
                    public void run() {
                        mAdapter.addData(timeLineList);
                        //加载完成
                        mAdapter.loadMoreComplete();
                        mTimeLineList.addAll(timeLineList);

                    }
                }, 600);
            }
        } else {
//          第一次加载完成取消
            mRefreshLayout.endRefreshing();

            // An empty first page leaves mTotalPages and the adapter's contents unchanged and only
            // switches to the empty state.
            if (ListUtils.isEmpty(timeLineList)) {
//              第一次加载并且为空显示无数据
                mStateView.showEmpty();
            } else {
//              刷新数据并显示
                mAdapter.setNewData(timeLineList);
                // Clearing and refilling replaces the kept list with this page's items; for
                // example, total_pages 3 sets mTotalPages to 3, which allows two more load-more
                // requests.
                mTimeLineList.clear();
                mTimeLineList.addAll(0, timeLineList);
                mTotalPages = timeLineMeta.pagination.total_pages;
            }
        }

    }

    /**
     * Ends a refresh that failed. A failed later page goes back to the previous page number, and a
     * tap on the footer asks for it again.
     */
    @Override
    public void onError() {
        // The pull-down indicator is ended only if one is active, since a failed load-more has
        // none to end.
        if (mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
            mRefreshLayout.endRefreshing();
        }
        if (mPage != 1) {
            // Example: a failed request for page 3 sets mPage back to 2, so the next load-more
            // asks for page 3 again.
            mPage--;
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A pull-down restarts from page 1, which sends the response down the first-page branch
        // that replaces the list.
        if (mPage != 1) {
            mPage = 1;
        }
        mPresenter.getHistories(mPage);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {

        // Returning false keeps the refresh layout from running its own load-more; paging is
        // driven by the adapter through onLoadMoreRequested.
        return false;
    }

    @Override
    public void onLoadMoreRequested() {

        // Example: with mTotalPages 3, mPage goes from 1 to 2 and then to 3; at 3 the check fails
        // and the footer shows that no more items exist.
        if (mTotalPages > mPage) {
            mPage++;
            mPresenter.getHistories(mPage);
        } else {
            //加载完毕
            mAdapter.loadMoreEnd();
        }
    }
}

/*
 * Shows one paged list of the user's comments, sent or received as picked by the "CategoriesID"
 * argument read in initData. loadData shows the loading state and asks the presenter for the
 * current page, a pull-down resets to page 1 and asks again, and reaching the end of the list
 * advances mPage and asks for the next one. The presenter answers through the two success
 * callbacks, which replace the list for page 1 and append for later pages, or through onError.
 * mPage and mMineCommentList are shared by all these paths, and mMineCommentList must match the
 * adapter's rows.
 */
package cn.evlarel.changzhouhao.module.mine.comment.channel;

import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import cn.evlarel.changzhouhao.R;
import cn.evlarel.changzhouhao.base.BaseFragment;
import cn.evlarel.changzhouhao.common.utils.ListUtils;
import cn.evlarel.changzhouhao.common.utils.NetworkUtil;
import cn.evlarel.changzhouhao.common.utils.UIUtils;
import cn.evlarel.changzhouhao.common.widgets.powerfulrecyclerview.PowerfulRecyclerView;
import cn.evlarel.changzhouhao.common.widgets.refreshlayout.BGANormalRefreshViewHolder;
import cn.evlarel.changzhouhao.common.widgets.refreshlayout.BGARefreshLayout;
import cn.evlarel.changzhouhao.network.model.MineCommentResponse;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class CommentChannelFragment extends BaseFragment<CommentChannelContract.Presenter> implements CommentChannelContract.View, BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.mine_comment_list_refresh_layout)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.mine_comment_list_fl_content)
    FrameLayout mFlContent;
    @BindView(R.id.mine_comment_list_rv_news)
    PowerfulRecyclerView mRvNews;

    /**
     * Mirrors the adapter's rows; onError checks it to decide whether anything is on screen.
     */
    private List<MineCommentResponse.MineCommentDataBean> mMineCommentList = new ArrayList<>();
    protected BaseQuickAdapter mMineCommentListAdapter;
    /**
     * 1-based page of the last request; only page 1 replaces the list.
     */
    private int mPage = 1;
    /**
     * Expected to be "send" or "receive"; any other value makes loading, refreshing and paging
     * send no request.
     */
    private String mCatId;

    @Override
    protected CommentChannelContract.Presenter createPresenter() {
        return new CommentChannelPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_mine_comment_list;
    }

    @Override
    public View getStateViewRoot() {
        return mFlContent;
    }

    @Override
    public void initView(View rootView) {
        mRefreshLayout.setDelegate(this);
        // One span makes the grid a single-column list.
        mRvNews.setLayoutManager(new GridLayoutManager(mActivity, 1));

        // 设置下拉刷新和上拉加载更多的风格     参数1：应用程序上下文，参数2：是否具有上拉加载更多功能
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(mActivity, false);
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.pull_refresh_bg);
        refreshViewHolder.setPullDownRefreshText(UIUtils.getString(R.string.refresh_pull_down_text));
        refreshViewHolder.setReleaseRefreshText(UIUtils.getString(R.string.refresh_release_text));
        refreshViewHolder.setRefreshingText(UIUtils.getString(R.string.refresh_ing_text));
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);

        mRefreshLayout.shouldHandleRecyclerViewLoadingMore(mRvNews);
    }

    @Override
    public void initListener() {
        mMineCommentListAdapter = new MineCommentListAdapter(getActivity(), R.layout.item_comment, mMineCommentList);
        mRvNews.setAdapter(mMineCommentListAdapter);
        mMineCommentListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // 列表item 点击事件
            }
        });

        mMineCommentListAdapter.setEnableLoadMore(true);
        mMineCommentListAdapter.setOnLoadMoreListener(this, mRvNews);
    }

    @Override
    public void initData() {
        // Reads the tab code set by CommentActivity; loadData and the refresh and load-more
        // callbacks all compare against it.
        mCatId = getArguments().getString("CategoriesID");
    }

    @Override
    protected void loadData() {
        // On first load mPage is still 1, so the reply takes the replacing branch.
        mStateView.showLoading();

        if (mCatId.equals("send")) {
            mPresenter.getSentCommentsData(mPage);
        } else if (mCatId.equals("receive")) {
            mPresenter.getReceivedCommentsData(mPage);
        }
    }

    @Override
    public void onGetSentCommentsDataSuccess(final List<MineCommentResponse.MineCommentDataBean> mineCommentData) {

        // Later pages append; an empty one marks the end, and mPage stays at that page until a
        // refresh resets it.
        if (mPage != 1) {
            if (ListUtils.isEmpty(mineCommentData)) {
                mMineCommentListAdapter.loadMoreEnd();
                return;
            }

            // Adapter and mMineCommentList are appended in the same task 600 ms later; showContent
            // below runs right away, before the rows appear.
            UIUtils.postTaskDelay(new Runnable() {
                @Override
                public void run() {
                    mMineCommentListAdapter.addData(mineCommentData);
                    mMineCommentListAdapter.loadMoreComplete();
                    mMineCommentList.addAll(mineCommentData);
                }
            }, 600);

        } else {

            mRefreshLayout.endRefreshing();
            if (ListUtils.isEmpty(mineCommentData)) {
                mStateView.showEmpty();
                return;
            }

            // The backing list is cleared and refilled from the new page, so earlier pages are
            // dropped.
            mMineCommentList.clear();
            mMineCommentListAdapter.setNewData(mineCommentData);
            mMineCommentList.addAll(0, mineCommentData);
        }

        mStateView.showContent();
    }

    @Override
    public void onGetReceivedCommentsDataSuccess(final List<MineCommentResponse.MineCommentDataBean> mineCommentData) {

        // Same handling as the sent list, applied to received comments.
        if (mPage != 1) {
            if (ListUtils.isEmpty(mineCommentData)) {
                mMineCommentListAdapter.loadMoreEnd();
                return;
            }

            UIUtils.postTaskDelay(new Runnable() {
                @Override
                public void run() {
                    mMineCommentListAdapter.addData(mineCommentData);
                    mMineCommentListAdapter.loadMoreComplete();
                    mMineCommentList.addAll(mineCommentData);
                }
            }, 600);
        } else {
            mRefreshLayout.endRefreshing();
            if (ListUtils.isEmpty(mineCommentData)) {
                mStateView.showEmpty();
                return;
            }

            mMineCommentList.clear();
            mMineCommentListAdapter.setNewData(mineCommentData);
            mMineCommentList.addAll(0, mineCommentData);
        }

        mStateView.showContent();
    }

    @Override
    public void onError() {
        // The retry page only replaces an empty list, so a failed refresh or later page keeps the
        // rows already shown.
        if (ListUtils.isEmpty(mMineCommentList)) {
            mStateView.showRetry();
        }

        if (mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
            mRefreshLayout.endRefreshing();
        }
        // A failed later page goes back to the previous page number, and a tap on the footer asks
        // for it again.
        if (mPage != 1) {
            mPage--;
            mMineCommentListAdapter.loadMoreFail();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

        // With no network the spinner is stopped and no request is sent, leaving mPage and the
        // list as they were.
        if (!NetworkUtil.isNetworkAvailable(mActivity)) {
            if (mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
                mRefreshLayout.endRefreshing();
            }
            mStateView.showContent();
            return;
        }

        // A pull-down always restarts at page 1, so the reply replaces the list.
        if (mPage != 1) {
            mPage = 1;
        }

        if (mCatId.equals("send")) {
            mPresenter.getSentCommentsData(mPage);
        } else if (mCatId.equals("receive")) {
            mPresenter.getReceivedCommentsData(mPage);
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false leaves paging to onLoadMoreRequested through the adapter.
        return false;
    }

    @Override
    public void onLoadMoreRequested() {
        // The page advances before the request. An empty response ends paging, and a failure steps
        // it back in onError.
        mPage++;
        // Example: after page 1, reaching the end asks for page 2; an empty reply calls
        // loadMoreEnd, and a failure sets mPage back to 1.
        if (mCatId.equals("send")) {
            mPresenter.getSentCommentsData(mPage);
        } else if (mCatId.equals("receive")) {
            mPresenter.getReceivedCommentsData(mPage);
        }
    }
}

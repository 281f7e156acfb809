/*
 * Shows one category's timeline as a pull-to-refresh, paged list and opens a matching screen when
 * an item is tapped. initData reads the hash id and category id from the arguments, and
 * initListener builds the adapter with that category id. loadData, pull-to-refresh and load-more
 * all call the presenter with the current mPage, and the presenter answers through
 * onGetCategoryListSuccess or onError. Two lists must hold the same items: the adapter's data and
 * mTimeLineList. Item clicks read mTimeLineList by adapter position.
 */
package cn.evlarel.changzhouhao.module.discovery.homepage.homepagedetail;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import cn.evlarel.changzhouhao.R;
import cn.evlarel.changzhouhao.base.BaseFragment;
import cn.evlarel.changzhouhao.common.utils.ListUtils;
import cn.evlarel.changzhouhao.common.utils.NetworkUtil;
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
import cn.evlarel.changzhouhao.network.model.entitys.MetasGallery;
import cn.evlarel.changzhouhao.network.model.entitys.TimeLineData;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomePageDetailFragment extends BaseFragment<HomePageDetailContract.Presenter> implements HomePageDetailContract.View, BGARefreshLayout.BGARefreshLayoutDelegate,
        BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.homepage_detail_refresh_layout)
    BGARefreshLayout mRefreshLayout;

    @BindView(R.id.homepage_detail_fl_content)
    FrameLayout mFlContent;

    @BindView(R.id.homepage_detail_rv_news)
    PowerfulRecyclerView mRvNews;

    /**
     * Both ids come from the fragment arguments and are passed unchanged on every request.
     */
    private String mHashId;
    private String mCatId;

    /**
     * Mirrors the adapter's data item for item, so an adapter position indexes the same entry
     * here. Each success path updates both together.
     */
    private List<TimeLineData> mTimeLineList = new ArrayList<>();

    protected BaseQuickAdapter mTimeLineAdapter;

    /**
     * Never changed here. It is only handed to the adapter's constructor.
     */
    private int recommends = 0;

    /**
     * Page to request next, starting at 1. Load-more raises it, pull-to-refresh resets it to 1,
     * and a failed later page lowers it again.
     */
    private int mPage = 1;

    @Override
    protected HomePageDetailContract.Presenter createPresenter() {
        return new HomePageDetailPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_homepage_detail_list;
    }

    @Override
    public View getStateViewRoot() {
        return mFlContent;
    }

    @Override
    public void initView(View rootView) {
        mRefreshLayout.setDelegate(this);
        mRvNews.setLayoutManager(new GridLayoutManager(mActivity, 1));
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(mActivity, false);
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.pull_refresh_bg);
        refreshViewHolder.setPullDownRefreshText(UIUtils.getString(R.string.refresh_pull_down_text));
        refreshViewHolder.setReleaseRefreshText(UIUtils.getString(R.string.refresh_release_text));
        refreshViewHolder.setRefreshingText(UIUtils.getString(R.string.refresh_ing_text));
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        // Gives the refresh layout the recycler view so it can tell when the list is scrolled to
        // the top or bottom.
        mRefreshLayout.shouldHandleRecyclerViewLoadingMore(mRvNews);
    }

    @Override
    public void initData() {
        mHashId = getArguments().getString("HashID");
        mCatId = getArguments().getString("CategoriesID");
    }

    @Override
    public void initListener() {
        // The adapter needs mCatId, which is only set in initData.
        mTimeLineAdapter = new TimeLineListAdapter(mCatId, mTimeLineList, recommends);
        mRvNews.setAdapter(mTimeLineAdapter);
        mTimeLineAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The index into mTimeLineList is only valid because that list is kept in step
                // with the adapter's data.
                TimeLineData timeLineData = mTimeLineList.get(position);
                Intent intent = null;
                // The item type picks the screen. 1 opens the article detail, 2 the image pager, 4
                // the video detail and 5 a web view on the item's out link. Types 3, 6 and 7 only
                // show a toast, and any other value does nothing.
                switch (timeLineData.type) {
                    case 1:
                        intent = new Intent(mActivity, NewsDetailActivity.class);
                        intent.putExtra("channelCode", mCatId);
                        intent.putExtra("position", position);
                        intent.putExtra("hashId", timeLineData.hash_id);
                        break;
                    case 2:
                        List<MetasGallery> galleryList = timeLineData.metas.gallery;
                        ArrayList<String> urls = new ArrayList<>();
                        ArrayList<String> titles = new ArrayList<>();
                        // Builds parallel lists, so the URL and title at index i belong to the
                        // same gallery image. The pager opens at image 0.
                        for (int i = 0; i < galleryList.size(); i++) {
                            urls.add(i, galleryList.get(i).src);
                            titles.add(i, galleryList.get(i).title);
                        }
                        intent = new Intent(mActivity, ImageViewPagerActivity.class);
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
                        intent = new Intent(mActivity, VideoDetailActivity.class);
                        intent.putExtra("channelCode", mCatId);
                        intent.putExtra("position", position);
                        intent.putExtra("hashId", timeLineData.hash_id);
                        break;
                    case 5:
                        intent = new Intent(mActivity, WebViewActivity.class);
                        intent.putExtra("url", timeLineData.metas.out_link);
                        break;
                    case 6:
                        ToastUtils.showSuccess("暂无专题功能");
                        return;
                    case 7:
                        ToastUtils.showSuccess("小视频开发中");
                        return;
                    default:
                        return;
                }
                startActivity(intent);
            }
        });

        mTimeLineAdapter.setEnableLoadMore(true);
        // Paging is driven by the adapter's load-more footer, which calls onLoadMoreRequested when
        // the list's end comes into view.
        mTimeLineAdapter.setOnLoadMoreListener(this, mRvNews);

        // Retry repeats loadData with the current mPage, which onError has already moved back for
        // a failed later page.
        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                loadData();
            }
        });

    }

    @Override
    protected void loadData() {
        // Shows the loading state over the content frame until the presenter answers.
        mStateView.showLoading();
        mPresenter.getCategoryList(mHashId, "", mPage, mCatId);
    }

    @Override
    public void onGetCategoryListSuccess(final List<TimeLineData> timeLineList) {
        // Stops the pull-to-refresh header in every case, whether or not a refresh was running.
        mRefreshLayout.endRefreshing();
        // mPage tells the two cases apart. Page 1 replaces the list and later pages append. For
        // example, after one load-more mPage is 2, so an empty reply means the end and the footer
        // shows no more.
        if (mPage != 1) {
            if (ListUtils.isEmpty(timeLineList)) {
                mTimeLineAdapter.loadMoreEnd();
                return;
            } else {
                // Appending is deferred by 600 ms. The adapter and the mirror list are updated in
                // the same runnable, so positions still match when the items appear.
                UIUtils.postTaskDelay(new Runnable() {
                    @Override
                    public void run() {
                        mTimeLineAdapter.addData(timeLineList);
                        mTimeLineAdapter.loadMoreComplete();
                        mTimeLineList.addAll(timeLineList);
                    }
                }, 600);
            }
        } else {
            // An empty first page shows the empty state and leaves the previous list in place.
            if (ListUtils.isEmpty(timeLineList)) {
                mStateView.showEmpty();
                return;
            }
            // Clears the mirror and refills it from the same reply that becomes the adapter's new
            // data, so both hold identical items in the same order.
            mTimeLineList.clear();
            mTimeLineAdapter.setNewData(timeLineList);
            mTimeLineList.addAll(0, timeLineList);
        }
        mStateView.showContent();
    }


    @Override
    public void onError() {
        // The retry screen appears only when nothing is listed. A failure on top of an existing
        // list keeps it visible.
        if (ListUtils.isEmpty(mTimeLineList)) {
            mStateView.showRetry();
        }
        if (mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
            mRefreshLayout.endRefreshing();
        }
        // A failed later page goes back to the previous page number, and a tap on the footer asks
        // for it again.
        if (mPage != 1) {
            mPage--;
            mTimeLineAdapter.loadMoreFail();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // With no network the header is closed and no request is sent, so the current list stays
        // as it is.
        if (!NetworkUtil.isNetworkAvailable(mActivity)) {
            if (mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
                mRefreshLayout.endRefreshing();
            }
            mStateView.showContent();
            return;
        }
        // A refresh always asks for page 1, so its reply takes the replace branch in
        // onGetCategoryListSuccess.
        if (mPage != 1)
            mPage = 1;
        mPresenter.getCategoryList(mHashId, "", mPage, mCatId);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false leaves bottom loading to the adapter's footer rather than the refresh
        // layout.
        return false;
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is raised before the request. For example, 1 becomes 2 and page 2 is asked for.
        // On failure onError brings it back to 1.
        mPage++;
        mPresenter.getCategoryList(mHashId, "", mPage, mCatId);
    }
}

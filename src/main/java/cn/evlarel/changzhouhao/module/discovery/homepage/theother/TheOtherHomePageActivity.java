/*
 * Shows a media account's home page: a header with avatar, blurred background, title, counts and a
 * follow button, above a list of the account's posts. The intent's hashId and template pick the
 * flow: loadHomePageData asks the presenter for account data, and onGetMediaAccountSuccess builds
 * the header and then requests the post list for template 2 (grouped posts in
 * TheOtherHomePageAdapter) or template 1 (a timeline plus a category strip in
 * TimeLineListAdapter). The presenter's callbacks fill mPostsData or mTimeLineList, and the item
 * click handler reads the same list by position to route each row by its type. Pull-to-refresh
 * resets mPage to 1 and adapter load-more advances it, while template 0 goes straight to onError.
 */
package cn.evlarel.changzhouhao.module.discovery.homepage.theother;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.evlarel.changzhouhao.R;
import cn.evlarel.changzhouhao.base.BaseActivity;
import cn.evlarel.changzhouhao.common.utils.ListUtils;
import cn.evlarel.changzhouhao.common.utils.NetworkUtil;
import cn.evlarel.changzhouhao.common.utils.ToastUtils;
import cn.evlarel.changzhouhao.common.utils.UIUtils;
import cn.evlarel.changzhouhao.common.utils.glide.GlideUtils;
import cn.evlarel.changzhouhao.common.widgets.MediaAccountItemView;
import cn.evlarel.changzhouhao.common.widgets.StateView;
import cn.evlarel.changzhouhao.common.widgets.powerfulrecyclerview.PowerfulRecyclerView;
import cn.evlarel.changzhouhao.common.widgets.refreshlayout.BGANormalRefreshViewHolder;
import cn.evlarel.changzhouhao.common.widgets.refreshlayout.BGARefreshLayout;
import cn.evlarel.changzhouhao.module.discovery.category.CategoryListActivity;
import cn.evlarel.changzhouhao.module.home.image.ImageViewPagerActivity;
import cn.evlarel.changzhouhao.module.home.newsdetail.NewsDetailActivity;
import cn.evlarel.changzhouhao.module.home.newslist.TimeLineListAdapter;
import cn.evlarel.changzhouhao.module.home.video.VideoDetailActivity;
import cn.evlarel.changzhouhao.module.home.webview.WebViewActivity;
import cn.evlarel.changzhouhao.network.model.FollowResponse;
import cn.evlarel.changzhouhao.network.model.entitys.MediaAccountData;
import cn.evlarel.changzhouhao.network.model.entitys.MetasGallery;
import cn.evlarel.changzhouhao.network.model.entitys.TheOtherHomePageData;
import cn.evlarel.changzhouhao.network.model.entitys.TimeLineData;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sunfusheng.progress.GlideApp;
import com.sunfusheng.transformation.BlurTransformation;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:  其他类型首页
 */
public class TheOtherHomePageActivity extends BaseActivity<TheOtherHomePageContract.Presenter>
        implements TheOtherHomePageContract.View, BGARefreshLayout.BGARefreshLayoutDelegate,
        BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Intent extra keys read in initData; the template value chooses the adapter, which list
     * request is sent and whether paging is enabled.
     */
    public static final String HASH_ID = "hashId";
    public static final String TEMPLATE = "template";

    /**
     * Host frame that StateView wraps to switch between the loading, retry, empty and content
     * pages.
     */
    @BindView(R.id.other_fl_content)
    FrameLayout mFlContent;

    @BindView(R.id.other_rv_news)
    PowerfulRecyclerView mRvNews;

    @BindView(R.id.other_refresh_layout)
    BGARefreshLayout mRefreshLayout;


    /**
     * Flattened rows for template 2: each category group adds its posts plus one synthetic type-0
     * row carrying the group's title and id. The click handler reads this list by adapter
     * position, so its order must match the adapter's data.
     */
    List<TheOtherHomePageData.PostsBean.PostsDataBean> mPostsData = new ArrayList<>();

    /**
     * Header widgets, looked up again from a freshly inflated header each time
     * onGetMediaAccountSuccess runs.
     */
    ImageView mAvatar;

    ImageView mHeadImg;

    TextView mHeadTitle;

    TextView mHeadSummary;

    TextView mHeadFocus;

    LinearLayout mCateGroup;

    /**
     * Created in initListener as one of two adapter types, depending on mTemplate.
     */
    protected BaseQuickAdapter mAdapter;
    /**
     * Page number sent with each list request; 1 means a refresh and anything higher a later page,
     * and both success callbacks branch on it.
     */
    private int mPage = 1;
    /**
     * Rows for template 1, kept alongside the adapter's data so the click handler can read the
     * tapped row's type and ids.
     */
    private List<TimeLineData> mTimeLineList = new ArrayList<>();
    private String mHashId;
    private int mTemplate;
    /**
     * Passed unchanged, together with mCatId, to TimeLineListAdapter; neither value is changed in
     * this class.
     */
    private int recommends = 0;
    private String mCatId = "";
    /**
     * Category entries from the account data for template 1; itemClickAction reads the tapped
     * entry's title and id by index.
     */
    private List<MediaAccountData.CategoriesBean.CategoriesDataBean> mCategoriesData = new ArrayList<>();
    private List<String> mCategoriesList = new ArrayList<>();

    @Override
    protected TheOtherHomePageContract.Presenter createPresenter() {
        return new TheOtherHomePagePresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_homepage_detail_list;
    }

    @Override
    public void initView() {
        mStateView = StateView.inject(mFlContent);
        if (null != mStateView) {
            mStateView.setLoadingResource(R.layout.page_loading);
            mStateView.setRetryResource(R.layout.page_net_error);
        }
        // Pull-down gestures land in onBGARefreshLayoutBeginRefreshing.
        mRefreshLayout.setDelegate(this);

        mRvNews.setLayoutManager(new GridLayoutManager(this, 1));

        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, false);
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.pull_refresh_bg);
        refreshViewHolder.setPullDownRefreshText(UIUtils.getString(R.string.refresh_pull_down_text));
        refreshViewHolder.setReleaseRefreshText(UIUtils.getString(R.string.refresh_release_text));
        refreshViewHolder.setRefreshingText(UIUtils.getString(R.string.refresh_ing_text));
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);

        //设置处理RecyclerView的上拉加载更多
        mRefreshLayout.shouldHandleRecyclerViewLoadingMore(mRvNews);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        mHashId = intent.getStringExtra(HASH_ID);
        // A missing template extra defaults to 0, which loadHomePageData treats as an error.
        mTemplate = intent.getIntExtra(TEMPLATE, 0);
        loadHomePageData();
    }

    /**
     * Also the retry target. Only a nonzero template sends a request: it shows the loading page
     * and fetches the account data, whose success callback then asks for the post list. Template 0
     * shows the error state without any request.
     */
    private void loadHomePageData() {
        if (mTemplate != 0) {
            mStateView.showLoading();
            mPresenter.getMediaAccountData(mHashId);
        } else {
            onError();
        }
    }


    /**
     * Reads mTemplate, so it needs initData to have run first. The adapter is built over
     * mPostsData or mTimeLineList, the lists the success callbacks fill.
     */
    @Override
    public void initListener() {

        if (mTemplate == 2) {
            mAdapter = new TheOtherHomePageAdapter(mHashId, mPostsData);
        } else {
            mAdapter = new TimeLineListAdapter(mCatId, mTimeLineList, recommends);
        }

        mRvNews.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Stays null for an unknown type, so the tap does nothing. Types that only show a
                // toast return early instead.
                Intent intent = null;
                if (mTemplate == 2) {
                    // For template 2, type 0 is the synthetic group row, which opens that group's
                    // category list with its title and id.
                    TheOtherHomePageData.PostsBean.PostsDataBean postsData = mPostsData.get(position);
                    switch (postsData.type) {
                        case 0:
                            //分类 -> 分类列表页
                            intent = new Intent(TheOtherHomePageActivity.this, CategoryListActivity.class);
                            intent.putExtra("hashId", mHashId);
                            intent.putExtra("collect", postsData.title);
                            intent.putExtra("categoryId", postsData.category_id);
                            break;
                        case 1:
                            //新闻  -> 详情页
                            intent = new Intent(TheOtherHomePageActivity.this, NewsDetailActivity.class);
                            intent.putExtra("channelCode", mHashId);
                            intent.putExtra("position", position);
                            intent.putExtra("hashId", postsData.hash_id);
                            break;
                        case 2:
                            //图文 -> 图集页 轮播
                            List<MetasGallery> galleryList = postsData.metas.gallery;
                            ArrayList<String> urls = new ArrayList<>();
                            ArrayList<String> titles = new ArrayList<>();
                            for (int i = 0; i < galleryList.size(); i++) {
                                urls.add(i, galleryList.get(i).src);
                                titles.add(i, galleryList.get(i).title);
                            }
                            intent = new Intent(TheOtherHomePageActivity.this, ImageViewPagerActivity.class);
                            intent.putExtra("position", 0);
                            intent.putExtra("mHashId", postsData.hash_id);
                            intent.putStringArrayListExtra("mImageUrls", urls);
                            intent.putStringArrayListExtra("mImageTitles", titles);
                            intent.putExtra("mCommentCount", postsData.comment_count);
                            intent.putExtra("mLikeCount", postsData.like_count);
                            break;
                        case 3:
                            //直播功能开发中
                            ToastUtils.showSuccess("直播功能开发中");
                            return;
                        case 4:
                            //视频 -> 视频播放页
                            intent = new Intent(TheOtherHomePageActivity.this, VideoDetailActivity.class);
                            intent.putExtra("channelCode", mHashId);
                            intent.putExtra("position", position);
                            intent.putExtra("hashId", postsData.hash_id);
                            break;
                        case 5:
                            //外链 -> 外链Webview页面
                            intent = new Intent(TheOtherHomePageActivity.this, WebViewActivity.class);
                            intent.putExtra("url", postsData.metas.out_link);
                            break;
                        case 6:
                            //专题
                            ToastUtils.showSuccess("暂无专题功能");
                            return;
                        case 7:
                            //小视频
                            ToastUtils.showSuccess("小视频开发中");
                            return;
                        default:
                            break;
                    }
                } else {
                    // Template 1 routes the same types in the same way, but it has no type-0 group
                    // rows.
                    TimeLineData timeLineData = mTimeLineList.get(position);
                    switch (timeLineData.type) {
                        case 1:
                            //新闻  -> 详情页
                            intent = new Intent(TheOtherHomePageActivity.this, NewsDetailActivity.class);
                            intent.putExtra("channelCode", mHashId);
                            intent.putExtra("position", position);
                            intent.putExtra("hashId", timeLineData.hash_id);
                            break;
                        case 2:
                            //图文 -> 图集页 轮播
                            List<MetasGallery> galleryList = timeLineData.metas.gallery;
                            ArrayList<String> urls = new ArrayList<>();
                            ArrayList<String> titles = new ArrayList<>();
                            for (int i = 0; i < galleryList.size(); i++) {
                                urls.add(i, galleryList.get(i).src);
                                titles.add(i, galleryList.get(i).title);
                            }
                            intent = new Intent(TheOtherHomePageActivity.this, ImageViewPagerActivity.class);
                            intent.putExtra("position", 0);
                            intent.putExtra("mHashId", timeLineData.hash_id);
                            intent.putStringArrayListExtra("mImageUrls", urls);
                            intent.putStringArrayListExtra("mImageTitles", titles);
                            intent.putExtra("mCommentCount", timeLineData.comment_count);
                            intent.putExtra("mLikeCount", timeLineData.like_count);
                            break;
                        case 3:
                            //直播功能开发中
                            ToastUtils.showSuccess("直播功能开发中");
                            return;
                        case 4:
                            //视频 -> 视频播放页
                            intent = new Intent(TheOtherHomePageActivity.this, VideoDetailActivity.class);
                            intent.putExtra("channelCode", mHashId);
                            intent.putExtra("position", position);
                            intent.putExtra("hashId", timeLineData.hash_id);
                            break;
                        case 5:
                            intent = new Intent(TheOtherHomePageActivity.this, WebViewActivity.class);
                            intent.putExtra("url", timeLineData.metas.out_link);
                            break;
                        case 6:
                            //专题
                            ToastUtils.showSuccess("暂无专题功能");
                            return;
                        case 7:
                            //小视频
                            ToastUtils.showSuccess("小视频开发中");
                            return;
                        default:
                            break;
                    }
                }
                if (intent != null) {
                    startActivity(intent);
                }
            }
        });

        // Paging is turned on only for templates other than 2, so template 2 changes its rows only
        // through refresh.
        if (mTemplate == 2) {
            mAdapter.setEnableLoadMore(false);
        } else {
            mAdapter.setEnableLoadMore(true);
            mAdapter.setOnLoadMoreListener(this, mRvNews);
        }

        // Retry repeats the whole flow, starting with the account data.
        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                loadHomePageData();
            }
        });
    }

    /**
     * Flattens the grouped response into mPostsData. On a refresh each group's synthetic type-0
     * row comes first, ahead of its posts: groups A (2 posts) and B (1 post) give A, a1, a2, B,
     * b1. On a later page the row is appended after the posts instead, and the adapter update
     * waits 600 ms.
     */
    @Override
    public void onGetOtherCategoryListSuccess(List<TheOtherHomePageData> otherHomePageData) {

        if (mPage != 1) {
            //加载
            if (ListUtils.isEmpty(otherHomePageData)) {
                mAdapter.loadMoreEnd();
                return;
            } else {
                for (int i = 0; i < otherHomePageData.size(); i++) {
                    TheOtherHomePageData homePageData = otherHomePageData.get(i);
                    TheOtherHomePageData.PostsBean.PostsDataBean temp = new TheOtherHomePageData.PostsBean.PostsDataBean();
                    temp.type = 0;
                    temp.title = homePageData.title;
                    temp.category_id = homePageData.id;
                    // The row is added to the response's own posts list before that list is copied
                    // across.
                    List<TheOtherHomePageData.PostsBean.PostsDataBean> tempList = homePageData.posts.data;
                    tempList.add(temp);
                    mPostsData.addAll(tempList);
                }

                UIUtils.postTaskDelay(new Runnable() {
                    @Override
                    public void run() {
                        mAdapter.addData(mPostsData);
                        mAdapter.loadMoreComplete();
                    }
                }, 600);

            }
        } else {
            //刷新
            mRefreshLayout.endRefreshing();
            // Cleared before refilling, so a second refresh does not duplicate rows.
            mPostsData.clear();
            for (int i = 0; i < otherHomePageData.size(); i++) {
                TheOtherHomePageData homePageData = otherHomePageData.get(i);


                TheOtherHomePageData.PostsBean.PostsDataBean temp = new TheOtherHomePageData.PostsBean.PostsDataBean();

                temp.type = 0;
                temp.title = homePageData.title;
                temp.category_id = homePageData.id;

                List<TheOtherHomePageData.PostsBean.PostsDataBean> tempList = homePageData.posts.data;

                tempList.add(0, temp);

                mPostsData.addAll(tempList);
            }
            // Gives the adapter the same list the click handler reads, which keeps positions
            // aligned.
            mAdapter.setNewData(mPostsData);

        }

        // Reached after a refresh and after a non-empty later page; an empty later page returns
        // earlier, after marking the end of paging.
        mStateView.showContent();
    }

    /**
     * Removes any header left by an earlier load first, so a retry does not stack headers, and
     * then builds a new one. Only templates 1 and 2 request a post list from here, and the header
     * is attached last.
     */
    @Override
    public void onGetMediaAccountSuccess(MediaAccountData mediaAccountData) {

        mAdapter.removeAllHeaderView();

        LayoutInflater layoutInflater = getLayoutInflater();
        View headView = layoutInflater.inflate(R.layout.item_other_homepage_head_view, (ViewGroup) mRvNews.getParent(), false);

        mAvatar = headView.findViewById(R.id.other_homepage_avatar);
        mHeadImg = headView.findViewById(R.id.other_homepage_head_bg);
        mHeadTitle = headView.findViewById(R.id.other_homepage_title);
        mHeadSummary = headView.findViewById(R.id.other_homepage_summary);
        mHeadFocus = headView.findViewById(R.id.other_homepage_focus);

        GlideUtils.loadCircle(this, mediaAccountData.avatar, mAvatar, 0);
        GlideApp.with(this).load(mediaAccountData.bg_img).transform(new BlurTransformation(this, 13)).into(mHeadImg);
        mHeadTitle.setText(mediaAccountData.title);
        // Example: follower_count 120 and sort 8 give "120订阅   发布 8".
        mHeadSummary.setText(mediaAccountData.follower_count + "订阅" + "   " + "发布" + " " + (mediaAccountData.sort));
        mHeadFocus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // is_default 1 blocks the follow request and shows a warning. Any other value
                // sends the request for this account's hash id.
                if (mediaAccountData.is_default == 1) {
                    ToastUtils.showWarning("默认媒体号无需操作");
                } else {
                    mPresenter.setFollow(mHashId);
                }
            }
        });


        if (mTemplate == 2) {
            mPresenter.getOtherCategoryList(mHashId, "", mPage, "");
        } else if (mTemplate == 1) {
            // Template 1 also fills the header's category group with one item view per category,
            // and each view opens itemClickAction with its index.
            mCategoriesData = mediaAccountData.categories.data;
            mCateGroup = headView.findViewById(R.id.other_media_account_category_group);
            mCateGroup.removeAllViews();
            for (int i = 0; i < mCategoriesData.size(); i++) {
                MediaAccountItemView mediaAccountItemView = new MediaAccountItemView(this);
                mediaAccountItemView.setImage(mCategoriesData.get(i).thumbnail);
                mediaAccountItemView.setTitle(mCategoriesData.get(i).title);
                mCateGroup.addView(mediaAccountItemView);
                mCategoriesList.add(i, mCategoriesData.get(i).id);
                // Copied into a final local so each listener keeps its own index, because the
                // anonymous class cannot capture the changing loop variable.
                final int pos = i;
                mediaAccountItemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemClickAction(pos);
                    }
                });
            }


            mPresenter.getAnotherCategoryList(mHashId, "", mPage, "");
        }
        mAdapter.addHeaderView(headView);
    }

    /**
     * 打开所点分类的列表页
     */
    private void itemClickAction(int pos) {
        Intent intent = new Intent(this, CategoryListActivity.class);
        intent.putExtra("hashId", mHashId);
        intent.putExtra("categoryId", mCategoriesData.get(pos).id);
        intent.putExtra("collect", mCategoriesData.get(pos).title);
        startActivity(intent);
    }

    /**
     * Template 1 counterpart. A refresh replaces the rows, or shows the empty page when none came
     * back. A later page is appended after 600 ms to both the adapter and mTimeLineList, or ends
     * paging when it is empty.
     */
    @Override
    public void onGetAnotherCategoryListSuccess(List<TimeLineData> anotherHomePageList) {

        if (mPage != 1) {
            //加载
            if (ListUtils.isEmpty(anotherHomePageList)) {
                mAdapter.loadMoreEnd();
                return;
            } else {
                UIUtils.postTaskDelay(new Runnable() {
                    @Override
                    public void run() {
                        mAdapter.addData(anotherHomePageList);
                        mAdapter.loadMoreComplete();
                        mTimeLineList.addAll(anotherHomePageList);
                    }
                }, 600);

            }
        } else {
            //刷新
            mRefreshLayout.endRefreshing();
            if (ListUtils.isEmpty(anotherHomePageList)) {
                mStateView.showEmpty();
                return;
            } else {
                // Cleared and refilled with the same rows given to the adapter, so both hold them
                // in the same order.
                mTimeLineList.clear();
                mAdapter.setNewData(anotherHomePageList);
                mTimeLineList.addAll(0, anotherHomePageList);
            }
        }
        mStateView.showContent();
    }

    @Override
    public void onSetFollowSuccess(FollowResponse.FollowDataBean followData) {
        // Shows the message returned by the follow request.
        ToastUtils.showSuccess(followData.message);
    }

    @Override
    public void onSetFollowFailed() {
        ToastUtils.showError("请求订阅数据出错");
    }


    @Override
    public void onError() {
        // The retry page appears only when neither list holds rows. A failed refresh or load-more
        // over existing content leaves that content visible and only shows the toast.
        if (ListUtils.isEmpty(mTimeLineList) && ListUtils.isEmpty(mPostsData)) {
            mStateView.showRetry();
        }
        if (mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
            mRefreshLayout.endRefreshing();
        }
        // A failed later page goes back to the previous page number, and a tap on the footer asks
        // for it again.
        if (mPage != 1) {
            mPage--;
            mAdapter.loadMoreFail();
        }
        ToastUtils.showError("获取数据错误");
    }


    /**
     * Without a network it closes the refresh header and keeps the current content, sending no
     * request. Otherwise it resets to page 1 and asks only for the post list of the current
     * template, so the account header is not reloaded.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        if (!NetworkUtil.isNetworkAvailable(TheOtherHomePageActivity.this)) {
            if (mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.REFRESHING) {
                mRefreshLayout.endRefreshing();
            }
            mStateView.showContent();
            return;
        }
        // Restarting from page 1 makes the success callbacks take their replace branch.
        if (mPage != 1)
            mPage = 1;

        if (mTemplate != 0) {
            if (mTemplate == 2) {
                mPresenter.getOtherCategoryList(mHashId, "", mPage, "");
            } else if (mTemplate == 1) {
                mPresenter.getAnotherCategoryList(mHashId, "", mPage, "");
            }
        } else {
            onError();
        }

    }

    /**
     * Returning false keeps the refresh layout from running its own load-more; paging goes through
     * the adapter's onLoadMoreRequested instead.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request is sent. A failed load steps it back in
        // onError.
        mPage ++;

        // Only templates 1 and 2 send a request for the next page.
        if (mTemplate != 0) {
            if (mTemplate == 2) {
                mPresenter.getOtherCategoryList(mHashId, "", mPage, "");
            } else if (mTemplate == 1) {
                mPresenter.getAnotherCategoryList(mHashId, "", mPage, "");
            }
        }

    }
}

/*
 * Shows one category's timeline as a paged list with pull-to-refresh and load-more. The hashId,
 * categoryId and title come from the launching Intent. initData asks for page 1, and
 * CategoryListPresenter answers through onGetCategoryListDataSuccess or onError. mPage holds the
 * page last asked for: pull-down resets it to 1, load-more raises it while it is below
 * mTotalPages, and a failed later page lowers it again.
 */
package cn.evlarel.changzhouhao.module.discovery.category;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.evlarel.changzhouhao.R;
import cn.evlarel.changzhouhao.base.BaseActivity;
import cn.evlarel.changzhouhao.common.utils.ListUtils;
import cn.evlarel.changzhouhao.common.utils.ToastUtils;
import cn.evlarel.changzhouhao.common.utils.UIUtils;
import cn.evlarel.changzhouhao.common.widgets.StateView;
import cn.evlarel.changzhouhao.common.widgets.powerfulrecyclerview.PowerfulRecyclerView;
import cn.evlarel.changzhouhao.common.widgets.refreshlayout.BGANormalRefreshViewHolder;
import cn.evlarel.changzhouhao.common.widgets.refreshlayout.BGARefreshLayout;
import cn.evlarel.changzhouhao.module.home.newslist.TimeLineListAdapter;
import cn.evlarel.changzhouhao.network.model.TimeLineResponse;
import cn.evlarel.changzhouhao.network.model.entitys.TimeLineData;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class CategoryListActivity extends BaseActivity<CategoryListContract.Presenter>
		implements CategoryListContract.View, BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.RequestLoadMoreListener {

	public static final String HASH_ID = "hashId";
	public static final String CATEGORY_ID = "categoryId";
	/**
	 * TAG is both the Intent key for the title and the tag passed to TimeLineListAdapter.
	 */
	public static final String TAG = "collect";

	@BindView(R.id.category_tv_title)
	TextView mTitle;

	@BindView(R.id.category_fl_content)
	FrameLayout mFlContent;

	@BindView(R.id.category_rv_news)
	PowerfulRecyclerView mRvNews;
	@BindView(R.id.category_refresh_layout)
	BGARefreshLayout mRefreshLayout;

	protected BaseQuickAdapter mAdapter;

	private List<TimeLineData> mTimeLineList = new ArrayList<>();
	private int mPage = 1;
	/**
	 * Set from the page-1 response only; while it stays 0, the check 0 > 1 fails and load-more
	 * ends at once.
	 */
	private int mTotalPages = 0;
	private String mTag;
	private String mCategoryId;
	private String mHashId;

	@Override
	protected int provideContentViewId() {
		return R.layout.activity_category_list;
	}

	@Override
	protected CategoryListContract.Presenter createPresenter() {
		return new CategoryListPresenter(this);
	}

	@Override
	public void initView() {
		mStateView = StateView.inject(mFlContent);
		if (mStateView != null) {
			mStateView.setLoadingResource(R.layout.page_loading);
			mStateView.setRetryResource(R.layout.page_net_error);
		}

		mRefreshLayout.setDelegate(this);
		mRvNews.setLayoutManager(new GridLayoutManager(this, 1));
		BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, false);

		refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.pull_refresh_bg);
		refreshViewHolder.setPullDownRefreshText(UIUtils.getString(R.string.refresh_pull_down_text));
		refreshViewHolder.setReleaseRefreshText(UIUtils.getString(R.string.refresh_release_text));
		refreshViewHolder.setRefreshingText(UIUtils.getString(R.string.refresh_ing_text));

		mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
		// Lets the refresh layout watch mRvNews, but loading more is driven by the adapter,
		// because onBGARefreshLayoutBeginLoadingMore returns false.
		mRefreshLayout.shouldHandleRecyclerViewLoadingMore(mRvNews);
	}

	@Override
	public void initListener() {

		mAdapter = new TimeLineListAdapter(TAG, mTimeLineList, 0);
		mRvNews.setAdapter(mAdapter);
		mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
				ToastUtils.showError("" + position);
			}
		});
		mAdapter.setEnableLoadMore(true);
		mAdapter.setOnLoadMoreListener(this, mRvNews);

	}

	@Override
	public void initData() {
		Intent intent = getIntent();
		mHashId = intent.getStringExtra(HASH_ID);
		mCategoryId = intent.getStringExtra(CATEGORY_ID);
		mTag = intent.getStringExtra(TAG);

		// Without both ids no request is made, and onError shows the retry view because the list
		// is still empty. mPage is still 1, so no page is rolled back.
		if (TextUtils.isEmpty(mHashId) || TextUtils.isEmpty(mCategoryId)) {
			onError();
		} else {
			mTitle.setText(mTag);
			mStateView.showLoading();
			mPresenter.getCategoryList(mHashId, mPage, mCategoryId);
		}
	}

	@Override
	public void onGetCategoryListDataSuccess(List<TimeLineData> timeLineList, TimeLineResponse.TimeLineMetaBean timeLineMeta) {

		// mPage tells which request this answers: above 1 means a load-more page, and 1 means the
		// first load or a refresh.
		if (mPage != 1) {
			if (ListUtils.isEmpty(timeLineList)) {
				// An empty later page means there is no more data, so the footer shows its end
				// state.
				mAdapter.loadMoreEnd();
			} else {
				// Rows are appended in a task delayed by 600 through UIUtils.postTaskDelay;
				// mTimeLineList is extended in the same task so it stays in step with the adapter.
				UIUtils.postTaskDelay(new Runnable() {
					@Override
					public void run() {
						mAdapter.addData(timeLineList);
						mAdapter.loadMoreComplete();
						mTimeLineList.addAll(timeLineList);
					}
				}, 600);
			}
		} else {
			mRefreshLayout.endRefreshing();
			if (ListUtils.isEmpty(timeLineList)) {
				// An empty first page only switches to the empty view and leaves mTotalPages as it
				// was.
				mStateView.showEmpty();
			} else {
				mAdapter.setNewData(timeLineList);
				mStateView.showContent();
				// A first page replaces everything: mTimeLineList is cleared and refilled, and
				// mTotalPages is read again from the response's pagination.
				mTimeLineList.clear();
				mTimeLineList.addAll(0, timeLineList);
				mTotalPages = timeLineMeta.pagination.total_pages;
			}
		}
	}

	@Override
	public void onError() {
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
			mAdapter.loadMoreFail();
		}
	}

	@Override
	public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
		// A pull-down always asks for page 1 again, and its reply then replaces all rows.
		if (mPage != 1) {
			mPage = 1;
		}

		mPresenter.getCategoryList(mHashId, mPage, mCategoryId);
	}

	@Override
	public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
		return false;
	}

	@Override
	public void onLoadMoreRequested() {
		// Example: with mTotalPages 3 and mPage 2, mPage becomes 3 and page 3 is requested; once
		// mPage is 3 the footer ends.
		if (mTotalPages > mPage) {
			mPage++;
			mPresenter.getCategoryList(mHashId, mPage, mCategoryId);
		} else {
			mAdapter.loadMoreEnd();
		}
	}

}

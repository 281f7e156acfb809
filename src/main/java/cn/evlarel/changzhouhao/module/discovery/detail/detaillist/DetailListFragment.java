/*
 * Shows the media accounts of one discovery section in a single-column list. initData reads the
 * channel code and section id from the arguments. initListener builds the adapter over the
 * fragment's own mDetailList. loadData asks the presenter for the list, and the answer comes back
 * through onGetDetailListSuccess or onError. Tapping a row's right icon sends a follow request and
 * disables that icon. The tapped position and icon are kept in fields, which the follow callbacks
 * later use to update the row and enable the icon again.
 */
package cn.evlarel.changzhouhao.module.discovery.detail.detaillist;

import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import cn.evlarel.changzhouhao.R;
import cn.evlarel.changzhouhao.base.BaseFragment;
import cn.evlarel.changzhouhao.common.utils.ListUtils;
import cn.evlarel.changzhouhao.common.utils.ToastUtils;
import cn.evlarel.changzhouhao.common.utils.UIUtils;
import cn.evlarel.changzhouhao.common.widgets.powerfulrecyclerview.PowerfulRecyclerView;
import cn.evlarel.changzhouhao.common.widgets.refreshlayout.BGANormalRefreshViewHolder;
import cn.evlarel.changzhouhao.common.widgets.refreshlayout.BGARefreshLayout;
import cn.evlarel.changzhouhao.network.model.FollowResponse;
import cn.evlarel.changzhouhao.network.model.entitys.MediaAccountData;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现--详情--列表 Fragment
 */

public class DetailListFragment extends BaseFragment<DetailListContract.Presenter> implements
        DetailListContract.View, BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.discovery_detail_list_fl_content)
    FrameLayout mFlContent;
    @BindView(R.id.discovery_detail_list_refresh_layout)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.rv_discoveries_detail_list)
    PowerfulRecyclerView mRvDetails;

    private String mSectionId;
    private String mChannelCode;
    protected BaseQuickAdapter mDetailsAdapter;
    private List<MediaAccountData> mDetailList = new ArrayList<>();
    /**
     * This field and icon are written on each tap and read by onSetFollowSuccess and
     * onSetFollowFailed, so they always refer to the most recent tap.
     */
    private int mPosition; //点击的是第几个位置

    private ImageView icon;

    @Override
    protected DetailListContract.Presenter createPresenter() {
        return new DetailListPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_discovery_detail_list;
    }

    @Override
    public void initView(View rootView) {

        // 为BGARefreshLayout 设置代理
        mRefreshLayout.setDelegate(this);

        // 设置RecyclerView 布局管理器为单列 GridLayoutManager
        mRvDetails.setLayoutManager(new GridLayoutManager(mActivity, 1));

        // The header texts and background come from resources, so the pull-down wording can be
        // changed without touching code.
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(mActivity, false);
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.pull_refresh_bg);
        refreshViewHolder.setPullDownRefreshText(UIUtils.getString(R.string.refresh_pull_down_text));
        refreshViewHolder.setReleaseRefreshText(UIUtils.getString(R.string.refresh_release_text));
        refreshViewHolder.setRefreshingText(UIUtils.getString(R.string.refresh_ing_text));
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        mRefreshLayout.shouldHandleRecyclerViewLoadingMore(mRvDetails);
        // Pull-down refresh is turned off, which matches the empty
        // onBGARefreshLayoutBeginRefreshing below.
        mRefreshLayout.setPullDownRefreshEnable(false);
    }

    @Override
    public void initData() {
        // mChannelCode is later given to the adapter in initListener. If it is empty,
        // BaseDetailListItemProvider.convert returns early and rows bind no data.
        mChannelCode = getArguments().getString("channelCode");
        mSectionId = getArguments().getString("channel_section_id");

    }

    @Override
    public void initListener() {
        // The adapter holds this same list instance, so adding to mDetailList and then calling
        // notifyDataSetChanged is enough to show new rows.
        mDetailsAdapter = new DetailListAdapter(mChannelCode, mDetailList);
        mRvDetails.setAdapter(mDetailsAdapter);

        mRvDetails.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                switch (view.getId()) {
                    case R.id.detail_list_row_one_img_right:
                        icon = (ImageView) view;
                        mPosition = position;
                        // A row with is_default equal to 1 only shows a warning. No request is
                        // sent, and the icon stays enabled.
                        if (mDetailList.get(mPosition).is_default == 1) {
                            ToastUtils.showWarning("不能取关默认常州号");
                        } else {
                            mPresenter.setFollow(mDetailList.get(mPosition).hash_id);
                            // The icon is disabled while the request runs, so repeated taps cannot
                            // send duplicate follow requests. Both follow callbacks enable it
                            // again.
                            icon.setEnabled(false);
                            icon.setClickable(false);
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected void loadData() {
        // A null or empty section id goes straight to the retry state and shows an error toast,
        // without calling the presenter.
        if (!TextUtils.isEmpty(mSectionId)) {
            mStateView.showLoading();
            mPresenter.getDetailList(mSectionId);
        } else {
            onError();
            ToastUtils.showError("无法获取数据");
        }
    }

    @Override
    public void onGetDetailListSuccess(List<MediaAccountData> mediaAccountList) {
        // A null or empty result shows the empty state and leaves the list and adapter unchanged.
        if (ListUtils.isEmpty(mediaAccountList)) {
            mStateView.showEmpty();
            return;
        }
        mStateView.showContent();
        // New accounts are inserted at index 0, ahead of any rows already in the list.
        mDetailList.addAll(0, mediaAccountList);
        mDetailsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSetFollowSuccess(FollowResponse.FollowDataBean followData) {
        ToastUtils.showSuccess(followData.message);
        // Only the tapped row's follow_state changes. Rebinding then makes the provider pick
        // ic_del when the value is 1 and ic_add otherwise.
        mDetailList.get(mPosition).follow_state = followData.follow_state;
        mDetailsAdapter.notifyDataSetChanged();

        icon.setEnabled(true);
        icon.setClickable(true);
    }

    @Override
    public void onSetFollowFailed() {
        ToastUtils.showError("请求订阅数据出错");
        // The row's follow_state is left as it was, and the icon is enabled again so the user can
        // retry.
        icon.setEnabled(true);
        icon.setClickable(true);
    }

    @Override
    public void onError() {
        mStateView.showRetry();
    }

    @Override
    public void onLoadMoreRequested() {

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the refresh layout that no loading-more work was started.
        return false;
    }
}

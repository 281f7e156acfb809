/*
 * Shows the followed media accounts and lets the user toggle a follow or open an account's
 * homepage. initData asks the presenter for page 1, and onGetFollowsSuccess puts the results into
 * mDetailList, the same list object handed to DetailListAdapter, then redraws. Tapping a row's
 * right-hand image sends setFollow for that row's hash_id, disables the image, and waits for
 * onSetFollowSuccess or onSetFollowFailed to re-enable it. mPosition and icon carry the tapped row
 * from the click to that callback. Pull-down refresh is switched off, and the load-more callbacks
 * do nothing.
 */
package cn.evlarel.changzhouhao.module.mine.follow;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import cn.evlarel.changzhouhao.R;
import cn.evlarel.changzhouhao.base.BaseActivity;
import cn.evlarel.changzhouhao.common.utils.ToastUtils;
import cn.evlarel.changzhouhao.common.utils.UIUtils;
import cn.evlarel.changzhouhao.common.widgets.powerfulrecyclerview.PowerfulRecyclerView;
import cn.evlarel.changzhouhao.common.widgets.refreshlayout.BGANormalRefreshViewHolder;
import cn.evlarel.changzhouhao.common.widgets.refreshlayout.BGARefreshLayout;
import cn.evlarel.changzhouhao.module.discovery.detail.detaillist.DetailListAdapter;
import cn.evlarel.changzhouhao.module.discovery.homepage.HomePageActivity;
import cn.evlarel.changzhouhao.module.discovery.homepage.theother.TheOtherHomePageActivity;
import cn.evlarel.changzhouhao.network.model.FollowResponse;
import cn.evlarel.changzhouhao.network.model.entitys.MediaAccountData;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.util.ArrayList;
import java.util.List;

public class FollowActivity extends BaseActivity<FollowContract.Presenter> implements
        FollowContract.View, BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.mime_follow_list_refresh_layout)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.mime_follow_list_fl_content)
    FrameLayout mFlContent;
    @BindView(R.id.rv_mime_follow_list)
    PowerfulRecyclerView mRvDetails;
    /**
     * Index and image of the row whose follow toggle is pending, read by the follow callbacks; a
     * tap on another row before the response arrives replaces them.
     */
    private int mPosition;
    private ImageView icon;

    protected BaseQuickAdapter mAdapter;
    /**
     * Shared with the adapter, so changing this list and then calling notifyDataSetChanged is how
     * rows update.
     */
    private List<MediaAccountData> mDetailList = new ArrayList<>();
    private String mChannelCode = "follow";

    @Override
    protected FollowContract.Presenter createPresenter() {
        return new FollowPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_follow;
    }

    @Override
    public void initView() {
        // 设置下拉刷新
        mRefreshLayout.setDelegate(this);
        // A span count of 1 lays the accounts out as a single column.
        mRvDetails.setLayoutManager(new GridLayoutManager(this, 1));

        // 设置下拉刷新头部
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, false);
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.pull_refresh_bg);
        refreshViewHolder.setPullDownRefreshText(UIUtils.getString(R.string.refresh_pull_down_text));
        refreshViewHolder.setReleaseRefreshText(UIUtils.getString(R.string.refresh_release_text));
        refreshViewHolder.setRefreshingText(UIUtils.getString(R.string.refresh_ing_text));
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);

        mRefreshLayout.shouldHandleRecyclerViewLoadingMore(mRvDetails);
        // With pull-down disabled the user cannot trigger onBGARefreshLayoutBeginRefreshing by
        // pulling, so the list is filled only by initData.
        mRefreshLayout.setPullDownRefreshEnable(false);
    }

    @Override
    public void initListener() {
        // The follow callbacks call notifyDataSetChanged on mAdapter, so it must exist before any
        // response arrives.
        mAdapter = new DetailListAdapter(mChannelCode,mDetailList);
        mRvDetails.setAdapter(mAdapter);

        // Handled on the recycler view as an item-touch listener, so only views the row adapter
        // registers as clickable children reach onItemChildClick.
        mRvDetails.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                super.onItemChildClick(baseQuickAdapter, view, i);
                if (view.getId() == R.id.detail_list_row_one_img_right) {
                    icon = (ImageView) view;
                    mPosition = i;
                    // An account with is_default equal to 1 cannot be unfollowed, so only a
                    // warning is shown and no request is sent.
                    if (mDetailList.get(mPosition).is_default==1){
                        // 默认常州号不能取关
                        ToastUtils.showWarning("不能取关默认常州号");
                    } else {
                        // 切换订阅状态，请求期间禁用按钮
                        mPresenter.setFollow(mDetailList.get(mPosition).hash_id);
                        // Both flags stay off until onSetFollowSuccess or onSetFollowFailed runs,
                        // which blocks repeat taps on the same image while a request is in flight.
                        icon.setEnabled(false);
                        icon.setClickable(false);
                    }
                }
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                Intent intent;
                // Template 3 opens HomePageActivity with just the hashId; any other value, such as
                // 1, opens TheOtherHomePageActivity with both the hashId and the template.
                if (mDetailList.get(i).template == 3) {
                    intent = new Intent(FollowActivity.this, HomePageActivity.class);
                    intent.putExtra("hashId", mDetailList.get(i).hash_id);
                } else {
                    intent = new Intent(FollowActivity.this, TheOtherHomePageActivity.class);
                    intent.putExtra("hashId", mDetailList.get(i).hash_id);
                    intent.putExtra("template", mDetailList.get(i).template);
                }
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        // 初始化数据拉取
        mPresenter.getFollowList(1);
    }

    // 获取订阅列表
    @Override
    public void onGetFollowsSuccess(List<MediaAccountData> data) {
        // Every account in this response is marked followed with follow_state 1 before it is
        // shown.
        for (int i = 0; i < data.size(); i++) {
            data.get(i).follow_state = 1;
        }
        // Inserting at index 0 puts each new batch ahead of rows already present, and rows already
        // in the list are not checked for duplicates.
        mDetailList.addAll(0, data);
        mAdapter.notifyDataSetChanged();
    }

    // 取消/订阅常州号成功回调
    @Override
    public void onSetFollowSuccess(FollowResponse.FollowDataBean followData) {
        ToastUtils.showSuccess(followData.message);
        // The state returned by the server replaces the row's state. An unfollowed account stays
        // in the list and is redrawn with its new state.
        mDetailList.get(mPosition).follow_state = followData.follow_state;
        mAdapter.notifyDataSetChanged();
        icon.setEnabled(true);
        icon.setClickable(true);
    }

    @Override
    public void onSetFollowFailed() {
        // Re-enabling the image lets the user retry the toggle after a failed request.
        ToastUtils.showError("请求订阅数据出错");
        icon.setEnabled(true);
        icon.setClickable(true);
    }

    /**
     * A failed list load leaves mDetailList unchanged and shows nothing to the user.
     */
    @Override
    public void onError() {

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the refresh layout that no load-more was started, so no further
        // page is ever requested.
        return false;
    }

    @Override
    public void onLoadMoreRequested() {

    }
}

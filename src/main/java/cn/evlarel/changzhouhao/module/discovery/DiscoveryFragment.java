/*
 * Shows a list of sections, each holding several media accounts, and lets the user follow or
 * unfollow an account, open its home page or open a section's detail screen. loadData asks the
 * presenter for the list. onGetDiscoveryListSuccess keeps sections with more than one account in
 * mDiscoveryData, which the adapter built in initListener reads directly, and it rebuilds the
 * parallel title and id arrays. A follow tap records the row and slot in fields and disables the
 * icon, and onSetFollowSuccess and onSetFollowFailed use those fields to update the state and
 * enable the icon again.
 */
package cn.evlarel.changzhouhao.module.discovery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import cn.evlarel.changzhouhao.base.BaseFragment;
import cn.evlarel.changzhouhao.common.utils.ListUtils;
import cn.evlarel.changzhouhao.common.utils.ScreenUtils;
import cn.evlarel.changzhouhao.common.utils.ToastUtils;
import cn.evlarel.changzhouhao.common.utils.UIUtils;
import cn.evlarel.changzhouhao.common.utils.glide.GlideUtils;
import cn.evlarel.changzhouhao.common.widgets.TipView;
import cn.evlarel.changzhouhao.common.widgets.powerfulrecyclerview.PowerfulRecyclerView;
import cn.evlarel.changzhouhao.common.widgets.refreshlayout.BGANormalRefreshViewHolder;
import cn.evlarel.changzhouhao.common.widgets.refreshlayout.BGARefreshLayout;
import cn.evlarel.changzhouhao.module.discovery.detail.DiscoveryDetailActivity;
import cn.evlarel.changzhouhao.module.discovery.homepage.HomePageActivity;
import cn.evlarel.changzhouhao.module.discovery.homepage.theother.TheOtherHomePageActivity;
import cn.evlarel.changzhouhao.network.model.FollowResponse;
import cn.evlarel.changzhouhao.network.model.entitys.DiscoveryData;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.ms.banner.Banner;
import com.ms.banner.Transformer;
import com.ms.banner.holder.BannerViewHolder;
import com.ms.banner.holder.HolderCreator;
import com.ms.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DiscoveryFragment extends BaseFragment<DiscoveryContract.Presenter> implements DiscoveryContract
    .View, BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.RequestLoadMoreListener, OnBannerListener {

  private static final String TAG = DiscoveryFragment.class.getSimpleName();
  /**
   * Bundle keys read by the detail screen: the tapped section position, the section titles and the
   * section ids.
   */
  public static final String CHANNEL_CODE = "channel_code";
  public static final String CHANNEL_TITLES = "account_title";
  public static final String CHANNEL_SECTION_ID = "section_id";

  private ImageView rightIcon;
  /**
   * Row of mDiscoveryData and account slot (0, 1 or 2) of the pending follow request. They are set
   * at tap time and read by onSetFollowSuccess, and rightIcon holds the tapped icon.
   */
  private int mListPosition;
  private int mItemPosition;

  @BindView(R.id.discovery_tip_view)
  TipView mTipView;
  @BindView(R.id.discovery_refresh_layout)
  BGARefreshLayout mRefreshLayout;
  @BindView(R.id.discovery_fl_content)
  FrameLayout mFlContent;
  @BindView(R.id.rv_discoveries)
  PowerfulRecyclerView mRvDiscoveries;

  /**
   * Shared by reference with mAdapter, so sections added here appear after notifyDataSetChanged
   * without giving the adapter a new list.
   */
  private List<DiscoveryData> mDiscoveryData = new ArrayList<>();

  private DiscoveryListAdapter mAdapter;

  private Banner mBanner;

  /**
   * Parallel to mDiscoveryData: index i holds the title and id of section i. Both stay null until
   * the first non-empty list arrives.
   */
  private String[] mAccountTitles;
  private String[] mSectionId;

  @Override
  protected DiscoveryContract.Presenter createPresenter() {
    return new DiscoveryPresenter(this);
  }

  @Override
  protected int provideContentViewId() {
    return R.layout.fragment_discovery;
  }

  @Override
  public View getStateViewRoot() {
    return mFlContent;
  }


  @Override
  public void initView(View rootView) {

    mRefreshLayout.setDelegate(this);
    // A grid with one span lays the rows out as a single column.
    mRvDiscoveries.setLayoutManager(new GridLayoutManager(mActivity, 1));
    BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(mActivity, false);
    refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.pull_refresh_bg);
    refreshViewHolder.setPullDownRefreshText(UIUtils.getString(R.string.refresh_pull_down_text));
    refreshViewHolder.setReleaseRefreshText(UIUtils.getString(R.string.refresh_release_text));
    refreshViewHolder.setRefreshingText(UIUtils.getString(R.string.refresh_ing_text));
    mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
    // Load-more handling is attached to the list while pull-down refresh is turned off.
    mRefreshLayout.shouldHandleRecyclerViewLoadingMore(mRvDiscoveries);
    mRefreshLayout.setPullDownRefreshEnable(false);

  }

  /**
   * Inflates the banner header against the list's parent without attaching it, then sizes the
   * banner to a quarter of the screen height (1920 px gives 480 px). It then sets up the banner
   * and adds the header above the list, so mAdapter must already exist.
   */
  private void addHeadView() {
    View headView = getLayoutInflater().inflate(R.layout.item_head_view, (ViewGroup) mRvDiscoveries
        .getParent(), false);
    mBanner = headView.findViewById(R.id.head_banner);
    mBanner.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ScreenUtils.getScreenHeight() / 4));
    initBanner();
    mAdapter.addHeaderView(headView);
  }

  /**
   * Pages come from the url1 string array. An offscreen limit equal to the page count keeps every
   * page alive, and pages advance every 3000 ms with a scale transition.
   */
  private void initBanner() {
    String[] urls = getResources().getStringArray(R.array.url1);
    List<String> pathList = new ArrayList<>(Arrays.asList(urls));

    mBanner.setAutoPlay(true)
        .setOffscreenPageLimit(pathList.size())
        .setPages(pathList, new HolderCreator<BannerViewHolder>() {
          @Override
          public BannerViewHolder createViewHolder() {
            return new BannerCardViewHolder();
          }
        })
        .setAutoPlay(true)
        .setDelayTime(3000)
        .setOnBannerListener(this)
        .setBannerAnimation(Transformer.Scale)
        .start();
  }

  /**
   * Banner taps are accepted but do nothing.
   */
  @Override
  public void onBannerClick(int position) {

  }

  @Override
  protected void loadData() {
    // The loading view stays until the presenter answers through onGetDiscoveryListSuccess or
    // onError.
    mStateView.showLoading();
    mPresenter.getDiscoveryList();
  }

  @Override
  public void initListener() {

    // The adapter must exist before addHeadView or onGetDiscoveryListSuccess touch it.
    mAdapter = new DiscoveryListAdapter(mDiscoveryData);

    mRvDiscoveries.setAdapter(mAdapter);
    mRvDiscoveries.addOnItemTouchListener(new OnItemChildClickListener() {
      @Override
      public void onSimpleItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

      }

      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        Intent intent;
        // Each follow-icon case records the row and slot for the response callbacks. A default
        // account (is_default 1) only gets a warning toast, and any other account sends setFollow
        // with its hash_id. Each row case opens that account's home page.
        switch (view.getId()) {
        case R.id.row_one_img_right:
          rightIcon = (ImageView) view;
          mListPosition = position;
          mItemPosition = 0;
          if (mDiscoveryData.get(mListPosition).media_accounts.data.get(mItemPosition).is_default == 1) {
            ToastUtils.showWarning("不能取关默认常州号");
          } else {
            mPresenter.setFollow(mDiscoveryData.get(mListPosition).media_accounts.data.get(mItemPosition).hash_id);
            // The button stays disabled while the request is pending. onSetFollowSuccess and
            // onSetFollowFailed enable it again.
            rightIcon.setEnabled(false);
            rightIcon.setClickable(false);
          }
          break;
        case R.id.row_two_img_right:
          rightIcon = (ImageView) view;
          mListPosition = position;
          mItemPosition = 1;
          if (mDiscoveryData.get(mListPosition).media_accounts.data.get(mItemPosition).is_default == 1) {
            ToastUtils.showWarning("不能取关默认常州号");
          } else {
            mPresenter.setFollow(mDiscoveryData.get(mListPosition).media_accounts.data.get(mItemPosition).hash_id);
            rightIcon.setEnabled(false);
            rightIcon.setClickable(false);
          }
          break;
        case R.id.row_three_img_right:
          rightIcon = (ImageView) view;
          mListPosition = position;
          mItemPosition = 2;
          if (mDiscoveryData.get(mListPosition).media_accounts.data.get(mItemPosition).is_default == 1) {
            ToastUtils.showWarning("不能取关默认常州号");
          } else {
            mPresenter.setFollow(mDiscoveryData.get(mListPosition).media_accounts.data.get(mItemPosition).hash_id);
            rightIcon.setEnabled(false);
            rightIcon.setClickable(false);
          }
          break;
        // Template 3 opens HomePageActivity with only the hashId. Any other template opens
        // TheOtherHomePageActivity and also passes the template value.
        case R.id.discovery_row_one_rl:
          if (mDiscoveryData.get(position).media_accounts.data.get(0).template == 3) {
            intent = new Intent(mActivity, HomePageActivity.class);
            intent.putExtra("hashId", mDiscoveryData.get(position).media_accounts.data.get(0).hash_id);
          } else {
            intent = new Intent(mActivity, TheOtherHomePageActivity.class);
            intent.putExtra("hashId", mDiscoveryData.get(position).media_accounts.data.get(0).hash_id);
            intent.putExtra("template", mDiscoveryData.get(position).media_accounts.data.get(0).template);
          }
          startActivity(intent);
          break;
        case R.id.discovery_row_two_rl:
          if (mDiscoveryData.get(position).media_accounts.data.get(1).template == 3) {
            intent = new Intent(mActivity, HomePageActivity.class);
            intent.putExtra("hashId", mDiscoveryData.get(position).media_accounts.data.get(1).hash_id);
          } else {
            intent = new Intent(mActivity, TheOtherHomePageActivity.class);
            intent.putExtra("hashId", mDiscoveryData.get(position).media_accounts.data.get(1).hash_id);
            intent.putExtra("template", mDiscoveryData.get(position).media_accounts.data.get(1).template);
          }
          startActivity(intent);
          break;
        case R.id.discovery_row_three_rl:
          if (mDiscoveryData.get(position).media_accounts.data.get(2).template == 3) {
            intent = new Intent(mActivity, HomePageActivity.class);
            intent.putExtra("hashId", mDiscoveryData.get(position).media_accounts.data.get(2).hash_id);
          } else {
            intent = new Intent(mActivity, TheOtherHomePageActivity.class);
            intent.putExtra("hashId", mDiscoveryData.get(position).media_accounts.data.get(2).hash_id);
            intent.putExtra("template", mDiscoveryData.get(position).media_accounts.data.get(2).template);
          }
          startActivity(intent);
          break;
        // Opens the detail screen with the tapped position and the full title and id arrays.
        case R.id.discovery_more:
          intent = new Intent(mActivity, DiscoveryDetailActivity.class);
          Bundle bundle = new Bundle();
          bundle.putInt(CHANNEL_CODE, position);
          bundle.putStringArray(CHANNEL_TITLES, mAccountTitles);
          bundle.putStringArray(CHANNEL_SECTION_ID, mSectionId);
          intent.putExtras(bundle);
          startActivity(intent);
          break;
          default:
            break;
        }
      }
    });

  }


  @Override
  public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

  }

  /**
   * Returns false without fetching anything, so no further page is loaded from here.
   */
  @Override
  public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
    return false;
  }

  @Override
  public void onLoadMoreRequested() {

  }

  @Override
  public void onGetDiscoveryListSuccess(List<DiscoveryData> discoveryList) {

    // When ListUtils.isEmpty reports the list empty, the empty state is shown and the data and
    // arrays are left as they were.
    if (ListUtils.isEmpty(discoveryList)) {
      mStateView.showEmpty();
    } else {
      // Only sections with more than one media account are kept. For example, account counts of 3,
      // 1 and 2 keep the first and third sections, so mDiscoveryData grows by two, with new
      // sections appended to those already held.
      for (int j = 0; j < discoveryList.size(); j++) {
        if (discoveryList.get(j).media_accounts.data.size() > 1) {
          mDiscoveryData.add(discoveryList.get(j));
        }
      }
      mStateView.showContent();
      mAdapter.notifyDataSetChanged();
      // The arrays are rebuilt from the whole of mDiscoveryData, so their size and order match it.
      mSectionId = new String[mDiscoveryData.size()];
      mAccountTitles = new String[mDiscoveryData.size()];
      for (int i = 0; i < mDiscoveryData.size(); i++) {
        mAccountTitles[i] = mDiscoveryData.get(i).title;
        mSectionId[i] = mDiscoveryData.get(i).id;
      }
    }

  }

  @Override
  public void onSetFollowSuccess(FollowResponse.FollowDataBean followData) {
    // The new follow_state is written into the account picked at tap time, then the list redraws
    // and the icon becomes tappable again.
    ToastUtils.showSuccess(followData.message);
    mDiscoveryData.get(mListPosition).media_accounts.data.get(mItemPosition).follow_state = followData.follow_state;
    mAdapter.notifyDataSetChanged();
    rightIcon.setEnabled(true);
    rightIcon.setClickable(true);
  }

  @Override
  public void onSetFollowFailed() {
    // The button disabled at tap time is enabled again, so the follow can be retried.
    ToastUtils.showError("请求订阅数据出错");
    rightIcon.setEnabled(true);
    rightIcon.setClickable(true);
  }

  @Override
  public void onError() {
    // A failed list request shows the retry state.
    mStateView.showRetry();
  }

  /**
   * Builds one banner page: createView inflates banner_item and keeps its image and two text
   * views, and onBind fills them for one page.
   */
  class BannerCardViewHolder implements BannerViewHolder<String> {
    private ImageView mImage;
    private TextView mTitle;
    private TextView mSummary;

    @Override
    public View createView(Context context) {
      View view = LayoutInflater.from(context).inflate(R.layout.banner_item, null);

      mImage = view.findViewById(R.id.banner_img);
      mTitle = view.findViewById(R.id.banner_title);
      mSummary = view.findViewById(R.id.banner_summary);
      return view;
    }

    @Override
    public void onBind(Context context, int i, String path) {
      // Every page loads its own path but gets the same fixed title and summary text.
      GlideUtils.load(getActivity(), path, mImage, 0);
      mTitle.setText("常州市人民政府");
      mSummary.setText("简介：此处简介此处简介此处简介此处简介此处简介此处简介此处简介");
    }

  }

}

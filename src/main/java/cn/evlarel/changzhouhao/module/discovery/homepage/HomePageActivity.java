/*
 * Shows one media account's home page: header details, a follow button, and one tab with its own
 * fragment for each category the server returns. HomePageActivity calls its presenter with the
 * hash id taken from the launching intent; the presenter replies through the HomePageContract.View
 * callbacks. A successful reply fills the shared channel and fragment lists and refreshes the
 * pager. The StateView made in initView switches the page between loading, empty, retry and
 * content. loadHomePageData uses mStateView and onGetMediaAccountSuccess uses
 * mChannelPagerAdapter, so initView and initListener must run before a reply can arrive.
 */
package cn.evlarel.changzhouhao.module.discovery.homepage;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evlarel.changzhouhao.R;
import cn.evlarel.changzhouhao.base.BaseActivity;
import cn.evlarel.changzhouhao.common.utils.ListUtils;
import cn.evlarel.changzhouhao.common.utils.ToastUtils;
import cn.evlarel.changzhouhao.common.utils.UIUtils;
import cn.evlarel.changzhouhao.common.utils.glide.GlideUtils;
import cn.evlarel.changzhouhao.common.widgets.StateView;
import cn.evlarel.changzhouhao.common.widgets.colortrackview.ColorTrackTabLayout;
import cn.evlarel.changzhouhao.module.discovery.homepage.homepagedetail.HomePageDetailFragment;
import cn.evlarel.changzhouhao.network.model.FollowResponse;
import cn.evlarel.changzhouhao.network.model.entity.HomePageChannel;
import cn.evlarel.changzhouhao.network.model.entitys.MediaAccountData;

import com.sunfusheng.progress.GlideApp;
import com.sunfusheng.transformation.BlurTransformation;

import java.util.ArrayList;
import java.util.List;

public class HomePageActivity extends BaseActivity<HomePageContract.Presenter> implements HomePageContract.View {
    /**
     * Intent extra key for the media account hash id, which initData reads and every request then
     * uses.
     */
    public static final String HASH_ID = "hashId";

    @BindView(R.id.homepage_fl_content)
    LinearLayout mFlContent;
    @BindView(R.id.homepage_head_bg)
    ImageView mHeadImg;
    @BindView(R.id.homepage_avatar)
    ImageView mAvater;
    @BindView(R.id.homepage_name)
    TextView mName;
    @BindView(R.id.homepage_summary_tv)
    TextView mSummary;
    @BindView(R.id.homepage_focus_tv)
    TextView mFocus;
    @BindView(R.id.homepage_tab_content)
    RelativeLayout mRvTab;
    @BindView(R.id.homepage_tab_channel)
    ColorTrackTabLayout mTabChannel;
    @BindView(R.id.homepage_vp_content)
    ViewPager mVpContent;

    /**
     * Passed to HomePageChannelAdapter in initListener while still empty; initTabData fills this
     * same instance after the data arrives, followed by notifyDataSetChanged.
     */
    private List<HomePageChannel> mChannels = new ArrayList<>();
    /**
     * Holds one fragment per entry of mChannels, in the same order, and is shared with the adapter
     * in the same way as mChannels.
     */
    private List<HomePageDetailFragment> mChannelFragments = new ArrayList<>();
    private HomePageChannelAdapter mChannelPagerAdapter;
    /**
     * Set to the server's category list on each success; onError tests it to decide whether the
     * retry page is needed.
     */
    private List<MediaAccountData.CategoriesBean.CategoriesDataBean> mCategoriesData = new ArrayList<>();
    /**
     * Tab titles, kept index for index with mTabCodes: mTabs.get(i) names the category whose id is
     * mTabCodes.get(i).
     */
    private List<String> mTabs = new ArrayList<>();
    private List<String> mTabCodes = new ArrayList<>();
    private String mHashId;
    /**
     * Stays null until the first successful load; the follow button checks it before acting.
     */
    private MediaAccountData mMediaAccountData;

    @Override
    protected HomePageContract.Presenter createPresenter() {
        return new HomePagePresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_hao_homepage;
    }


    @Override
    public void initView() {
        mStateView = StateView.inject(mFlContent);
        if (mStateView != null) {
            mStateView.setLoadingResource(R.layout.page_loading);
            mStateView.setRetryResource(R.layout.page_net_error);
        }
    }


    @Override
    public void initData() {
        mHashId = getIntent().getStringExtra(HASH_ID);
        loadHomePageData();
    }

    @Override
    public void initListener() {

        // The adapter is created here, before any channels exist, so it starts with zero pages.
        mChannelPagerAdapter = new HomePageChannelAdapter(mChannelFragments, mChannels, getSupportFragmentManager());
        mVpContent.setAdapter(mChannelPagerAdapter);
        mVpContent.setOffscreenPageLimit(mChannels.size());
        // Scrollable tabs for more than four channels, fixed tabs otherwise. The channels arrive
        // later, and onGetMediaAccountSuccess chooses again for them.
        if (mChannels.size() > 4) {
            mTabChannel.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            mTabChannel.setTabMode(TabLayout.MODE_FIXED);
        }
        mTabChannel.setTabPaddingLeftAndRight(UIUtils.dip2Px(10), UIUtils.dip2Px(10));

        mTabChannel.setupWithViewPager(mVpContent);

        mTabChannel.post(new Runnable() {
            @Override
            public void run() {
                // Runs after layout, so the tab strip (the TabLayout's first child) has a measured
                // width; setting that as its minimum width keeps the strip from shrinking below
                // it.
                ViewGroup slidingTabStrip = (ViewGroup) mTabChannel.getChildAt(0);
                slidingTabStrip.setMinimumWidth(slidingTabStrip.getMeasuredWidth());
            }
        });
        // TabLayout takes this height in pixels.
        mTabChannel.setSelectedTabIndicatorHeight(10);
        mVpContent.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {


            }
        });
        // A retry tap sends the whole account request again.
        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                loadHomePageData();
            }
        });
    }

    /**
     * Does nothing when the hash id is null or empty: no loading view is shown and no request is
     * sent.
     */
    private void loadHomePageData() {
        if (!TextUtils.isEmpty(mHashId)) {
            mStateView.showLoading();
            mPresenter.getMediaAccountData(mHashId);
        }
    }

    /**
     * Turns each title and code pair into a HomePageChannel. It appends to mChannels and keeps any
     * earlier entries. mTabCodes must be at least as long as mTabs.
     */
    private void initTabData() {
        for (int i = 0; i < mTabs.size(); i++) {
            String title = mTabs.get(i);
            String code = mTabCodes.get(i);

            mChannels.add(new HomePageChannel(title, code));
        }
    }

    /**
     * Gives each channel a new fragment with the account hash id under "HashID" and the channel
     * code under "CategoriesID". It appends to mChannelFragments, so the fragment at index i
     * belongs to channel i.
     */
    private void initFragments() {
        for (HomePageChannel channel : mChannels) {
            HomePageDetailFragment fragment = new HomePageDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putString("HashID", mHashId);
            bundle.putString("CategoriesID", channel.channelCode);
            fragment.setArguments(bundle);
            mChannelFragments.add(fragment);
        }
    }


    @Override
    public void onGetMediaAccountSuccess(MediaAccountData mediaAccountData) {
        mMediaAccountData = mediaAccountData;
        // The avatar is loaded as a circle, and the background image is blurred before it is shown
        // in the header.
        GlideUtils.loadCircle(HomePageActivity.this, mediaAccountData.avatar, mAvater, 0);
        GlideApp.with(this)
                .load(mediaAccountData.bg_img)
                .transform(new BlurTransformation(this, 13))
                .into(mHeadImg);
        mName.setText(mediaAccountData.title);
        mSummary.setText(mediaAccountData.follower_count + "万订阅   发布" + mediaAccountData.sort);
        mCategoriesData = mediaAccountData.categories.data;
        // If the account has no categories, the empty view is shown and no tabs or fragments are
        // built.
        if (ListUtils.isEmpty(mCategoriesData)) {
            mStateView.showEmpty();
            return;
        }
        // On a first load the lists are empty, so inserting at index i is the same as appending.
        // For example, categories [A with id 1, B with id 2] give mTabs [A, B] and mTabCodes [1,
        // 2], then two channels and two fragments.
        for (int i = 0; i < mCategoriesData.size(); i++) {

            mTabs.add(i, mCategoriesData.get(i).title);
            mTabCodes.add(i, mCategoriesData.get(i).id);
        }
        initTabData();
        initFragments();
        mChannelPagerAdapter.notifyDataSetChanged();
        // The tab mode is chosen again now that the count is known: five channels give scrollable
        // tabs, and the two in the example above give fixed tabs.
        mTabChannel.setTabMode(mChannels.size() > 4 ? TabLayout.MODE_SCROLLABLE : TabLayout.MODE_FIXED);
        mStateView.showContent();

    }

    @Override
    public void onSetFollowSuccess(FollowResponse.FollowDataBean followData) {
        ToastUtils.showSuccess(followData.message);
    }

    @Override
    public void onSetFollowFailed() {
        ToastUtils.showError("请求订阅数据出错");
    }

    /**
     * Handles the follow button. A loaded account with is_default other than 1 sends the follow
     * request. An account with is_default of 1 only shows a warning. If no account has loaded, an
     * error toast is shown.
     */
    @OnClick({R.id.homepage_focus_tv})
    void onBtnCilck(View view) {
        switch (view.getId()) {
            case R.id.homepage_focus_tv:
                //判断是否是默认订阅号
                if (mMediaAccountData != null && mMediaAccountData.is_default != 1) {
                    mPresenter.setFollow(mHashId);
                } else if (mMediaAccountData != null && mMediaAccountData.is_default == 1) {
                    ToastUtils.showWarning("默认媒体号无需操作");
                } else {
                    ToastUtils.showError("媒体号数据错误");
                }
                break;
        }
    }

    /**
     * The retry page replaces the view only when no categories have been loaded. An error after
     * the content is shown leaves it in place and only shows the toast.
     */
    @Override
    public void onError() {
        if (ListUtils.isEmpty(mCategoriesData)) {
            mStateView.showRetry();
        }
        ToastUtils.showError("获取数据错误");
    }

}

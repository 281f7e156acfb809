/*
 * Shows a tab strip over a ViewPager with one DetailListFragment per channel. The titles, section
 * ids and starting tab arrive as Intent extras in initView. initData turns them into
 * DiscoveryChannel entries, using the tab index as the code, and builds a fragment for each.
 * initListener then wires the pager and the tabs together. There is no presenter, so
 * createPresenter returns null.
 */
package cn.evlarel.changzhouhao.module.discovery.detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.evlarel.changzhouhao.R;
import cn.evlarel.changzhouhao.base.BaseActivity;
import cn.evlarel.changzhouhao.base.BasePresenter;
import cn.evlarel.changzhouhao.common.utils.ToastUtils;
import cn.evlarel.changzhouhao.common.widgets.colortrackview.ColorTrackTabLayout;
import cn.evlarel.changzhouhao.module.discovery.detail.detaillist.DetailListFragment;
import cn.evlarel.changzhouhao.network.model.entitys.DiscoveryChannel;

import java.util.ArrayList;
import java.util.List;

public class DiscoveryDetailActivity extends BaseActivity {

	@BindView(R.id.discovery_detail_tab_content)

	RelativeLayout mRvTab;
	@BindView(R.id.discovery_detail_tab_channel)
	ColorTrackTabLayout mTabChannel;
	@BindView(R.id.discovery_detail_vp_content)
	ViewPager mVpContent;

	/**
	 * Index of the tab to open, read from the channel_code extra; it is 0 when the extra is
	 * absent.
	 */
	private int mSelectedTab;
	private String[] mTabTitles;
	private List<DiscoveryChannel> mChannels = new ArrayList<>();
	private List<DetailListFragment> mChannelFragments = new ArrayList<>();
	private DiscoveryChannelPagerAdapter mChannelPagerAdapter;
	/**
	 * Same length and order as mTabTitles; entry i belongs to the tab at index i.
	 */
	private String[] mTabSectionId; // 栏目的 sectionId

	@Override
	protected int provideContentViewId() {
		return R.layout.activity_discovery_detail_list;
	}

	@Override
	protected BasePresenter createPresenter() {
		return null;
	}

	@Override
	public void initView() {
		super.initView();

		Intent intent = getIntent();
		mSelectedTab = intent.getIntExtra("channel_code", 0);
		mTabTitles = intent.getStringArrayExtra("account_title");
		mTabSectionId = intent.getStringArrayExtra("section_id");

	}

	@Override
	public void initData() {
		initTabData();
		initFragments();
	}

	private void initTabData() {
		if (mTabTitles != null && mTabSectionId != null) {
			// Index i pairs mTabTitles[i] with mTabSectionId[i] and gets the code
			// String.valueOf(i), so the second tab has code "1".
			for (int i = 0; i < mTabTitles.length; i++) {
				String title = mTabTitles[i];
				String sectionId = mTabSectionId[i];
				String code = String.valueOf(i);
				mChannels.add(new DiscoveryChannel(title, code, sectionId));
			}
		} else {
			ToastUtils.showError("获取数据错误");
			// finish does not stop initData, but mChannels stays empty, so initFragments builds no
			// fragments.
			finish();
		}
	}

	private void initFragments() {
		for (DiscoveryChannel discoveryChannel : mChannels) {
			DetailListFragment detailListFragment = new DetailListFragment();
			Bundle bundle = new Bundle();
			// Each fragment receives its channel's code and section id as arguments under these
			// keys.
			bundle.putString("channelCode", discoveryChannel.channelCode);
			bundle.putString("channel_section_id", discoveryChannel.sectionId);
			detailListFragment.setArguments(bundle);
			mChannelFragments.add(detailListFragment);
		}
	}

	@Override
	public void initListener() {
		mChannelPagerAdapter = new DiscoveryChannelPagerAdapter(mChannelFragments, mChannels, getSupportFragmentManager());
		mVpContent.setAdapter(mChannelPagerAdapter);
		// A limit equal to the channel count keeps every page alive once it is created, instead of
		// rebuilding it on swipes.
		mVpContent.setOffscreenPageLimit(mChannels.size());

		// scrollable tabs for more than four channels, fixed tabs otherwise
		if (mChannels.size() > 4) {
			mTabChannel.setTabMode(TabLayout.MODE_SCROLLABLE);
		} else {
			mTabChannel.setTabMode(TabLayout.MODE_FIXED);
		}
		mTabChannel.setupWithViewPager(mVpContent);
		// Posted so it runs after layout, when the tab strip (the TabLayout's first child) has
		// been measured; its measured width then becomes its minimum width.
		mTabChannel.post(new Runnable() {
			@Override
			public void run() {

				ViewGroup slidingTabStrip = (ViewGroup) mTabChannel.getChildAt(0);
				slidingTabStrip.setMinimumWidth(slidingTabStrip.getMeasuredWidth());

			}
		});
		mTabChannel.setSelectedTabIndicatorHeight(10);
		mTabChannel.setCurrentItem(mSelectedTab);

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

	}

	public String getCurrentChannelCode() {
		int currentItem = mVpContent.getCurrentItem();
		// The pager index is also the mChannels index, because both follow the order of
		// mTabTitles.
		return mChannels.get(currentItem).channelCode;
	}
}

/*
 * Shows the user's comments in two swipeable tabs, sent and received, each backed by its own
 * CommentChannelFragment. initData pairs each tab title with its code into mChannels and builds
 * one fragment per channel, passing the code as the "CategoriesID" argument. initListener then
 * hands both lists to the pager adapter and links the tab bar to the pager. The activity has no
 * presenter of its own; each fragment creates its own and loads its own data.
 */
package cn.evlarel.changzhouhao.module.mine.comment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.evlarel.changzhouhao.R;
import cn.evlarel.changzhouhao.base.BaseActivity;
import cn.evlarel.changzhouhao.base.BasePresenter;
import cn.evlarel.changzhouhao.common.utils.UIUtils;
import cn.evlarel.changzhouhao.common.widgets.colortrackview.ColorTrackTabLayout;
import cn.evlarel.changzhouhao.module.mine.comment.channel.CommentChannelFragment;
import cn.evlarel.changzhouhao.network.model.entity.HomePageChannel;

import java.util.ArrayList;
import java.util.List;

public class CommentActivity extends BaseActivity {

    @BindView(R.id.comment_tab_content)
    RelativeLayout mRvTab;
    @BindView(R.id.comment_tab_channel)
    ColorTrackTabLayout mTabChannel;
    @BindView(R.id.comment_vp_content)
    ViewPager mVpContent;

    private List<HomePageChannel> mChannels = new ArrayList<>();
    private List<CommentChannelFragment> mChannelFragments = new ArrayList<>();
    private CommentChannelAdapter mChannelPagerAdapter;

    /**
     * mTabs and mTabCodes are parallel arrays: entry i of one labels entry i of the other, so they
     * must keep the same length and order.
     */
    private String[] mTabs = {"发出的评论", "收到的评论"};
    private String[] mTabCodes = {SEND_COMMMENT, RECEIVE_COMMMENT};
    /**
     * The fragment compares its argument against the literals "send" and "receive", so changing
     * these values means changing those checks too.
     */
    public static final String SEND_COMMMENT = "send";
    public static final String RECEIVE_COMMMENT = "receive";


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_mine_comment;
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returning null means this screen sends no requests itself.
        return null;
    }

    @Override
    public void initData() {
        // Tabs must be built before fragments, since initFragments walks mChannels.
        initTabData();
        initFragments();
    }

    private void initTabData() {
        for (int i = 0; i < mTabs.length; i++) {
            String title = mTabs[i];
            String code = mTabCodes[i];
            mChannels.add(new HomePageChannel(title, code));
        }
    }

    private void initFragments() {
        for (HomePageChannel homepageChannel : mChannels) {
            CommentChannelFragment commentChannelFragment = new CommentChannelFragment();
            Bundle bundle = new Bundle();
            bundle.putString("CategoriesID", homepageChannel.channelCode);
            commentChannelFragment.setArguments(bundle);
            mChannelFragments.add(commentChannelFragment);
        }
    }

    @Override
    public void initListener() {
        // The adapter takes the lists filled in initData, so they must already hold both channels
        // here.
        mChannelPagerAdapter = new CommentChannelAdapter(mChannelFragments, mChannels, getSupportFragmentManager());

        mVpContent.setAdapter(mChannelPagerAdapter);
        // A limit equal to the page count, 2, keeps both pages attached, so switching tabs does
        // not destroy the other page's views.
        mVpContent.setOffscreenPageLimit(mChannels.size());

        mTabChannel.setTabPaddingLeftAndRight(UIUtils.dip2Px(25), UIUtils.dip2Px(25));
        mTabChannel.setupWithViewPager(mVpContent);
        // Posted so it runs after layout, when the tab strip at child 0 has a measured width to
        // copy.
        mTabChannel.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup slidingTabStrip = (ViewGroup) mTabChannel.getChildAt(0);

                // set IndicatorWidth same as Item
                slidingTabStrip.setMinimumWidth(slidingTabStrip.getMeasuredWidth());
            }
        });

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
    }
}

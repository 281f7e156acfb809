/*
 * Reads parallel url and title lists from the intent and gives the vertical pager one JzvdStd
 * player per page. Each player is created when the pager needs the page and removed when the pager
 * discards it. Playback is released on every page change and on pause, so a video does not keep
 * playing after its page is left or the screen is paused.
 */
package cn.evlarel.changzhouhao.module.home.verticalVideo;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import cn.evlarel.changzhouhao.R;
import cn.evlarel.changzhouhao.base.BaseActivity;
import cn.evlarel.changzhouhao.base.BasePresenter;

import java.util.List;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

/**
 * The mini videos of a home feed card, one full-height player a page, paged vertically. It opens
 * at the tapped one.
 */
public class VerticalVideoActivity extends BaseActivity {

    VerticalViewPager mVerticalViewpager;

    @Override
    protected BasePresenter createPresenter() {
        // The screen works without a presenter.
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_vertical_video;
    }

    @Override
    public void initData() {
        final List<String> urls = getIntent().getStringArrayListExtra("mVideoUrls");
        final List<String> titles = getIntent().getStringArrayListExtra("mVideoTitles");
        mVerticalViewpager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page object is the player view itself, so identity is the test.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // titles is read at each url index, so it must be at least as long as urls.
                JzvdStd player = new JzvdStd(container.getContext());
                player.setUp(urls.get(position), titles.get(position));
                container.addView(player, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return player;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removing the view drops the player when the pager discards the page.
                container.removeView((View) object);
            }
        });
        // Opens at the tapped video; a missing extra starts at the first.
        mVerticalViewpager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }

    @Override
    public void initListener() {
        // The video of the page left behind stops.
        mVerticalViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                Jzvd.releaseAllVideos();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back first leaves full screen, if the player is in it.
        if (!Jzvd.backPress()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops playback when the screen leaves the foreground.
        Jzvd.releaseAllVideos();
    }
}

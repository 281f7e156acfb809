/*
 * Exercises the home feed from a started main screen. It covers the order and row types of the
 * first load, pull-to-refresh results and tips, paging to the end, per-channel paging through the
 * home ViewPager, error and retry states, the home tab's refresh animation, and the activity each
 * post type opens. The activity and list fields are shared state: startFeed sets both, and data,
 * indexOfType, tapRow and tip read them, so showChannel can point the helpers at another channel's
 * list. server.advance(6 * 60) moves the server far enough that the later post p41 becomes
 * available.
 */
package cn.evlarel.changzhouhao.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.evlarel.changzhouhao.AppTestBase;
import cn.evlarel.changzhouhao.R;
import cn.evlarel.changzhouhao.common.utils.LoginParamUtil;
import cn.evlarel.changzhouhao.common.widgets.TipView;
import cn.evlarel.changzhouhao.common.widgets.bottombar.BottomBarItem;
import cn.evlarel.changzhouhao.module.MainActivity;
import cn.evlarel.changzhouhao.module.discovery.homepage.HomePageChannelAdapter;
import cn.evlarel.changzhouhao.module.discovery.homepage.HomePageActivity;
import cn.evlarel.changzhouhao.module.discovery.homepage.theother.TheOtherHomePageActivity;
import cn.evlarel.changzhouhao.module.home.image.ImageViewPagerActivity;
import cn.evlarel.changzhouhao.module.home.newsdetail.NewsDetailActivity;
import cn.evlarel.changzhouhao.module.home.verticalVideo.VerticalVideoActivity;
import cn.evlarel.changzhouhao.module.home.video.VideoDetailActivity;
import cn.evlarel.changzhouhao.module.home.webview.WebViewActivity;
import cn.evlarel.changzhouhao.network.model.entitys.TimeLineData;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import cn.jzvd.JzvdStd;

/**
 * The home feed from the app's start: NewsListFragment, NewsListPresenter, TimeLineListAdapter and
 * its providers against the stand-in server.
 */
public class HomeFeedTest extends AppTestBase {

    /**
     * Set by startFeed, or directly by a test that has to start the screen in another way.
     */
    private MainActivity activity;
    /**
     * The list that every helper reads; showChannel replaces it.
     */
    private RecyclerView list;

    /**
     * Waits for more than seven items because the cards sit at data indexes 5 and 7, and index 7
     * must exist before the tests read it.
     */
    private List<TimeLineData> startFeed() {
        activity = start(MainActivity.class, new Intent());
        list = activity.findViewById(R.id.rv_news);
        waitFor(() -> data().size() > 7);
        return data();
    }

    @SuppressWarnings("unchecked")
    private List<TimeLineData> data() {
        // Reads through the list field on each call, so after showChannel it returns the other
        // channel's data.
        return ((BaseQuickAdapter<TimeLineData, ?>) list.getAdapter()).getData();
    }

    /**
     * Returns the first data index whose post has the given type. tapRow uses that index directly
     * as a row position, because in this feed rows line up with data, as rows 5 and 7 show. If no
     * loaded post has the type, it throws AssertionError and the test fails.
     */
    private int indexOfType(int type) {
        for (int i = 0; i < data().size(); i++) {
            if (data().get(i).type == type) {
                return i;
            }
        }
        throw new AssertionError("no post of type " + type);
    }

    /**
     * Clicks the row, idles 300 ms for the click to be handled, and returns the next started
     * intent, or null when the tap started nothing.
     */
    private Intent tapRow(int position) {
        row(list, position).performClick();
        idle(300);
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * The TipView text is where refresh results and network errors are reported.
     */
    private String tip() {
        return ((TipView) activity.findViewById(R.id.tip_view)).getText().toString();
    }

    @Test
    public void firstLoadShowsRecommendsThenTheTimelineWithTheCards() {
        List<TimeLineData> feed = startFeed();

        // The three recommended posts lead the list, with p3 first; the mini video card follows at
        // 5 and the recommended-accounts card at 7.
        assertEquals("p3", feed.get(0).hash_id);
        assertEquals(1, feed.get(0).is_recommend);
        assertEquals(7, feed.get(5).type);
        assertEquals("小视频", feed.get(5).title);
        assertEquals(8, feed.get(7).type);
        assertEquals("为你推荐", feed.get(7).title);
        // Rows are drawn by the provider for their type and list template.
        assertEquals(200, list.getAdapter().getItemViewType(0));
        // Row 1 has view type 500 and its layout includes a third image view; row 2 uses type 100.
        assertEquals(500, list.getAdapter().getItemViewType(1));
        assertNotNull(row(list, 1).findViewById(R.id.iv_img3));
        assertEquals(100, list.getAdapter().getItemViewType(2));
        ViewGroup cards = row(list, 7).findViewById(R.id.recommend_accounts_group);
        assertTrue(cards.getChildCount() > 0);
    }

    @Test
    public void pullingDownShowsNewPostsOrTheNoNewsTip() {
        startFeed();
        // A pull right after the first load finds nothing newer and shows the no-update tip.
        pullDown(activity.findViewById(R.id.refresh_layout));
        waitFor(() -> tip().equals("暂无更新，请休息一会儿"));
        int shown = data().size();

        // After the server is advanced, the next refresh reports one new post. It replaces the
        // list with four items: the three recommends, then p41. shown > 4 confirms the list was
        // replaced rather than appended to.
        server.advance(6 * 60);
        pullDown(activity.findViewById(R.id.refresh_layout));
        waitFor(() -> tip().startsWith("成功为您推荐了"));
        assertEquals("成功为您推荐了1条内容", tip());
        assertEquals(4, data().size());
        assertEquals("p41", data().get(3).hash_id);
        assertTrue(shown > 4);
    }

    /**
     * Each round remembers the current size, scrolls to the end and waits for the page to land or
     * for the no-more footer, then checks the footer again.
     */
    private void loadAllPages() {
        while (!footerText(list).equals("没有更多了")) {
            int before = data().size();
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            waitFor(() -> data().size() > before || footerText(list).equals("没有更多了"));
        }
    }

    @Test
    public void scrollingToTheEndLoadsPagesUntilTheLastOne() {
        startFeed();
        // The page after the first fails once and its retry is checked before the remaining pages
        // are loaded.
        failThenRetryNextPage(list, 10);
        loadAllPages();
        // 3 recommends, the 37 other posts, and the two cards.
        assertEquals(42, data().size());
    }

    /** Shows a channel's page and makes the list of the given channel the one the helpers read. */
    private void showChannel(int shown, int read) {
        // shown and read may differ, so a neighbouring page's list can be read while another page
        // is displayed. The ViewPager builds the pages next to the current one.
        ViewPager pager = activity.findViewById(R.id.home_vp_content);
        pager.setCurrentItem(shown);
        idle(300);
        // getView is non-null only once that fragment's view exists, which is why the pager is set
        // and idled first.
        list = ((HomePageChannelAdapter) pager.getAdapter()).getItem(read).getView().findViewById(R.id.rv_news);
    }

    private List<String> hashes() {
        List<String> hashes = new ArrayList<>();
        for (TimeLineData post : data()) {
            hashes.add(post.hash_id);
        }
        return hashes;
    }

    @Test
    public void eachChannelLoadsMoreFromItsOwnCursor() {
        startFeed();
        // 推荐 (channel 0) loads one more page, then 常州 is shown so that 视频 beside it makes its
        // first load.
        loadMore(list, 10);
        // 常州's neighbour, 视频, makes its first load while 常州 is shown.
        showChannel(1, 2);
        waitFor(() -> data().size() > 7);
        showChannel(0, 0);
        List<String> shown = hashes();
        loadMore(list, 10);
        // Back on 推荐, the next ten posts must all be new, so 视频's load did not move 推荐's cursor.
        assertTrue(Collections.disjoint(shown, hashes().subList(shown.size(), shown.size() + 10)));

        loadAllPages();
        List<String> recommend = hashes();
        showChannel(1, 1);
        loadMore(list, 10);
        // 常州 has only its first page. Loading more continues from its own cursor, so its whole
        // list equals the start of 推荐's fully loaded list.
        assertEquals(recommend.subList(0, data().size()), hashes());
    }

    @Test
    public void aFailedLoadShowsRetryAndAFailedRefreshKeepsTheList() {
        // Starting with a stale token makes the first load fail. The second child of fl_content is
        // treated as the state view, whose first child gets a click listener once the retry view
        // is up.
        LoginParamUtil.saveAuthorization("stale");
        activity = start(MainActivity.class, new Intent());
        list = activity.findViewById(R.id.rv_news);
        ViewGroup state = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.fl_content)).getChildAt(1);
        waitFor(() -> !list.isShown() && state.getChildCount() > 0 && state.getChildAt(0).hasOnClickListeners());

        state.getChildAt(0).performClick();
        waitFor(() -> data().size() > 7);
        assertTrue(list.isShown());

        // Saving the stale token again makes the refresh fail: the tip starts with 网络, and the
        // list and its loaded data stay on screen.
        LoginParamUtil.saveAuthorization("stale");
        pullDown(activity.findViewById(R.id.refresh_layout));
        waitFor(() -> tip().startsWith("网络"));
        assertTrue(list.isShown());
        assertTrue(data().size() > 7);
    }

    @Test
    public void aSecondTapOnHomeRefreshesWithATurningIcon() {
        startFeed();
        BottomBarItem home = activity.findViewById(R.id.main_tab_home);

        // Tapping the already selected home tab starts an animation on its icon and triggers a
        // refresh. When the refresh ends, the animation is cleared, the icon is back on
        // ic_tab_selected and the no-update tip shows.
        home.performClick();
        assertNotNull(home.getImageView().getAnimation());
        waitFor(() -> home.getImageView().getAnimation() == null);
        assertEquals(R.drawable.ic_tab_selected, shadowOf(home.getImageView().getDrawable()).getCreatedFromResId());
        assertEquals("暂无更新，请休息一会儿", tip());
    }

    @Test
    public void tappingAPostOpensItByType() {
        startFeed();
        // All pages are loaded first so that every post type used below is present.
        loadAllPages();
        Intent intent = tapRow(indexOfType(1));
        assertEquals(NewsDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(data().get(indexOfType(1)).hash_id, intent.getStringExtra("hashId"));

        intent = tapRow(indexOfType(4));
        assertEquals(VideoDetailActivity.class.getName(), intent.getComponent().getClassName());
        intent = tapRow(indexOfType(3));
        assertEquals(VideoDetailActivity.class.getName(), intent.getComponent().getClassName());
        intent = tapRow(indexOfType(2));
        assertEquals(ImageViewPagerActivity.class.getName(), intent.getComponent().getClassName());
        // The gallery receives all three image URLs of the type 2 post.
        assertEquals(3, intent.getStringArrayListExtra("mImageUrls").size());
        intent = tapRow(indexOfType(5));
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getStringExtra("url").endsWith("page/out21.html"));

        // Type 6 posts and the mini video card at row 5 start no activity; each shows a toast
        // instead, which for the card is its title.
        assertNull(tapRow(indexOfType(6)));
        assertEquals("暂无专题功能", lastToast());
        assertNull(tapRow(5));
        assertEquals("小视频", lastToast());
    }

    @Test
    public void tappingAMiniVideoPlaysItAndASwipeUpShowsTheNext() {
        startFeed();
        // The second thumbnail of the mini video card opens the vertical player already on page 1.
        ViewGroup thumbnails = row(list, 5).findViewById(R.id.mini_video_img_group);
        thumbnails.getChildAt(1).performClick();
        VerticalVideoActivity player = startNext(activity, VerticalVideoActivity.class);

        ViewPager pager = player.findViewById(R.id.verticalviewpager);
        assertEquals(1, pager.getCurrentItem());
        String url = server.url() + "video/" + data().get(5).mini_video.get(1).hash_id + ".mp4";
        JzvdStd shown = null;
        // The child whose left edge equals the pager's scroll offset is the page on screen,
        // because the ViewPager's child order need not match the page order.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                shown = (JzvdStd) pager.getChildAt(i);
            }
        }
        assertEquals(url, shown.jzDataSource.getCurrentUrl().toString());
        // An upward drag across the pager advances the player to the next video, item 2.
        drag(pager, 500, 1700, 200);
        idle(1000);
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void tappingARecommendedAccountOpensItsPage() {
        startFeed();
        ViewGroup cards = row(list, 7).findViewById(R.id.recommend_accounts_group);
        // Five accounts are expected; the test then taps the first and third cards.
        List<?> accounts = data().get(7).recommend_accounts;
        assertEquals(5, accounts.size());

        // The first card opens a2 by template 1. The follow button on the third card opens a4's
        // page as well.
        cards.getChildAt(0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(TheOtherHomePageActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("a2", intent.getStringExtra("hashId"));
        assertEquals(1, intent.getIntExtra("template", 0));

        cards.getChildAt(2).findViewById(R.id.item_recommend_account_follow_btn).performClick();
        idle(300);
        intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomePageActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("a4", intent.getStringExtra("hashId"));
    }
}

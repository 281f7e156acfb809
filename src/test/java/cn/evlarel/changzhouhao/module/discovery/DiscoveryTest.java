/*
 * Drives the discovery tab, account pages and category lists through real activities. It checks
 * what rows show, which activity a tap starts and with which extras, and how following, paging and
 * refreshing behave when the server accepts or rejects a request. openDiscovery logs in as demo,
 * starts MainActivity and keeps it in the main field, which the tap tests read to get the next
 * started intent. Errors come from saving a stale authorization, so the next request ends in an
 * error toast, and from failThenRetryNextPage for paging.
 */
package cn.evlarel.changzhouhao.module.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.evlarel.changzhouhao.AppTestBase;
import cn.evlarel.changzhouhao.R;
import cn.evlarel.changzhouhao.common.utils.LoginParamUtil;
import cn.evlarel.changzhouhao.common.widgets.refreshlayout.BGARefreshLayout;
import cn.evlarel.changzhouhao.module.MainActivity;
import cn.evlarel.changzhouhao.module.discovery.category.CategoryListActivity;
import cn.evlarel.changzhouhao.module.discovery.detail.DiscoveryDetailActivity;
import cn.evlarel.changzhouhao.module.discovery.homepage.HomePageActivity;
import cn.evlarel.changzhouhao.module.discovery.homepage.theother.TheOtherHomePageActivity;
import cn.evlarel.changzhouhao.module.home.image.ImageViewPagerActivity;
import cn.evlarel.changzhouhao.module.home.newsdetail.NewsDetailActivity;
import cn.evlarel.changzhouhao.network.model.entitys.TimeLineData;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The discovery tab and the account pages, from the app's start against the stand-in server.
 */
public class DiscoveryTest extends AppTestBase {

    /**
     * Set by openDiscovery; the tap tests ask its shadow for the intent the tapped row started.
     */
    private MainActivity main;

    /**
     * Switches to the discovery tab after login and waits for exactly three sections, which the
     * row indexes in the tests depend on. The 100 ms idle lets the tab switch settle before the
     * list is looked up.
     */
    private RecyclerView openDiscovery() {
        login("demo", "demo123");
        main = start(MainActivity.class, new Intent());
        main.findViewById(R.id.main_tab_discovery).performClick();
        idle(100);
        RecyclerView list = main.findViewById(R.id.rv_discoveries);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        return list;
    }

    /**
     * Reads back the drawable resource the ImageView was created from through its Robolectric
     * shadow, so a test can tell the ic_add icon from the ic_del icon.
     */
    private static int icon(View row, int id) {
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Starts an account page the way a row tap would, with the account's hashId and template
     * number as extras.
     */
    private <T extends android.app.Activity> T account(Class<T> type, String hash, int template) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type).putExtra("hashId", hash).putExtra("template", template));
    }

    /**
     * Scrolls to the last row to trigger a load, then waits until the footer is neither empty nor
     * 正在加载..., so the text returned is the settled state, such as 没有更多了.
     */
    private static String footer(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor(() -> !footerText(list).isEmpty() && !footerText(list).equals("正在加载..."));
        return footerText(list);
    }

    @Test
    public void theTabShowsSectionsOfMoreThanOneAccount() {
        RecyclerView list = openDiscovery();
        // Row 0 is the first section: its title, the first account's name and subscriber count,
        // and follow icons showing that its second account is followed (ic_del) and its third is
        // not (ic_add).
        View section = row(list, 0);
        assertEquals("政府号", text(section, R.id.discovery_title_tv));
        assertEquals("常州发布", text(section, R.id.row_one_title_tv));
        assertEquals("1200订阅", text(section, R.id.row_one_follow_tv));
        assertEquals(R.drawable.ic_del, icon(section, R.id.row_two_img_right));
        assertEquals(R.drawable.ic_add, icon(section, R.id.row_three_img_right));
        // The third section has two accounts; the fourth, with one, is left out.
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.discovery_row_three_rl).getVisibility());
    }

    @Test
    public void followingFromARowFollowsTheServer_butNotADefaultAccount() {
        RecyclerView list = openDiscovery();
        // The first account in the section is a default account, so unfollowing is refused at once
        // with a toast and no server round trip is awaited.
        tap(list, row(list, 0).findViewById(R.id.row_one_img_right));
        assertEquals("不能取关默认常州号", lastToast());

        // The icon flips only after the server's toast; the idle lets the row rebind before the
        // icon is read again.
        tap(list, row(list, 0).findViewById(R.id.row_two_img_right));
        waitForToast("取消关注成功");
        idle(100);
        assertEquals(R.drawable.ic_add, icon(row(list, 0), R.id.row_two_img_right));
        tap(list, row(list, 0).findViewById(R.id.row_two_img_right));
        waitForToast("关注成功");
        idle(100);
        assertEquals(R.drawable.ic_del, icon(row(list, 0), R.id.row_two_img_right));

        // A failed follow leaves the button for another try.
        LoginParamUtil.saveAuthorization("stale");
        // The stale token saved just above replaces the one the demo login stored, so this follow
        // request is the one that is rejected.
        tap(list, row(list, 0).findViewById(R.id.row_two_img_right));
        waitForToast("请求订阅数据出错");
        assertTrue(row(list, 0).findViewById(R.id.row_two_img_right).isEnabled());
    }

    @Test
    public void tappingAnAccountOpensItsPageByTemplate() {
        RecyclerView list = openDiscovery();
        // The first account opens HomePageActivity with hashId a1. The third account carries
        // template 2 and opens TheOtherHomePageActivity, so the template value chooses the page
        // class.
        tap(list, row(list, 0).findViewById(R.id.row_one_title_tv));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(HomePageActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("a1", intent.getStringExtra("hashId"));

        tap(list, row(list, 0).findViewById(R.id.row_three_title_tv));
        intent = shadowOf(main).getNextStartedActivity();
        assertEquals(TheOtherHomePageActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("template", 0));
    }

    @Test
    public void moreOpensEverySectionAtTheTappedOne() {
        RecyclerView list = openDiscovery();
        // The more link of the second section (index 1) opens the detail screen with all three
        // sections as tabs and the pager already on item 1.
        tap(list, row(list, 1).findViewById(R.id.discovery_more));
        DiscoveryDetailActivity detail = startNext(main, DiscoveryDetailActivity.class);
        TabLayout tabs = detail.findViewById(R.id.discovery_detail_tab_channel);
        assertEquals(3, tabs.getTabCount());
        assertEquals(1, ((ViewPager) detail.findViewById(R.id.discovery_detail_vp_content)).getCurrentItem());

        RecyclerView accounts = detail.findViewById(R.id.rv_discoveries_detail_list);
        // Waits for the list to be on screen as well as filled, then follows its first account and
        // expects the icon to turn to ic_del after the server confirms.
        waitFor(() -> accounts.isShown() && count(accounts) == 3);
        View row = row(accounts, 0);
        assertEquals("常州日报", text(row, R.id.detail_list_row_one_title_tv));
        tap(accounts, row.findViewById(R.id.detail_list_row_one_img_right));
        waitForToast("关注成功");
        idle(100);
        assertEquals(R.drawable.ic_del, icon(row(accounts, 0), R.id.detail_list_row_one_img_right));
    }

    @Test
    public void anAccountPageShowsItsHeaderAndOneTabPerCategory() {
        // Account a4 with template 3 opens HomePageActivity. The header is filled asynchronously,
        // so the test waits for the name before reading anything else.
        login("demo", "demo123");
        HomePageActivity page = account(HomePageActivity.class, "a4", 3);
        waitFor(() -> text(page, R.id.homepage_name).length() > 0);
        assertEquals("常州日报", text(page, R.id.homepage_name));
        // The summary joins the subscriber count and the post count with three spaces between
        // them.
        assertEquals("2300万订阅   发布4", text(page, R.id.homepage_summary_tv));
        TabLayout tabs = page.findViewById(R.id.homepage_tab_channel);
        // Two categories are shown as fixed tabs; account a7 below has five and switches to
        // scrollable mode.
        assertEquals(2, tabs.getTabCount());
        assertEquals(TabLayout.MODE_FIXED, tabs.getTabMode());
        assertEquals("头条", tabs.getTabAt(0).getText().toString());

        RecyclerView posts = page.findViewById(R.id.homepage_detail_rv_news);
        waitFor(() -> count(posts) == 2);
        // Two posts and a no-more footer: the first page already holds every post of this account.
        assertEquals("没有更多了", footer(posts));
        // The refresh's first page arrives, and the second, which it asks for at once, fails.
        Object shown = ((BaseQuickAdapter<?, ?>) posts.getAdapter()).getData();
        // The data list object is captured before the pull. Stepping until getData returns a
        // different object detects that the refresh replaced the list, which a wait on the count
        // could not show because the count stays at 2.
        pullDown(page.findViewById(R.id.homepage_detail_refresh_layout));
        stepUntil(() -> ((BaseQuickAdapter<?, ?>) posts.getAdapter()).getData() != shown);
        // The retried request after the refresh is expected to add nothing, since the account has
        // only two posts, as the assertion of 2 below confirms.
        failThenRetryNextPage(posts, 0);
        waitFor(() -> footerText(posts).equals("没有更多了"));
        // The refresh layout must come back to IDLE, so the failed second request does not leave
        // the refresh indicator running.
        waitFor(() -> ((BGARefreshLayout) page.findViewById(R.id.homepage_detail_refresh_layout)).getCurrentRefreshStatus()
                == BGARefreshLayout.RefreshStatus.IDLE);
        assertEquals(2, count(posts));

        row(posts, 0).performClick();
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), intent.getComponent().getClassName());

        // The follow button in the page header relies on the demo login made at the start of the
        // test.
        page.findViewById(R.id.homepage_focus_tv).performClick();
        waitForToast("关注成功");

        // A second account page, a7, is opened in the same test to check the tab mode when there
        // are five categories.
        HomePageActivity many = account(HomePageActivity.class, "a7", 3);
        TabLayout manyTabs = many.findViewById(R.id.homepage_tab_channel);
        waitFor(() -> manyTabs.getTabCount() == 5);
        assertEquals(TabLayout.MODE_SCROLLABLE, manyTabs.getTabMode());
    }

    @Test
    public void aTemplateOnePageHasCategoryTilesAndPagedPosts() {
        // No login is needed: account a2 with template 1 loads ten posts, four category tiles and
        // its title.
        TheOtherHomePageActivity page = account(TheOtherHomePageActivity.class, "a2", 1);
        RecyclerView posts = page.findViewById(R.id.other_rv_news);
        waitFor(() -> count(posts) == 10);
        ViewGroup tiles = page.findViewById(R.id.other_media_account_category_group);
        assertEquals(4, tiles.getChildCount());
        assertEquals("武进发布", text(page, R.id.other_homepage_title));
        // Paging past the first ten posts goes through one failed request and its retry.
        failThenRetryNextPage(posts, 4);

        // The gallery opens on the post, not the account.
        int gallery = 0;
        // Finds the first post of type 2 in the adapter data. The row is at gallery + 1 because
        // the adapter puts one row before its data. If no post has type 2, the loop runs past the
        // end and get throws.
        while (((TimeLineData) ((BaseQuickAdapter<?, ?>) posts.getAdapter()).getData().get(gallery)).type != 2) {
            gallery++;
        }
        row(posts, gallery + 1).performClick();
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(ImageViewPagerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("p14", intent.getStringExtra("mHashId"));

        // The first tile opens CategoryListActivity titled with that tile's category name.
        tiles.getChildAt(0).performClick();
        CategoryListActivity category = startNext(page, CategoryListActivity.class);
        assertEquals("新闻", text(category, R.id.category_tv_title));
    }

    @Test
    public void aFailedRefreshKeepsALoadedAccountList() {
        TheOtherHomePageActivity page = account(TheOtherHomePageActivity.class, "a2", 1);
        RecyclerView posts = page.findViewById(R.id.other_rv_news);
        waitFor(() -> count(posts) == 10);
        // The stale token makes the refresh fail: the error toast appears, but the ten loaded
        // posts stay on screen.
        LoginParamUtil.saveAuthorization("stale");
        pullDown(page.findViewById(R.id.other_refresh_layout));
        waitForToast("获取数据错误");
        assertTrue(posts.isShown());
    }

    @Test
    public void aTemplateTwoPageGroupsPostsUnderTheirCategories() {
        // Template 2 shows six rows in which category headings sit among the posts; rows 1 and 4
        // carry the two category titles.
        TheOtherHomePageActivity page = account(TheOtherHomePageActivity.class, "a3", 2);
        RecyclerView posts = page.findViewById(R.id.other_rv_news);
        waitFor(() -> count(posts) == 6);
        assertEquals("通知公告", text(row(posts, 1), R.id.tv_title_other_home));
        assertEquals("工作动态", text(row(posts, 4), R.id.tv_title_other_home));

        // Tapping a heading row opens the category list for that heading, which then loads its two
        // posts.
        row(posts, 4).performClick();
        CategoryListActivity category = startNext(page, CategoryListActivity.class);
        assertEquals("工作动态", text(category, R.id.category_tv_title));
        RecyclerView list = category.findViewById(R.id.category_rv_news);
        waitFor(() -> count(list) == 2);
    }

    @Test
    public void aCategoryListPagesUpToItsTotalPagesAndRefreshes() {
        // The category list takes the account hash, the category id, and the title text under the
        // collect extra.
        CategoryListActivity category = start(CategoryListActivity.class, new Intent(RuntimeEnvironment.getApplication(), CategoryListActivity.class)
                .putExtra("hashId", "a2").putExtra("categoryId", "21").putExtra("collect", "新闻"));
        RecyclerView list = category.findViewById(R.id.category_rv_news);
        waitFor(() -> count(list) == 10);
        // After the first ten rows, the next page fails once and is retried. The footer must then
        // read 没有更多了, showing that paging stopped at the category's total pages.
        failThenRetryNextPage(list, 2);
        assertEquals("没有更多了", footer(list));

        // Scrolls back to the top and idles before the pull, so the refresh gesture starts from
        // the head of the list; the reload then brings the list back to its first ten rows.
        list.scrollToPosition(0);
        idle(100);
        pullDown(category.findViewById(R.id.category_refresh_layout));
        waitFor(() -> count(list) == 10);
    }
}

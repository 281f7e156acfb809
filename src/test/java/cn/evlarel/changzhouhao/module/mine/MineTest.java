/*
 * Drives the app's mine screens under Robolectric: most tests log in as the demo user, start one
 * activity, wait for its labels or list to fill, and then assert counts, toasts, started intents
 * and the stored authorization. The login test starts as a guest and takes the token from there
 * through a failed and a successful login. The shared main field holds the MainActivity that
 * openMine opened, so the login and settings tests can check the mine tab after another activity
 * has changed the session. The list tests also page through failThenRetryNextPage and tap rows.
 */
package cn.evlarel.changzhouhao.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.evlarel.changzhouhao.AppTestBase;
import cn.evlarel.changzhouhao.R;
import cn.evlarel.changzhouhao.common.utils.LoginParamUtil;
import cn.evlarel.changzhouhao.module.MainActivity;
import cn.evlarel.changzhouhao.module.discovery.homepage.HomePageActivity;
import cn.evlarel.changzhouhao.module.home.newsdetail.NewsDetailActivity;
import cn.evlarel.changzhouhao.module.mine.browsing.BrowsingHistoryActivity;
import cn.evlarel.changzhouhao.module.mine.collect.CollectionActivity;
import cn.evlarel.changzhouhao.module.mine.comment.CommentActivity;
import cn.evlarel.changzhouhao.module.mine.follow.FollowActivity;
import cn.evlarel.changzhouhao.module.mine.login.LoginActivity;
import cn.evlarel.changzhouhao.module.mine.settings.SettingsActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The mine tab, login and settings, from the app's start against the stand-in server.
 */
public class MineTest extends AppTestBase {

    /**
     * Set only by openMine and read later in the same test, after login or logout in another
     * activity has updated the tab; it stays null in tests that never call openMine.
     */
    private MainActivity main;

    /**
     * Switches to the mine tab with a real click and then calls idle(100), so the tab's views are
     * in place before callers read them.
     */
    private MainActivity openMine() {
        main = start(MainActivity.class, new Intent());
        main.findViewById(R.id.main_tab_mine).performClick();
        idle(100);
        return main;
    }

    /**
     * An explicit intent with no extras, for screens that need none; screens that need a
     * channelCode are started directly with it instead.
     */
    private <T extends android.app.Activity> T open(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    @Test
    public void theTabShowsTheLoggedInUsersCounts() {
        login("demo", "demo123");
        openMine();
        // The nickname is waited for because the user info arrives later; once it shows, the
        // counts are read without waiting.
        waitFor(() -> text(main, R.id.mine_nickname).equals("小常"));
        assertEquals("3", text(main, R.id.mine_follow_num));
        assertEquals("12", text(main, R.id.mine_collect_num));
        assertEquals("3", text(main, R.id.mine_comment_num));
    }

    @Test
    public void loggingInStoresTheTokenAndShowsTheUser_aWrongPasswordDoesNot() {
        openMine();
        // No login has happened, so the token waited for here is the guest one; it is kept to show
        // that a wrong password leaves it in place and the right one replaces it.
        waitFor(() -> !LoginParamUtil.getAuthorization().isEmpty());
        String guest = LoginParamUtil.getAuthorization();
        main.findViewById(R.id.mine_avatar).performClick();
        // Tapping the avatar as a guest must start LoginActivity, which startNext takes from main.
        LoginActivity login = startNext(main, LoginActivity.class);

        ((EditText) login.findViewById(R.id.login_username_et)).setText("demo");
        ((EditText) login.findViewById(R.id.login_password_et)).setText("wrong");
        login.findViewById(R.id.login_bt).performClick();
        // A failed login shows only as a toast that starts with the failure text, so the token is
        // checked only after that toast appears.
        waitFor(() -> lastToast() != null && lastToast().startsWith("登录失败"));
        assertEquals(guest, LoginParamUtil.getAuthorization());

        ((EditText) login.findViewById(R.id.login_password_et)).setText("demo123");
        login.findViewById(R.id.login_bt).performClick();
        // A successful login finishes the activity; the collect count of 12 is then waited for,
        // since the still-open mine tab reloads after the token changes.
        waitFor(login::isFinishing);
        assertTrue(!guest.equals(LoginParamUtil.getAuthorization()));
        waitFor(() -> text(main, R.id.mine_collect_num).equals("12"));
        assertEquals("小常", text(main, R.id.mine_nickname));
    }

    @Test
    public void collectionsPageUpToTheirTotalAndOpenByType() {
        login("demo", "demo123");
        CollectionActivity collections = start(CollectionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CollectionActivity.class).putExtra("channelCode", "collect"));
        RecyclerView list = collections.findViewById(R.id.collection_rv_news);
        // Ten rows make the first page; the next page is then made to fail and is retried.
        waitFor(() -> count(list) == 10);
        failThenRetryNextPage(list, 2);

        row(list, 0).performClick();
        Intent intent = shadowOf(collections).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The detail screen gets channelCode Collection, not the collect code that the list itself
        // was started with.
        assertEquals("Collection", intent.getStringExtra("channelCode"));
    }

    @Test
    public void historyListsOpenedPostsPageByPage() {
        login("demo", "demo123");
        BrowsingHistoryActivity history = start(BrowsingHistoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BrowsingHistoryActivity.class).putExtra("channelCode", "browsing"));
        RecyclerView list = history.findViewById(R.id.history_rv_news);
        waitFor(() -> count(list) == 10);
        failThenRetryNextPage(list, 2);
        row(list, 1).performClick();
        // Tapping the second row gives a toast reading 1, and that toast is asserted instead of a
        // started activity.
        assertEquals("1", lastToast());
    }

    @Test
    public void followsListTheAccountsWithAToggle() {
        login("demo", "demo123");
        FollowActivity follows = open(FollowActivity.class);
        RecyclerView list = follows.findViewById(R.id.rv_mime_follow_list);
        waitFor(() -> count(list) == 3);

        // tap goes through the row's icon rather than performClick, so the RecyclerView's touch
        // listener handles it. Row 0 refuses at once with a toast, while row 1 unfollows only
        // after a request.
        tap(list, row(list, 0).findViewById(R.id.detail_list_row_one_img_right));
        assertEquals("不能取关默认常州号", lastToast());
        tap(list, row(list, 1).findViewById(R.id.detail_list_row_one_img_right));
        waitForToast("取消关注成功");
        idle(100);
        ImageView icon = row(list, 1).findViewById(R.id.detail_list_row_one_img_right);
        // After the unfollow, row 1's icon must be rebuilt from ic_add; this is checked through
        // the resource id that Robolectric records for the drawable.
        assertEquals(R.drawable.ic_add, shadowOf(icon.getDrawable()).getCreatedFromResId());

        row(list, 0).performClick();
        Intent intent = shadowOf(follows).getNextStartedActivity();
        assertEquals(HomePageActivity.class.getName(), intent.getComponent().getClassName());
        // Row 0 is still the first account after row 1 was unfollowed, and a click on it opens
        // that account's home page with hashId a1.
        assertEquals("a1", intent.getStringExtra("hashId"));
    }

    @Test
    public void myCommentsHaveSentAndReceivedTabs() {
        login("demo", "demo123");
        CommentActivity comments = open(CommentActivity.class);
        TabLayout tabs = comments.findViewById(R.id.comment_tab_channel);
        assertEquals("发出的评论", tabs.getTabAt(0).getText().toString());
        RecyclerView sent = comments.findViewById(R.id.mine_comment_list_rv_news);
        waitFor(() -> count(sent) == 3);
        // The like count of c2 (one like), not its reply count.
        assertEquals("1", text(row(sent, 2), R.id.tv_like_count));

        // Both pages use the same list id, so the received list is looked up inside the pager's
        // second child; comments.findViewById returned the sent one.
        ViewPager pager = comments.findViewById(R.id.comment_vp_content);
        pager.setCurrentItem(1);
        idle(300);
        RecyclerView received = (RecyclerView) ((android.view.ViewGroup) pager.getChildAt(1)).findViewById(R.id.mine_comment_list_rv_news);
        waitFor(() -> count(received) == 2);
        assertEquals("常州读者", text(row(received, 0), R.id.tv_name));
        // Scrolling to the last adapter position brings the load-more footer into view; after two
        // rows it is at index 2 and must settle on the end text.
        received.scrollToPosition(received.getAdapter().getItemCount() - 1);
        waitFor(() -> "没有更多了".equals(((TextView) row(received, 2)).getText().toString()));

        // The refresh's first page arrives, and the second, which it asks for at once, fails.
        Object shown = ((BaseQuickAdapter<?, ?>) received.getAdapter()).getData();
        pullDown(pager.getChildAt(1).findViewById(R.id.mine_comment_list_refresh_layout));
        // The data is compared by identity: setNewData keeps the list it is given, so a different
        // object means the refreshed first page has been set.
        stepUntil(() -> ((BaseQuickAdapter<?, ?>) received.getAdapter()).getData() != shown);
        failThenRetryNextPage(received, 0);
        // Once the failed page has been retried, the footer must come back to the end text.
        waitFor(() -> footerText(received).equals("没有更多了"));
    }

    @Test
    public void settingsCleanTheCacheAndLogOut() throws IOException {
        login("demo", "demo123");
        openMine();
        waitFor(() -> text(main, R.id.mine_nickname).equals("小常"));
        // A 4096-byte file in the cache dir makes the cache non-empty, so the settings label must
        // show a K size that starts with a non-zero digit.
        try (FileOutputStream out = new FileOutputStream(new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.tmp"))) {
            out.write(new byte[4096]);
        }
        SettingsActivity settings = open(SettingsActivity.class);
        assertTrue(text(settings, R.id.mine_clean_sub_tv).matches("[1-9][0-9.]*K"));
        assertEquals("版本号：1.0.0", text(settings, R.id.mine_upgrade_sub_tv));

        settings.findViewById(R.id.mine_clean_rl).performClick();
        waitForToast("清理完成");
        // Cleaning empties the cache, so the label drops to 0B.
        assertEquals("0B", text(settings, R.id.mine_clean_sub_tv));

        settings.findViewById(R.id.mine_exit_rl).performClick();
        waitForToast("退出登录成功");
        // Logout clears the stored authorization to an empty string, and the still-open mine tab
        // falls back to the default name and a zero count, read without waiting.
        assertEquals("", LoginParamUtil.getAuthorization());
        assertEquals("常州号", text(main, R.id.mine_nickname));
        assertEquals("0", text(main, R.id.mine_collect_num));
    }
}

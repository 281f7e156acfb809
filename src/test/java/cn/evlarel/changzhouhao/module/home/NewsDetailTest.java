/*
 * Opens post detail screens directly with an intent and checks what they show and how their
 * actions reach the server. The actions covered are follow, like, collect, share, comment, report
 * and comment likes, along with related posts, scrolling, back navigation, the image gallery, the
 * video player and the web page screen. open starts the activity, waits for the title, then calls
 * the header WebView client's onPageFinished itself, because Robolectric's WebView does not finish
 * a page load on its own. Tests that act on a post log in first as demo or reader.
 */
package cn.evlarel.changzhouhao.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import cn.evlarel.changzhouhao.AppTestBase;
import cn.evlarel.changzhouhao.R;
import cn.evlarel.changzhouhao.module.MainActivity;
import cn.evlarel.changzhouhao.module.home.image.ImageViewPagerActivity;
import cn.evlarel.changzhouhao.module.home.newsdetail.NewsDetailActivity;
import cn.evlarel.changzhouhao.module.home.report.ReportActivity;
import cn.evlarel.changzhouhao.module.home.video.VideoDetailActivity;
import cn.evlarel.changzhouhao.module.home.webview.WebViewActivity;
import cn.evlarel.changzhouhao.network.model.entitys.TimeLineDetail.TimeLineDetailBean.CommentsBean.CommentsDataBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.jzvd.JzvdStd;

/**
 * A post's detail and the screens it opens: NewsDetailActivity through DetailBaseActivity and
 * DetailBasePresenter, ReportActivity and the gallery, against the stand-in server.
 */
public class NewsDetailTest extends AppTestBase {

    /**
     * Every detail intent carries channelCode recommend and position 0 alongside the post hash.
     */
    private static Intent detail(Class<?> type, String hash) {
        return new Intent(RuntimeEnvironment.getApplication(), type)
                .putExtra("channelCode", "recommend").putExtra("position", 0).putExtra("hashId", hash);
    }

    private NewsDetailActivity open(String hash) {
        return open(NewsDetailActivity.class, hash);
    }

    /**
     * Generic so that VideoDetailActivity, a NewsDetailActivity subclass, opens the same way.
     */
    private <T extends NewsDetailActivity> T open(Class<T> type, String hash) {
        T activity = start(type, detail(type, hash));
        TextView title = activity.findViewById(R.id.header_tv_title);
        waitFor(() -> title.getText().length() > 0);
        WebView web = activity.findViewById(R.id.header_wv_content);
        // Fires onPageFinished on the WebViewClient the activity installed; the 100 ms idle lets
        // any work it posts run before the test continues.
        shadowOf(web).getWebViewClient().onPageFinished(web, null);
        idle(100);
        return activity;
    }

    @SuppressWarnings("unchecked")
    private static List<CommentsDataBean> comments(NewsDetailActivity activity) {
        RecyclerView list = activity.findViewById(R.id.rv_comment);
        return ((BaseQuickAdapter<CommentsDataBean, ?>) list.getAdapter()).getData();
    }

    @Test
    public void anArticleShowsItsHeaderTagsRelatedPostsAndComments() {
        NewsDetailActivity activity = open("p15");

        assertEquals("常州发布：高铁站扩建", text(activity, R.id.header_tv_title));
        assertEquals("常州发布", text(activity, R.id.header_tv_author));
        WebView web = activity.findViewById(R.id.header_wv_content);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("高铁站扩建"));
        assertEquals("来源：常州日报", text(activity, R.id.detail_tag_source));
        assertEquals("常州发布授权转载", text(activity, R.id.detail_tag_statement));
        // The like count starts at zero for this post, which the liking test relies on for its
        // exact numbers.
        assertEquals("0人喜欢", text(activity, R.id.detail_tag_like));
        // Related posts load separately from the post, so the test waits until the third related
        // row becomes visible.
        waitFor(() -> activity.findViewById(R.id.related_row_three_rl).getVisibility() == View.VISIBLE);
        assertEquals(3, comments(activity).size());
        assertEquals("3", text(activity, R.id.tv_comment_count));
        RecyclerView list = activity.findViewById(R.id.rv_comment);
        assertTrue(list.isShown());

        View bar = activity.findViewById(R.id.ll_user);
        // The floating author bar starts hidden while the header's author block is on screen.
        assertFalse(bar.isShown());
        // The bar shows once the header's author block is scrolled past, not before.
        drag(list, 300, 1200, 1110);
        idle(500);
        // The short drag does not yet move the author block off screen, so the bar stays hidden;
        // the longer drag below does.
        assertFalse(bar.isShown());
        drag(list, 300, 1200, 300);
        idle(500);
        assertTrue(bar.isShown());
    }

    @Test
    public void aFailedLoadShowsRetryAndTheRelatedPostsError() {
        // p41 is published five minutes from now, so the post and its related posts fail alike.
        NewsDetailActivity activity = start(NewsDetailActivity.class, detail(NewsDetailActivity.class, "p41"));
        // The toast 未获取到相关新闻 is awaited as the sign that both loads have finished; the comment
        // list stays hidden.
        waitForToast("未获取到相关新闻");
        assertFalse(activity.findViewById(R.id.rv_comment).isShown());
        // The more sheet opens before the post has loaded.
        activity.findViewById(R.id.detail_setting_more).performClick();
        // The latest dialog is the more sheet just opened; it is dismissed so later lookups in
        // this test do not find it.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        // As on the home feed, the retry view lives in the second child of fl_content.
        ViewGroup state = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.fl_content)).getChildAt(1);
        waitFor(() -> state.getChildAt(0).hasOnClickListeners());
        // Advancing the server by six minutes passes p41's publish time, so the retry tap loads
        // the post.
        server.advance(6 * 60);
        state.getChildAt(0).performClick();
        waitFor(() -> text(activity, R.id.header_tv_title).length() > 0);
    }

    @Test
    public void followingTheAuthorToggles_butNotTheDefaultAccount() {
        login("demo", "demo123");
        NewsDetailActivity activity = open("p15");
        // p15's author is the default account, so following is refused locally; p33's author is
        // not, and two taps follow and then unfollow.
        activity.findViewById(R.id.header_tv_follow).performClick();
        assertEquals("默认媒体号无需操作。", lastToast());

        activity = open("p33");
        activity.findViewById(R.id.header_tv_follow).performClick();
        waitForToast("关注成功");
        activity.findViewById(R.id.header_tv_follow).performClick();
        waitForToast("取消关注成功");
    }

    @Test
    public void likingFollowsTheServersState() {
        login("demo", "demo123");
        NewsDetailActivity activity = open("p2");
        // The shown count follows each server answer: 0 to 1 on the first tap, back to 0 on the
        // second.
        activity.findViewById(R.id.detail_tag_like_rl).performClick();
        waitForToast("点赞成功");
        assertEquals("1人喜欢", text(activity, R.id.detail_tag_like));

        activity.findViewById(R.id.detail_tag_like_rl).performClick();
        waitForToast("取消点赞");
        assertEquals("0人喜欢", text(activity, R.id.detail_tag_like));
    }

    @Test
    public void collectingWorksFromTheTagBarTheToolbarAndTheMoreSheet() {
        login("demo", "demo123");
        MainActivity main = start(MainActivity.class, new Intent());
        // The mine tab is opened first so that its collect count of 12 is on screen. Collecting in
        // the detail activity then makes the still-running mine tab reload it to 13.
        main.findViewById(R.id.main_tab_mine).performClick();
        idle(100);
        waitFor(() -> text(main, R.id.mine_collect_num).equals("12"));
        NewsDetailActivity activity = open("p20");
        activity.findViewById(R.id.detail_tag_collect_rl).performClick();
        waitForToast("收藏成功");
        // The mine tab reloads its counts.
        waitFor(() -> text(main, R.id.mine_collect_num).equals("13"));

        // The toolbar collection button toggles the same state, so after the tag-bar collect it
        // now uncollects.
        activity.findViewById(R.id.detail_collection).performClick();
        waitForToast("取消收藏");

        activity.findViewById(R.id.detail_setting_more).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Collecting from the more sheet also closes the sheet.
        sheet.findViewById(R.id.dialog_collect_ll).performClick();
        waitForToast("收藏成功");
        assertFalse(sheet.isShowing());

        activity.findViewById(R.id.detail_tag_share_rl).performClick();
        idle(300);
        // The share toast is read after a fixed idle rather than awaited with waitForToast.
        assertEquals("分享成功", lastToast());
    }

    @Test
    public void aCommentIsSentWithItsNonceAndShowsUnderThePost() {
        login("reader", "reader123");
        NewsDetailActivity activity = open("p2");
        activity.findViewById(R.id.write_comment_tv).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // An empty comment is refused at once with a toast.
        sheet.findViewById(R.id.dialog_comment_bt).performClick();
        assertEquals("评论内容不能为空", lastToast());

        ((EditText) sheet.findViewById(R.id.dialog_comment_et)).setText("写得真好");
        sheet.findViewById(R.id.dialog_comment_bt).performClick();
        // A comment that is sent closes the sheet. Reopening p2 lists two comments with the new
        // one first, even though it is under review.
        waitForToast("评论成功，审核中...");
        assertFalse(sheet.isShowing());

        activity = open("p2");
        assertEquals(2, comments(activity).size());
        assertEquals("写得真好", comments(activity).get(0).content);
    }

    @Test
    public void aReportIsSentWithAReasonAndText() {
        login("reader", "reader123");
        NewsDetailActivity detail = open("p2");
        detail.findViewById(R.id.detail_setting_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_report_ll).performClick();
        ReportActivity report = startNext(detail, ReportActivity.class);
        ViewGroup reasons = report.findViewById(R.id.report_reason_group);
        // The report screen loads its reasons asynchronously; six rows are expected.
        waitFor(() -> reasons.getChildCount() == 6);

        ((EditText) report.findViewById(R.id.report_reason_et)).setText("标题与内容不符");
        report.findViewById(R.id.report_reason_bt).performClick();
        // With text typed but no reason chosen, submitting is refused with the 请输入内容后提交 toast.
        assertEquals("请输入内容后提交", lastToast());

        // Reasons 1 and 5 are picked, each followed by an idle so the selection applies, before
        // submitting succeeds.
        reasons.getChildAt(1).findViewById(R.id.item_report_reason_ll).performClick();
        idle(300);
        reasons.getChildAt(5).findViewById(R.id.item_report_reason_ll).performClick();
        idle(300);
        report.findViewById(R.id.report_reason_bt).performClick();
        waitForToast("举报成功");
    }

    @Test
    public void theScreenNavigates_relatedPostsBackAndTheCommentIcon() {
        NewsDetailActivity activity = open("p15");
        waitFor(() -> activity.findViewById(R.id.related_row_one_rl).getVisibility() == View.VISIBLE);
        // The first related row opens its post in a new NewsDetailActivity.
        activity.findViewById(R.id.related_row_one_rl).performClick();
        idle(300);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // p16 (a three-picture article) is p15's newest sibling at a1.
        assertEquals(NewsDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("p16", intent.getStringExtra("hashId"));

        // A long article: the comments start below the screen.
        activity.findViewById(R.id.header_wv_content).getLayoutParams().height = 3000;
        // requestLayout makes the forced 3000 px height take effect before child positions are
        // read.
        activity.findViewById(R.id.header_wv_content).requestLayout();
        idle(100);
        RecyclerView list = activity.findViewById(R.id.rv_comment);
        // Child 0 of the comment list is the post header, at the top until the comment icon is
        // tapped.
        assertEquals(0, list.getChildAt(0).getTop());
        // The comment icon scrolls the list until the header's top sits more than 3000 px above
        // the list.
        activity.findViewById(R.id.fl_comment_icon).performClick();
        idle(300);
        // The header scrolls away as far as the comments below it allow.
        assertTrue(list.getChildAt(0).getTop() < -3000);

        // Both the back icon and the system back press finish the screen.
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
        NewsDetailActivity other = open("p1");
        other.onBackPressed();
        assertTrue(other.isFinishing());
    }

    @Test
    public void likingACommentShowsItsNewCount() {
        login("demo", "demo123");
        NewsDetailActivity activity = open("p15");
        RecyclerView list = activity.findViewById(R.id.rv_comment);
        // The first comment's like count is shown on row 1, because row 0 of the list is the
        // header.
        CommentsDataBean first = comments(activity).get(0);
        int likes = first.like_count;
        View row = row(list, 1);
        assertEquals(String.valueOf(likes), text(row, R.id.tv_like_count));

        // Each tap goes through the list and waits for the server's toast: the count rises by one
        // on a like and returns to the start on the second tap.
        tap(list, row.findViewById(R.id.tv_like_count));
        waitForToast("点赞成功");
        assertEquals(String.valueOf(likes + 1), text(row(list, 1), R.id.tv_like_count));
        tap(list, row(list, 1).findViewById(R.id.tv_like_count));
        waitForToast("取消点赞");
        assertEquals(String.valueOf(likes), text(row(list, 1), R.id.tv_like_count));
    }

    @Test
    public void aGalleryPagesItsImagesAndActsOnThePost() {
        login("demo", "demo123");
        // The gallery takes the post hash, parallel URL and title lists, and starting counts. Its
        // title combines the page number, the total and that page's title, as in 1/2  城市夜景.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageViewPagerActivity.class)
                .putExtra("position", 0).putExtra("mHashId", "p14")
                .putStringArrayListExtra("mImageUrls", new ArrayList<>(Arrays.asList(server.url() + "img/a.png", server.url() + "img/b.png")))
                .putStringArrayListExtra("mImageTitles", new ArrayList<>(Arrays.asList("城市夜景", "运河灯会")))
                .putExtra("mCommentCount", 0).putExtra("mLikeCount", 0);
        ImageViewPagerActivity activity = start(ImageViewPagerActivity.class, intent);
        assertEquals("1/2  城市夜景", text(activity, R.id.image_tv_title));

        activity.findViewById(R.id.image_tv_like).performClick();
        waitForToast("点赞成功");
        // Liking from the gallery raises the like text from the starting 0 to 1.
        assertEquals("1", text(activity, R.id.image_tv_like));
        activity.findViewById(R.id.image_iv_collect).performClick();
        waitForToast("收藏成功");
        ((EditText) activity.findViewById(R.id.image_et_comment)).setText("好看");
        activity.findViewById(R.id.image_bt_comment).performClick();
        waitForToast("评论成功，审核中...");
        // The comment count rises to 1 once the comment is sent, even though the comment is under
        // review.
        assertEquals("1", text(activity, R.id.image_tv_comment_count));

        android.support.v4.view.ViewPager pager = activity.findViewById(R.id.image_vp);
        pager.setCurrentItem(1);
        idle(300);
        assertEquals("2/2  运河灯会", text(activity, R.id.image_tv_title));
        View photo = pager.getChildAt(0).findViewById(R.id.pv_pic);
        // Child 0 of the pager is taken as the photo to tap; a single tap on a photo finishes the
        // gallery.
        tap(photo, 10, 10);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aVideoPostSetsUpItsVideoAndAWebLinkLoadsItsPage() {
        VideoDetailActivity video = open(VideoDetailActivity.class, "p13");
        JzvdStd player = video.findViewById(R.id.video_player);
        // The player URL is the server URL followed by video/, the post hash and .mp4.
        assertEquals(server.url() + "video/p13.mp4", player.jzDataSource.getCurrentUrl().toString());

        String url = server.url() + "page/out21.html";
        WebViewActivity web = start(WebViewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("url", url));
        // WebViewActivity loads the url extra exactly as given.
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}

package cn.evlarel.changzhouhao;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.evlarel.changzhouhao.common.constants.ConstantValues;
import cn.evlarel.changzhouhao.common.utils.LoginParamUtil;
import cn.evlarel.changzhouhao.common.utils.SPUtils;
import cn.evlarel.changzhouhao.network.NetworkManager;
import cn.evlarel.changzhouhao.network.model.LoginResponse;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Runs the app under Robolectric against a fresh stand-in server for each test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public abstract class AppTestBase {

    protected StubServer server;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startServer() throws IOException {
        server = StubServer.start(0);
        SPUtils.putString(ConstantValues.SP_SERVER_URL, server.url());
    }

    @After
    public void stopAll() {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            ActivityController<?> controller = controllers.get(i);
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        server.stop();
        EventBus.getDefault().removeAllStickyEvents();
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        idle(100);
        return controller.get();
    }

    /** Starts the activity that the given one asked for, checking its class. */
    protected <T extends Activity> T startNext(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
            fail("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        return start(type, intent);
    }

    /** Logs the device in as a seeded user through the app's own API. */
    protected void login(String username, String password) {
        LoginResponse response = NetworkManager.getInstance().getApiService().login(username, password).toBlocking().first();
        LoginParamUtil.saveAuthorization(response.meta.authorization.token);
        LoginParamUtil.saveDevicesID("test-device");
    }

    /** Lets the main looper and the app's clock run, so replies and delayed tasks arrive. */
    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    fail("condition not met in time");
                }
                idle(50);
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Runs the main thread's tasks one at a time until the condition holds, so that a test can act
     * between two of them.
     */
    protected static void stepUntil(Callable<Boolean> condition) {
        ShadowPausedLooper looper = Shadow.extract(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 15000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    fail("condition not met in time");
                }
                if (looper.isIdle()) {
                    Thread.sleep(5);
                }
                looper.runOneTask();
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(lastToast()));
    }

    /** Taps a view inside a list row, as a finger would, so touch listeners see it. */
    protected static void tap(RecyclerView list, View child) {
        int[] listAt = new int[2];
        int[] childAt = new int[2];
        list.getLocationInWindow(listAt);
        child.getLocationInWindow(childAt);
        tap(list, childAt[0] - listAt[0] + child.getWidth() / 2f, childAt[1] - listAt[1] + child.getHeight() / 2f);
    }

    /** Touches a view at a point of its own and lifts the finger, then lets the tap's work run. */
    protected static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle(300);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Drags the content of a refresh layout down and lets go. */
    protected static void pullDown(View layout) {
        drag(layout, 200, 100, 700);
    }

    /** Drags a finger straight up or down over a view at one pixel a millisecond, and lifts it. */
    protected static void drag(View view, float x, int fromY, int toY) {
        long now = SystemClock.uptimeMillis();
        int step = toY > fromY ? 30 : -30;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, fromY, 0));
        for (int y = fromY + step; step > 0 ? y <= toY : y >= toY; y += step) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + Math.abs(y - fromY), MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + Math.abs(toY - fromY) + 100, MotionEvent.ACTION_UP, x, toY, 0));
    }

    /** The number of items in a list's adapter, header and footer rows not counted. */
    protected static int count(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** Scrolls to the end of a list and waits for the given number of items to be added. */
    protected static void loadMore(RecyclerView list, int more) {
        int before = count(list);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor(() -> count(list) == before + more);
    }

    /** The text of a list's footer row while it is laid out, or "". */
    protected static String footerText(RecyclerView list) {
        View footer = list.getLayoutManager().findViewByPosition(list.getAdapter().getItemCount() - 1);
        return footer instanceof TextView ? ((TextView) footer).getText().toString() : "";
    }

    /**
     * Lets the list's next page fail, as a dropped connection would, through a token that the
     * server does not know. Once the footer says so, the device's token is put back and the footer
     * tapped, and the page's items are awaited.
     */
    protected static void failThenRetryNextPage(RecyclerView list, int more) {
        String authorization = LoginParamUtil.getAuthorization();
        LoginParamUtil.saveAuthorization("stale");
        int before = count(list);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor(() -> footerText(list).equals("加载失败，点击重试"));
        SPUtils.putString(ConstantValues.SP_AUTHORIZATION, authorization);
        list.getLayoutManager().findViewByPosition(list.getAdapter().getItemCount() - 1).performClick();
        waitFor(() -> count(list) == before + more && !footerText(list).equals("加载失败，点击重试"));
    }

    protected static View row(RecyclerView list, int adapterPosition) {
        list.scrollToPosition(adapterPosition);
        idle(100);
        return list.findViewHolderForAdapterPosition(adapterPosition).itemView;
    }
}

package cn.evlarel.changzhouhao.common.utils;

import android.os.Looper;
import android.support.v4.content.ContextCompat;

import cn.evlarel.changzhouhao.CZhaoApp;

/**
 * description: 资源与主线程相关工具类
 */
public class UIUtils {

    public static String getString(int resId) {
        return CZhaoApp.getContext().getString(resId);
    }

    public static String[] getStringArr(int resId) {
        return CZhaoApp.getContext().getResources().getStringArray(resId);
    }

    public static int getColor(int colorId) {
        return ContextCompat.getColor(CZhaoApp.getContext(), colorId);
    }

    public static int dip2Px(int dip) {
        return ScreenUtils.dip2px(CZhaoApp.getContext(), dip);
    }

    /**
     * Runs the task on the main thread after delayMillis.
     */
    public static void postTaskDelay(Runnable task, int delayMillis) {
        CZhaoApp.getMainHandler().postDelayed(task, delayMillis);
    }

    /**
     * Runs the task on the main thread: at once when called there, otherwise posted.
     */
    public static void postTaskSafely(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            CZhaoApp.getMainHandler().post(task);
        }
    }
}

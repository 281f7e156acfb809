/*
 * Reads the screen size in pixels from the app-wide context's display metrics and converts dp to
 * pixels.
 */
package cn.evlarel.changzhouhao.common.utils;

import android.content.Context;

import cn.evlarel.changzhouhao.CZhaoApp;

/**
 * description: 屏幕尺寸工具类
 */
public class ScreenUtils {

    public static int getScreenWidth() {
        return CZhaoApp.getContext().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return CZhaoApp.getContext().getResources().getDisplayMetrics().heightPixels;
    }

    public static int dip2px(Context context, int dip) {
        // Adding 0.5 rounds to the nearest pixel: 10 dip at density 2.75 is 27.5, giving 28.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}

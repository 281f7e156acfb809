package com.sunfusheng.util;

import android.content.Context;

/**
 * Stand-in for the unserved GlideImageView library's helpers: the window height in pixels.
 */
public class Utils {

    public static int getWindowHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}

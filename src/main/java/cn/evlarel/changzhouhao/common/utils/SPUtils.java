/*
 * Reads and writes strings and longs in the single private preferences file "config" through the
 * app-wide context, so CZhaoApp.onCreate must have run first; writes use apply, which updates
 * memory at once and saves to disk in the background.
 */
package cn.evlarel.changzhouhao.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import cn.evlarel.changzhouhao.CZhaoApp;

/**
 * description: SharedPreferences 工具类，所有值存于同一文件
 */
public class SPUtils {

    private static SharedPreferences getSp() {
        return CZhaoApp.getContext().getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        getSp().edit().putString(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return getSp().getString(key, defValue);
    }

    public static void putLong(String key, long value) {
        getSp().edit().putLong(key, value).apply();
    }

    public static long getLong(String key, long defValue) {
        return getSp().getLong(key, defValue);
    }
}

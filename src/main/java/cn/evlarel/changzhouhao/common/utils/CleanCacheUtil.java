/*
 * Measures and empties the app's internal and external cache directories by walking each tree
 * recursively; a null external directory counts as empty, and the two root directories themselves
 * are kept.
 */
package cn.evlarel.changzhouhao.common.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * description: 缓存大小与清理，覆盖内部与外部缓存目录
 */
public class CleanCacheUtil {

    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir());
        size += getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static void deleteContents(File dir) {
        // listFiles gives null for a plain file or an unreadable directory, which ends the
        // recursion; each child is emptied first because a directory can only be deleted once it
        // is empty.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            deleteContents(child);
            child.delete();
        }
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * A size as text: bytes below 1K ("0B" for nothing), otherwise K, M or G with two decimals.
     */
    private static String getFormatSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"K", "M", "G"};
        // Example: 1536 bytes gives 1.5 and "1.50K"; 5242880 bytes is divided once more to 5.0 and
        // gives "5.00M". The loop stops at G, so anything larger stays in G.
        double value = size / 1024.0;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit];
    }
}

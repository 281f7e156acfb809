/*
 * Loads images into ImageViews through GlideApp in four variants: fit-centered with a default
 * placeholder, fit-centered with full disk caching, rounded corners, and circle crop. Each method
 * wraps a non-empty URL in MyGlideUrl and passes an empty or null URL through unchanged. It then
 * sets the placeholder, turns off Glide's animation and loads into the view.
 */
package cn.evlarel.changzhouhao.common.utils.glide;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.evlarel.changzhouhao.R;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.sunfusheng.progress.GlideApp;

public class GlideUtils {

    /**
     * 加载图片
     *
     * @param context 上下文
     * @param url  图片url
     * @param iv  控件
     * @param error 占位图片，为0时使用默认图
     */
    public static void load(Context context, String url, ImageView iv, int error) {
        // Only this method swaps a zero placeholder for ic_default; the other methods pass error
        // on as given.
        if (error == 0) {
            error = R.drawable.ic_default;
        }

        Object glideUrl = null;
        // An empty or null url goes to Glide as is, so no MyGlideUrl is ever built from it.
        if (TextUtils.isEmpty(url)){
            glideUrl = url;
        }else {
            glideUrl = new MyGlideUrl(url);
        }

        // The placeholder shows while loading, and fitCenter scales the image to fit inside the
        // view while keeping its aspect ratio.
        GlideApp.with(context)
                .load(glideUrl)
                .placeholder(error)            // 加载时显示图片
                .dontAnimate()
                .fitCenter()                  // 避免图片变形
                .into(iv);
    }

    /**
     * 从网络加载图片，磁盘缓存完整尺寸图
     *
     */
    public static void loadImageDiskCache(Context mContext, ImageView imageView, String url, int error) {

        Object glideUrl = null;
        if (TextUtils.isEmpty(url)){
            glideUrl = url;
        }else {
            glideUrl = new MyGlideUrl(url);
        }

        // DiskCacheStrategy.ALL keeps both the source data and the decoded, transformed result in
        // the disk cache.
        GlideApp.with(mContext)
                .load(glideUrl)
                .placeholder(error)
                .dontAnimate()
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /**
     * 加载图片，处理为圆角图片
     *
     * @param context 上下文
     * @param iv  控件
     * @param url 图片url
     * @param error 占位图片
     */
    public static void loadRounded(Context context, ImageView iv, String url, int error) {
        Object glideUrl = null;
        if (TextUtils.isEmpty(url)){
            glideUrl = url;
        }else {
            glideUrl = new MyGlideUrl(url);
        }

        // RoundedCorners takes its radius in pixels, so the corners are 40 px whatever the screen
        // density.
        GlideApp.with(context)
                .load(glideUrl)
                .placeholder(error)
                .dontAnimate()
                .transform(new RoundedCorners(40))
                .into(iv);
    }

    /**
     * 加载圆形图片
     *
     * @param context 上下文
     * @param url  图片url
     * @param iv  控件
     * @param error 占位图片
     */
    public static void loadCircle(Context context, String url, ImageView iv, int error) {

        Object glideUrl = null;
        if (TextUtils.isEmpty(url)){
            glideUrl = url;
        }else {
            glideUrl = new MyGlideUrl(url);
        }

        GlideApp.with(context)
                .load(glideUrl)
                .placeholder(error)
                .dontAnimate()
                .transform(new CircleCrop())        //圆形
                .into(iv);
    }
}

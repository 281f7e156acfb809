package com.sunfusheng;

import android.widget.ImageView;

import com.sunfusheng.progress.OnProgressListener;

/**
 * Stand-in for the unserved GlideImageView library's loader. Glide's default fetcher reports no
 * download progress, so the listener hears only the start (0 %); the caller's Glide listener ends
 * the progress display when the image is ready.
 */
public class GlideImageLoader {

    public static GlideImageLoader create(ImageView imageView) {
        return new GlideImageLoader();
    }

    public GlideImageLoader listener(Object url, OnProgressListener listener) {
        if (listener != null) {
            listener.onProgress(false, 0, 0, -1);
        }
        return this;
    }
}

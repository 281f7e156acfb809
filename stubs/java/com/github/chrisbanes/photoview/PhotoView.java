package com.github.chrisbanes.photoview;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the unserved PhotoView library: an image view that reports taps on the photo. The
 * library's pinch zoom is not rebuilt.
 */
public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPhotoTapListener(final OnPhotoTapListener listener) {
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, android.view.MotionEvent event) {
                if (event.getActionMasked() == android.view.MotionEvent.ACTION_UP && getWidth() > 0 && getHeight() > 0) {
                    listener.onPhotoTap(PhotoView.this, event.getX() / getWidth(), event.getY() / getHeight());
                }
                return true;
            }
        });
    }
}

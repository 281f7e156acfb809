package com.github.chrisbanes.photoview;

import android.widget.ImageView;

/**
 * Stand-in for the unserved PhotoView library: told of a tap on the photo, at x and y as fractions
 * of the view's size.
 */
public interface OnPhotoTapListener {
    void onPhotoTap(ImageView view, float x, float y);
}

package com.ms.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Stand-in for the unserved banner library's page animations: Scale shrinks the pages beside the
 * current one.
 */
public class Transformer {

    public static final Class<? extends ViewPager.PageTransformer> Scale = ScaleTransformer.class;

    public static class ScaleTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            float scale = 1 - Math.min(1, Math.abs(position)) * 0.15f;
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }
}

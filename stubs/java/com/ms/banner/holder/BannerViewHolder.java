package com.ms.banner.holder;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the unserved banner library: makes and fills the view of one banner page.
 */
public interface BannerViewHolder<T> {
    View createView(Context context);

    void onBind(Context context, int position, T data);
}

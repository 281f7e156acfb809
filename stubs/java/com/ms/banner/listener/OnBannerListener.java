package com.ms.banner.listener;

/**
 * Stand-in for the unserved banner library: told of a tap on a banner page.
 */
public interface OnBannerListener {
    void onBannerClick(int position);
}

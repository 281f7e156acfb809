package com.ms.banner.holder;

/**
 * Stand-in for the unserved banner library: makes one view holder per banner page.
 */
public interface HolderCreator<VH extends BannerViewHolder> {
    VH createViewHolder();
}

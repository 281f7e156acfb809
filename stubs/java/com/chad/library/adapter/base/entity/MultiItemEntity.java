package com.chad.library.adapter.base.entity;

/**
 * Stand-in for the unserved BaseRecyclerViewAdapterHelper 2.x entity type: a row that names its
 * own item type.
 */
public interface MultiItemEntity {
    int getItemType();
}

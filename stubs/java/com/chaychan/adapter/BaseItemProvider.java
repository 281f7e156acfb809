package com.chaychan.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Stand-in for the unserved MultipleItemRvAdapter library's provider: draws the rows of one view
 * type. mContext is the context of the row's view, set before each convert.
 */
public abstract class BaseItemProvider<T, V extends BaseViewHolder> {

    public Context mContext;

    public abstract int viewType();

    public abstract int layout();

    public abstract void convert(V helper, T data, int position);
}

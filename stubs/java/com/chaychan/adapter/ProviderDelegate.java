package com.chaychan.adapter;

import android.util.SparseArray;

/**
 * Stand-in for the unserved MultipleItemRvAdapter library's registry of providers by view type.
 */
public class ProviderDelegate {

    private final SparseArray<BaseItemProvider> mItemProviders = new SparseArray<>();

    public void registerProvider(BaseItemProvider provider) {
        mItemProviders.put(provider.viewType(), provider);
    }

    public SparseArray<BaseItemProvider> getItemProviders() {
        return mItemProviders;
    }
}

/*
 * Every MediaAccountData row is shown with one view type, TYPE_ONE. Its layout and binding are
 * handed to a DetailListItemOneProvider, which receives the channel code the adapter was built
 * with.
 */
package cn.evlarel.changzhouhao.module.discovery.detail.detaillist;

import android.support.annotation.Nullable;

import cn.evlarel.changzhouhao.module.discovery.detail.detaillist.provider.DetailListItemOneProvider;
import cn.evlarel.changzhouhao.network.model.entitys.MediaAccountData;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.MultipleItemRvAdapter;

import java.util.List;

/**
 * 把 item 布局交由对应的 ItemProvider 去管理，对不同产品定制 item 是十分方便好用的。
 */
public class DetailListAdapter extends MultipleItemRvAdapter<MediaAccountData, BaseViewHolder> {

    /**
     * This value must match what the registered provider returns from viewType(); the adapter and
     * the provider are linked only through this number.
     */
    public static final int TYPE_ONE = 100;

    private String mChannelCode;

    public DetailListAdapter(String channelCode, @Nullable List<MediaAccountData> data) {
        super(data);

        // The field is set before finishInitialize because registerItemProvider builds the
        // provider from mChannelCode; set after it, the provider would get null.
        mChannelCode = channelCode;
        finishInitialize();
    }

    @Override
    protected int getViewType(MediaAccountData mediaAccountData) {
        // The type is the same whatever the item contains, so only one provider is needed.
        return TYPE_ONE;
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new DetailListItemOneProvider(mChannelCode));
    }
}

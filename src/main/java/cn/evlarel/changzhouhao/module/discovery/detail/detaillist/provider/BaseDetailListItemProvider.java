package cn.evlarel.changzhouhao.module.discovery.detail.detaillist.provider;

import android.text.TextUtils;

import cn.evlarel.changzhouhao.network.model.entitys.MediaAccountData;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;

/**
 * 需要注意的是那个 convert 方法，它会在 BaseProviderDelegate 的 convert 方法里面被回调。
 * <p>
 * BaseItemProvider 是 ItemProvider 的基类，供我们继承
 */
public abstract class BaseDetailListItemProvider extends BaseItemProvider<MediaAccountData, BaseViewHolder> {

    /**
     * This value is only checked for emptiness and is never used in the binding itself.
     */
    private String mChannelCode;

    public BaseDetailListItemProvider(String channelCode) {
        mChannelCode = channelCode;
    }

    /**
     * BaseViewHolder vh 此处的 helper 是BaseViewHolder 派生出来的子类
     * 里面自动缓存了 item 布局里面的 View 控件，无需声明 ViewHolder来管理控件了。直接通过 id 来设置子 View 的显示数据
     * 无需手动去强转，优美简洁
     *
     * @param helper  BaseViewHolder
     * @param data    就是那个泛型 T data，单个实体对象
     * @param postion RecyclerView 指定位置的 Item
     */
    @Override
    public void convert(BaseViewHolder helper, MediaAccountData data, int postion) {
        // With a null or empty channel code setData is never called, so no row gets its title,
        // count or icons.
        if (TextUtils.isEmpty(mChannelCode)) return;
        setData(helper, data);
    }

    /**
     * 由子类去实现的数据绑定，供 convert 方法调用
     *
     * @param helper BaseViewHolder
     * @param data   单个媒体号实体对象
     */
    protected abstract void setData(BaseViewHolder helper, MediaAccountData data);
}

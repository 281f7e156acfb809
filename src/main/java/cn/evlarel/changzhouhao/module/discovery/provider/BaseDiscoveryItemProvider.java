/*
 * Adapts the multi-type list provider contract to discovery rows: convert drops the position and
 * hands the holder and item to setData, which each subclass implements to fill its own layout.
 */
package cn.evlarel.changzhouhao.module.discovery.provider;

import cn.evlarel.changzhouhao.network.model.entitys.DiscoveryData;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;

/**
 * RecyclerView Item一级接口与扩展接口
 */

public abstract class BaseDiscoveryItemProvider extends BaseItemProvider<DiscoveryData, BaseViewHolder> {

    @Override
    public void convert(BaseViewHolder helper, DiscoveryData data, int position) {
        setData(helper, data);
    }

    /**
     * 二级接口 对数据进行封装
     * @param helper
     * @param bean
     */
    protected abstract void setData(BaseViewHolder helper, DiscoveryData bean);
}

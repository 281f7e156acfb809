/*
 * Describes one channel entry for a multi-type list: a title, channelCode and sectionId plus an
 * itemType that a BaseRecyclerViewAdapterHelper multi-item adapter reads through getItemType to
 * pick a view type. Implementing Serializable lets the object be put into an Intent extra or
 * Bundle.
 */
package cn.evlarel.changzhouhao.network.model.entitys;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class DiscoveryChannel implements MultiItemEntity, Serializable {

    /**
     * The four type constants run from 1 to 4; itemType is meant to hold one of them, but neither
     * constructor nor setter checks the value.
     */
    public static final int TYPE_ZHENGFUHAO = 1;
    public static final int TYPE_MEITIHAO = 2;
    public static final int TYPE_SHANWUHAO = 3;
    public static final int TYPE_SHETUANHAO = 4;

    public int itemType;
    public String title;
    public String channelCode;
    public String sectionId;


    /**
     * Defaults the item type to TYPE_ZHENGFUHAO, so every channel built this way reports view type
     * 1.
     */
    public DiscoveryChannel(String title, String channelCode, String sectionId) {
        this(TYPE_ZHENGFUHAO, title, channelCode, sectionId);
    }

    public DiscoveryChannel(int type, String title, String channelCode, String sectionId) {
        this.title = title;
        this.channelCode = channelCode;
        this.sectionId = sectionId;
        this.itemType = type;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Changing itemType after the item is in an adapter changes the view type reported the next
     * time the adapter calls getItemType.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }


}

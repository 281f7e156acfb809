package cn.evlarel.changzhouhao.common.listener;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 频道拖拽接口
 */
public interface OnChannelDragListener extends OnChannelListener {
    /** 拖拽开始 */
    void onStarDrag(BaseViewHolder baseViewHolder);
}

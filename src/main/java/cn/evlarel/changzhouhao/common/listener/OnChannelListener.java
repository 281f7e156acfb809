package cn.evlarel.changzhouhao.common.listener;

/**
 * description: 频道监听接口
 * 我的频道集合与其他频道集合都需要监听
 */
public interface OnChannelListener {
    /** 移动到我的频道 */
    void onMoveToMyChannel(int starPos, int endPos);
    /** 移动到其他频道 */
    void onMoveToOtherChannel(int starPos, int endPos);
    /** item之间的相互移动 */
    void onItemMove(int starPos, int endPos);
}

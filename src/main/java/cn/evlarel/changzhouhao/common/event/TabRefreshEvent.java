/*
 * Carries the tapped tab's channel code, whether it is the home tab, and the tab view itself, all
 * fixed at construction, so a subscriber can refresh the matching channel and reach the tab's
 * icon.
 */
package cn.evlarel.changzhouhao.common.event;

import cn.evlarel.changzhouhao.common.widgets.bottombar.BottomBarItem;

/**
 * Posted when the selected bottom tab is tapped again: the channel on screen refreshes.
 */
public class TabRefreshEvent {

    private final String channelCode;
    private final boolean isHomeTab;
    private final BottomBarItem bottomBarItem;

    public TabRefreshEvent(String channelCode, boolean isHomeTab, BottomBarItem bottomBarItem) {
        this.channelCode = channelCode;
        this.isHomeTab = isHomeTab;
        this.bottomBarItem = bottomBarItem;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public boolean isHomeTab() {
        return isHomeTab;
    }

    public BottomBarItem getBottomBarItem() {
        return bottomBarItem;
    }
}

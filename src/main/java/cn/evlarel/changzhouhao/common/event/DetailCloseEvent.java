package cn.evlarel.changzhouhao.common.event;

/**
 * Posted sticky when a detail screen closes, naming the channel it was opened from.
 */
public class DetailCloseEvent {

    private final String channelCode;

    public DetailCloseEvent(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelCode() {
        return channelCode;
    }
}

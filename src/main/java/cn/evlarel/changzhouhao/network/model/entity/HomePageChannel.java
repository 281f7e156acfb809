package cn.evlarel.changzhouhao.network.model.entity;

/**
 * A pager tab: its title and the code its fragment loads.
 */
public class HomePageChannel {

    public String title;
    public String channelCode;

    public HomePageChannel(String title, String channelCode) {
        this.title = title;
        this.channelCode = channelCode;
    }
}

package cn.evlarel.changzhouhao.network.model.entity;

/**
 * A news item of the older feed (NewsResponse).
 */
public class News {

    public String title;
    public String tag;
    public boolean has_video;
    public int video_duration;
    public ImageEntity middle_image;
}

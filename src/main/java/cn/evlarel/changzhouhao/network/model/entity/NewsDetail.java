/*
 * Holds one article's title, source, url, content, flags and counters, plus media_user, a nested
 * record with the account's avatar_url, id, screen_name and an icon flag.
 */
package cn.evlarel.changzhouhao.network.model.entity;

public class NewsDetail {

    public boolean is_original;
    public String source;
    public String title;
    public String detail_source;
    public int video_play_count;
    public MediaUserBean media_user;
    public String url;
    public boolean is_pgc_article;
    public String content;
    /**
     * publish_time is an int, unlike the long create_time in Comment.
     */
    public int publish_time;


    public static class MediaUserBean {
        public String avatar_url;
        public String id;
        public boolean no_display_pgc_icon;
        public String screen_name;
    }

}

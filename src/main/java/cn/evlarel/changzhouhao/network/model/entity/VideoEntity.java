/*
 * Holds playback counters and flags for one video as ints, its video_id, a monitor URL string and
 * detail_video_large_image as a nested ImageEntity.
 */
package cn.evlarel.changzhouhao.network.model.entity;

import java.util.List;

public class VideoEntity {

    public int show_pgc_subscribe;
    public int direct_play;
    public String video_third_monitor_url;
    public int video_type;
    public int video_watching_count;
    public int video_watch_count;
    public int progress;
    public String video_id;
    public int group_flags;
    /**
     * video_url is declared List<?>, so each element must be checked or cast before use.
     */
    public List<?> video_url;
    public ImageEntity detail_video_large_image;
    public int video_preloading_flag;


}

/*
 * Holds a video's status, video_id, user_id, a double video_duration and video_list, which groups
 * Video entries in three fixed fields.
 */
package cn.evlarel.changzhouhao.network.model.entity;

public class VideoModel {

    public int status;
    public String video_id;
    public String user_id;
    public double video_duration;
    public VideoListBean video_list;

    /**
     * video_1, video_2 and video_3 are separate fields, so each one can be null independently and
     * must be checked on its own.
     */
    public static class VideoListBean {
        public Video video_1;
        public Video video_2;
        public Video video_3;


    }
}

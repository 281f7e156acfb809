/*
 * Holds one mini-video timeline entry: title, summary, time strings, type, view_count,
 * media_account, metas with a minivideo record, and thumbnails. toString renders it as JSON
 * through Gson. Nearly all account fields are Strings here, including follower_count and
 * is_default.
 */
package cn.evlarel.changzhouhao.network.model.entitys;

import com.google.gson.Gson;

import java.util.List;

public class TimeLineMiniVideoData {

    public String hash_id;
    public String title;
    public String sub_title;
    public String summary;


    public String published_at;
    public String human_published_at;
    public int type;

    public MediaAccountBean media_account;

    @Override
    public String toString() {
        // A new Gson is built per call, and null fields are left out by Gson's default.
        return new Gson().toJson(this);
    }

    public static class MediaAccountBean {

        public MediaAccountDataBean data;

        public static class MediaAccountDataBean {
            public String title;
            public String title_pinyin;
            public String summary;
            public String category_id;
            public String avatar;
            public String sort;
            public String status;
            public String template;
            public String follower_count;
            public String hash_id;
            public String is_default;
            public String bg_img;
            public String is_recommend;

        }

    }


    /**
     * view_count is a String here but an int in TimeLineData, so parse it before comparing or
     * summing.
     */
    public String view_count;

    public MetasBean metas;


    public static class MetasBean {

        public MiniVideoBean minivideo;
        public String template;
        public String video_source_src;
        public int list_template;
        public String out_link;
        public String live_source_src;
        public String recommend_end_time;
        public String recommend_hours;
        public List<MetasGallery> gallery;

        public static class MiniVideoBean {

            /**
             * This minivideo record has an id field, which the MiniVideoBean classes in
             * TimeLineData and TimeLineDetail do not have.
             */
            public String id;
            public String video_source_src;
            public String summary;

        }
    }

    public List<ThumbnailsBean> thumbnails;

    public static class ThumbnailsBean {
        public String id;
        public String src;
    }

}

/*
 * Holds one timeline entry: title and text, source, counters and switches as ints, time strings,
 * and nested records for metas, tags, system tags, thumbnails, favorite time and a media account.
 * It can also carry lists of mini-video entries and recommended accounts, reusing
 * TimeLineMiniVideoData and MediaAccountData. toString dumps the whole object tree as JSON through
 * Gson.
 */
package cn.evlarel.changzhouhao.network.model.entitys;

import com.google.gson.Gson;

import java.util.List;

public class TimeLineData {

    public String hash_id;
    public String title;
    /**
     * title_attr is typed Object, not TitleAttrBean, so its runtime shape must be checked before
     * use.
     */
    public Object title_attr;
    public String sub_title;

    public MetasBean metas;
    public String content;
    public String summary;


    public String source;
    public String source_link;
    public String author;


    /**
     * Counters and switches are ints, so they read 0 rather than null when never set.
     */
    public int view_count;

    public int comment_count;

    public int like_count;


    public int can_comment;
    public int can_like;
    public int can_share;
    public int is_recommend;


    public String published_at;

    public String human_published_at;

    public String created_at;

    public String updated_at;

    public int sort;

    public int show_comment;


    public int type;


    public String type_txt;

    public int status;


    public String status_txt;

    public SystemTagsBean system_tag;

    public TagsBean tags;

    public int unread_commend_count;

    public List<ThumbnailsBean> thumbnails;

    public FavoriteTimeBean favorite_time;

    /**
     * mini_video and recommend_accounts stay null until assigned, so check them before iterating.
     */
    public List<TimeLineMiniVideoData> mini_video;

    public List<MediaAccountData> recommend_accounts;

    @Override
    public String toString() {
        // Builds a new Gson per call and serializes the nested lists too, so output grows with
        // mini_video and recommend_accounts; null fields are omitted by Gson's default.
        return new Gson().toJson(this);
    }

    public static class FavoriteTimeBean {
        public String human_time;
        public String normal;
    }

    public static class SystemTagsBean {
        public List<SystemTagsDataBean> data;

        public static class SystemTagsDataBean {
            public String id;
            public String title;
            public String title_pinyin;
            public String attr;
            public String count;
        }
    }


    public static class TagsBean {
        public List<TagsDataBean> data;

        public static class TagsDataBean {
            public String id;
            public String title;
            public String title_pinyin;
            public String attr;
            public String count;
        }
    }

    public static class MetasBean {

        public MiniVideoBean minivideo;
        public String recommend_end_time;
        public String recommend_hours;
        public String show_recommend_end_time;
        public String show_recommend_hours;
        public String system_recommend_end_time;
        public String system_recomemnd_hours;
        public String template;
        public int list_template;
        public String out_link;
        public String live_source_src;
        public String video_source_src;
        public List<MetasGallery> gallery;

        public static class MiniVideoBean {
            public String video_srouce_src;
            public String summary;
        }
    }


    /**
     * id is a String here, while the data record in TimeLineDetail uses an int id.
     */
    public String id;


    public MediaAccountBean media_account;


    public static class MediaAccountBean {

        public MediaAccountDataBean data;

        public static class MediaAccountDataBean {
            public String avatar;
            public String bg_img;
            public String category_id;
            public String created_at;
            public int follow_state;
            /**
             * follow_state and follower_count are ints here, but follower_count is a String in the
             * account record of TimeLineMiniVideoData.
             */
            public int follower_count;
            public String hash_id;
            public int is_default;
            public int is_recommend;
            public String sort;
            public String status;
            public String summary;
            public String template;
            public String title;
            public String title_pinyin;

        }


    }



    public static class ThumbnailsBean {
        public String id;
        public String src;
    }

    public static class TitleAttrBean {
        public boolean bold;
        public String color;
    }

}

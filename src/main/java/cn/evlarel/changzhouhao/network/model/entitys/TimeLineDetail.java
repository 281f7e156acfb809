/*
 * Holds the full detail of one timeline entry under data: its text, source, counters and switches,
 * time strings and nested records. Beyond the fields of a timeline list entry, it adds
 * reader_status with like and collect states, system_sort, and comments, whose data list holds
 * comment records with author, content, counts and status. Ids are ints for the entry, tags and
 * system tags, but Strings for thumbnails and comments.
 */
package cn.evlarel.changzhouhao.network.model.entitys;

import java.util.List;

public class TimeLineDetail {

    /**
     * All content sits one level down in data, so callers read it through data and must check it
     * for null first.
     */
    public TimeLineDetailBean data;

    public static class TimeLineDetailBean {

        /**
         * id is an int and reads 0 when unset; hash_id is a separate String field beside it.
         */
        public int id;
        public String hash_id;
        public String title;
        /**
         * title_attr is typed Object, so its runtime shape must be checked before use.
         */
        public Object title_attr;
        public MetasBean metas;


        public String content;
        public String summary;
        public String sub_title;
        public String source;
        public String source_link;
        public String author;
        public int view_count;
        public int comment_count;
        public int like_count;
        public int can_comment;
        public int can_like;
        public int can_share;
        public int is_recomment;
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
        public int system_sort;


        /**
         * reader_status holds like_status and collect_status as ints, and both read 0 when never
         * set.
         */
        public ReaderStatusBean reader_status;
        public TagsBean tags;
        public SystemTagBean system_tag;
        public List<ThumbnailsBean> thumbnails;
        public CommentsBean comments;
        public MediaAccountBean media_account;


        public static class MediaAccountBean {

            public MediaAccountDataBean data;

            public static class MediaAccountDataBean {
                public String hash_id;
                public String title;
                public String title_pinyin;
                public String summary;
                /**
                 * category_id, sort, status and template are ints in this account record, whereas
                 * the account record in TimeLineData keeps them as Strings.
                 */
                public int category_id;
                public String avatar;
                public String bg_img;
                public int sort;
                public int status;
                public int template;
                public int follower_count;
                public int follow_state;
                public int is_default;
                public String created_at;
                public int is_recommend;
            }
        }

        public static class MetasBean {

            public String template;
            public String out_link;
            public int list_template;
            public String recommend_end_time;
            public String recommend_hours;
            public String video_source_src;
            public String live_source_src;
            public MiniVideoBean minivideo;
            public List<MetasGallery> gallery;

            public static class MiniVideoBean {

                public String video_source_src;
                public String summary;
            }
        }

        public static class ReaderStatusBean {

            public int like_status;
            public int collect_status;
        }

        public static class TagsBean {
            public List<TagsDataBean> data;

            public static class TagsDataBean {

                public int id;
                public String title;
                public String title_pinyin;
                public String attr;
                public String count;
            }
        }

        public static class SystemTagBean {
            public List<SystemTagDataBean> data;

            public static class SystemTagDataBean {

                public int id;
                public String title;
                public String title_pinyin;
                public String attr;
                public String count;
            }
        }

        public static class TitleAttrBean {

            /**
             * bold is a String in this class, while TitleAttrBean in TimeLineData holds it as a
             * boolean.
             */
            public String bold;
            public String color;
        }

        public static class ThumbnailsBean {

            public String id;
            public String src;
        }

        public static class CommentsBean {
            public List<CommentsDataBean> data;

            public static class CommentsDataBean {

                /**
                 * In a comment record, id, status and can_comment are Strings while comment_count
                 * and like_count are ints, unlike the int switches on the entry itself.
                 */
                public String id;
                public String user_display_name;
                public int comment_count;
                public int like_count;
                public String ip;
                public String content;
                public String avatar;
                public String media_account_id;
                public String source_title;
                public String status;
                public String status_txt;
                public String user_uuid;
                public String source_hash_id;
                public String can_comment;
                public String created_at;


            }
        }


    }


}

/*
 * Holds one page's section settings, covering switches, description, slug, sort, thumbnail and
 * title, together with posts, whose data list carries the post records. Each post record holds
 * counters and switches as ints, time values as Strings, and nested metas, tags, system_tag and
 * thumbnails; metas in turn holds template fields, a gallery of MetasGallery images and a
 * minivideo record.
 */
package cn.evlarel.changzhouhao.network.model.entitys;

import java.util.List;

public class TheOtherHomePageData {

    public PostsBean posts;

    /**
     * Section-level switches are Strings while the matching switches on each post are ints, so
     * values from the two levels need converting before comparison.
     */
    public String can_comment;
    public String can_like;
    public String can_share;
    public String desc;
    public String id;
    public String is_show;
    public String out_link;
    public String slug;
    public String sort;
    public String thumbnail;
    public String title;


    public static class PostsBean {
        public List<PostsDataBean> data;

        public static class PostsDataBean {
            public String hash_id;
            public String title;
            /**
             * title_attr is typed Object, so its runtime shape must be checked before use.
             */
            public Object title_attr;
            public String category_id;

            public MetasBean metas;


            /**
             * Counts and switches on a post are ints, so they read 0, not null, when never set.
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

            public TagsBean tags;
            public int unread_commend_count;
            public SystemTagBean system_tag;
            public String sub_title;
            public String content;
            public String summary;


            public String source;
            public String source_link;
            public String author;


            public List<ThumbnailsBean> thumbnails;

            public static class MetasBean {
                public String template;
                public List<MetasGallery> gallery;
                public String video_source_src;
                public MiniVideoBean minivideo;
                public String live_source_src;
                public String out_link;
                public int list_template;
                public String recommend_end_time;
                public String recommend_hours;

                public static class MiniVideoBean {
                    public String summary;
                    public String video_srouce_src;
                }
            }

            public static class SystemTagBean {
                /**
                 * data is package-private, so only code in this package can read the tag list; the
                 * same holds for data in TagsBean below.
                 */
                List<SystemTagDataBean> data;

                public static class SystemTagDataBean {
                    public String id;
                }
            }

            public static class TagsBean {

                List<TagsDataBean> data;

                public static class TagsDataBean {
                    public String id;
                }
            }

            public static class ThumbnailsBean {
                public String id;
                public String src;
            }
        }
    }
}

/*
 * Holds one media account record with its profile strings, sort and follow figures as ints, and
 * two nested wrappers: section, whose data is a single section record, and categories, whose data
 * is a list of category records. Section and category records carry the same comment, like, share
 * and visibility switches, all as Strings.
 */
package cn.evlarel.changzhouhao.network.model.entitys;

import java.util.List;

public class MediaAccountData {

    public String created_at;
    public String title;
    public String category_id;
    public String hash_id;
    public String avatar;
    public String title_pinyin;
    public String summary;
    public int template;
    public String status;
    public String is_recommend;
    /**
     * sort, is_default, follow_state and follower_count are ints here, while the account records
     * in DiscoveryData keep sort and follower_count as Strings.
     */
    public int sort;
    public int is_default;
    public SectionBean section;
    public CategoriesBean categories;
    public int follow_state;
    public int follower_count;
    public String bg_img;

    public static class SectionBean {

        /**
         * data holds one section record, not a list, unlike the categories wrapper below.
         */
        public SectionDataBean data;

        public static class SectionDataBean {

            public String id;
            public String can_comment;
            public String can_like;
            public String can_share;
            public String desc;
            public String is_show;
            public String sort;
            public String title;
            public String thumbnail;
            public String slug;
            public String out_link;
        }
    }

    public static class CategoriesBean {
        /**
         * data is a list, so one account can carry several category records, each with the same
         * switch fields as a section.
         */
        public List<CategoriesDataBean> data;

        public static class CategoriesDataBean {

            public String can_comment;
            public String can_like;
            public String can_share;
            public String desc;
            public String id;
            public String is_show;
            public String slug;
            public String sort;
            public String thumbnail;
            public String title;
            public String out_link;

        }
    }
}

/*
 * Holds one section's display settings as Strings, covering comment, like and share switches,
 * visibility, sort, thumbnail, title and slug, plus media_accounts, a wrapper whose data list
 * carries account records.
 */
package cn.evlarel.changzhouhao.network.model.entitys;

import java.util.List;

public class DiscoveryData {
    /**
     * The can_* switches and is_show are Strings here rather than ints, so compare them as text.
     */
    public String can_comment;
    public String can_like;
    public String can_share;
    public String desc;
    public String id;
    public String is_show;
    public MediaAccountsBean media_accounts;
    public String out_link;
    public String slug;
    public String sort;
    public String thumbnail;
    public String title;

    public static class MediaAccountsBean {
        public List<MediaAccountsDataBean> data;

        public static class MediaAccountsDataBean {
            public String avatar;
            public String bg_img;
            public String category_id;
            public String created_at;
            public int follow_state;
            /**
             * follower_count is a String here but an int in MediaAccountData, so convert it before
             * copying between the two.
             */
            public String follower_count;
            public String hash_id;
            public int is_default;
            public String is_recommend;
            public String sort;
            public String status;
            public String summary;
            public int template;
            public String title;
            public String title_pinyin;
        }
    }
}

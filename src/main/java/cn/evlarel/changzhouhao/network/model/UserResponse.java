/*
 * Holds a user's profile inside a data object: identity strings such as uuid, nickname and
 * display_name, plus totals for subscriptions, comments and collections. unread_comments arrives
 * as a string, such as "0" in the sample, while the three totals are ints, so callers must parse
 * it before doing arithmetic with it.
 */
package cn.evlarel.changzhouhao.network.model;

public class UserResponse {

    /**
     * data : {"unread_comments":"0","avatar":"0","uuid":"...","nickname":"...","status":"normal","type":"wemedia","username":"...","gender":"男","display_name":"...","subscriptions_count":47,"comments_count":531,"collections_count":207}
     */

    public UserDataBean data;

    public static class UserDataBean {
        /**
         * unread_comments : 0
         * avatar : 0
         * uuid : ...
         * nickname : ...
         * status : normal
         * type : wemedia
         * username : ...
         * gender : 男
         * display_name : ...
         * subscriptions_count : 47
         * comments_count : 531
         * collections_count : 207
         */

        public String unread_comments;
        public String avatar;
        public String uuid;
        public String nickname;
        public String status;
        public String type;
        public String username;
        public String gender;
        public String display_name;
        public int subscriptions_count;
        public int comments_count;
        public int collections_count;
    }
}

package cn.evlarel.changzhouhao.network.model;

//{
//"meta": {
//"authorization": {
//"token": "...",
//"expired_at": "2023-07-17 19:02:48",
//"refresh_expired_at": "2023-08-10 00:00:00"
//},
//"m2o_uid": "5A1oZk"
//},
//"data": {
//"uuid": "1WmdXn5",
//"username": "...",
//"nickname": "姓名",
//"gender": "男",
//"status": "normal",
//"avatar": "0",
//"type": "wemedia",
//"display_name": "..."
//}
//}
public class LoginResponse {

    /**
     * "meta" holds the session token and its two expiry times. "data" holds the signed-in user's
     * profile.
     */
    public LoginMetaBean meta;
    public LoginDataBean data;

    public static class LoginMetaBean {
        /**
         * authorization : {"token":"...","expired_at":"2023-07-17 19:02:48","refresh_expired_at":"2023-08-10 00:00:00"}
         * m2o_uid : 5A1oZk
         */

        public AuthorizationBean authorization;
        public String m2o_uid;

        public static class AuthorizationBean {
            /**
             * token : ...
             * expired_at : 2023-07-17 19:02:48
             * refresh_expired_at : 2023-08-10 00:00:00
             */

            public String token;
            /**
             * Both expiry values arrive as plain "yyyy-MM-dd HH:mm:ss" strings with no time zone.
             * Callers must parse them.
             */
            public String expired_at;
            public String refresh_expired_at;
        }
    }

    public static class LoginDataBean {
        /**
         * uuid : 1WmdXn5
         * username : ...
         * nickname : 姓名
         * gender : 男
         * status : normal
         * avatar : 0
         * type : wemedia
         * display_name : ...
         */

        public String uuid;
        public String username;
        public String nickname;
        public String gender;
        public String status;
        /**
         * avatar is a short string id such as "0", not an image address.
         */
        public String avatar;
        public String type;
        public String display_name;
    }
}

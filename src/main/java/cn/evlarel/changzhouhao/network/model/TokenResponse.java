/*
 * Body of the token refresh call made by TokenInterceptor: meta holds the authorization with the
 * new token and its expiry strings, and data holds the user profile. The interceptor reads only
 * meta.authorization.token and saves it as the Authorization value. It retries the request that
 * got a 401 only when that token is non-empty; a null body yields an empty token and no retry.
 */
package cn.evlarel.changzhouhao.network.model;

public class TokenResponse {

    public TokenMetaBean meta;
    public TokenDataBean data;

    public static class TokenMetaBean {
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
            public String expired_at;
            public String refresh_expired_at;
        }
    }

    public static class TokenDataBean {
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
        public String avatar;
        public String type;
        public String display_name;
    }
}

package cn.evlarel.changzhouhao.network.model;

/**
 * 关注或者取消关注响应实体类
 * {
 *     "data": {
 *         "status_code": "item_followed",  // 这里会出现一个状态码
 *         "hash_id": "WEdXbkw5",
 *         "follow_state": 1,  // 这里记得写个状态（1为关注，2为取关）
 *         "message": "关注成功"
 *     }
 * }
 */
public class FollowResponse {

    public FollowDataBean data;

    public static class FollowDataBean {
        /**
         * status_code : item_followed
         * hash_id : WEdXbkw5
         * follow_state : 1
         * message : 关注成功
         */

        public String status_code;
        public String hash_id;
        /**
         * Per the sample above, 1 means followed and 2 means unfollowed. status_code holds the
         * server's own code, such as "item_followed".
         */
        public int follow_state;
        public String message;
    }
}

package cn.evlarel.changzhouhao.network.model;

/**
 * 点赞和取消点赞相应实体类
 * {
 *     "data": {
 *         "status_code": "item_liked",
 *         "hash_id": "VjYyMG",
 *         "like_state": 1，,  // 一个返回类型（：喜欢， 2：取消喜欢）
 *         "message": "成功",
 *     }
 * }
 */
public class LikeResponse {


    public LikeDataBean data;

    public static class LikeDataBean {
        /**
         * status_code : item_liked
         * hash_id : VjYyMG
         * like_state : 1
         * message : 成功
         */

        public String status_code;
        public String hash_id;
        /**
         * Per the sample, 1 means liked and 2 means the like was withdrawn. Compare against these
         * values, not as a boolean.
         */
        public int like_state;
        public String message;
    }
}

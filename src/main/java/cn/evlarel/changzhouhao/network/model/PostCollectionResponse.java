package cn.evlarel.changzhouhao.network.model;

/**
 * {
 *     "data": {
 *         "status_code": "item_favorited",  // 当返回这个状态码的时候应该代表的是成功
 *         "hash_id": "VjYyMG",
 *         "collect_state": 1 ,// 一个返回类型（1：成功， 2：失败）
 *         "message": "收藏成功"
 *     }
 * }
 */
public class PostCollectionResponse {

    /**
     * data : {"status_code":"item_favorited","hash_id":"VjYyMG","collect_state":1,"message":"收藏成功"}
     */

    public PostCollectionDataBean data;

    public static class PostCollectionDataBean {
        /**
         * status_code : item_favorited
         * hash_id : VjYyMG
         * collect_state : 1
         * message : 收藏成功
         */

        public String status_code;
        public String hash_id;
        /**
         * Per the sample, 1 means success and 2 means failure. A status_code of "item_favorited"
         * also marks success.
         */
        public int collect_state;
        public String message;
    }
}

package cn.evlarel.changzhouhao.network.model;

//{
//        "data": {
//            "status_code": "comment_liked",
//         "comment_id": "6763",
//         "like_state": "成功",
//         "ca_nonce": "23447568eb6e7f4ade1b525a774404ab"
//        }
//}
public class PostCommentLikeResponse {


    /**
     * data : {"status_code":"comment_liked","comment_id":"6763","like_state":"成功","ca_nonce":"23447568eb6e7f4ade1b525a774404ab"}
     */

    public PostCommentLikeDataBean data;

    /**
     * Reply keys without a matching field, such as ca_nonce in the sample, are not kept on this
     * object.
     */
    public static class PostCommentLikeDataBean {
        /**
         * status_code : comment_liked
         * comment_id : 6763
         * like_state : 成功
         * ca_nonce : 23447568eb6e7f4ade1b525a774404ab
         */

        public String status_code;
        /**
         * comment_id comes back as a string, for example "6763".
         */
        public String comment_id;
        /**
         * A text such as "成功", as in the sample. status_code tells a like from an unlike.
         */
        public String like_state;
        public String message;
    }
}

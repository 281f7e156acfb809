package cn.evlarel.changzhouhao.network.model;

//{
//        "data": {
//            "status_code": "status_code",
//            "message": "message",
//            "comment_id": "3ed165fd8aa96d8cc42bd78719251fd3"
//        }
//}
public class PostCommentResponse {


    /**
     * data : {"status_code":"status_code","message":"message","comment_id":"3ed165fd8aa96d8cc42bd78719251fd3"}
     */

    public PostCommentDataBean data;

    public static class PostCommentDataBean {
        /**
         * status_code : status_code
         * message : message
         * comment_id : 3ed165fd8aa96d8cc42bd78719251fd3
         */

        public String status_code;
        public String message;
        /**
         * Identifies the newly posted comment. In the sample it is a 32-character hex string,
         * unlike the short ids used elsewhere.
         */
        public String comment_id;
    }
}

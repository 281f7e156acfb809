package cn.evlarel.changzhouhao.network.model;

import java.util.List;

//{
//        "data": [
//            {
//                "media_account_id": "...",
//                "id": "9806",
//                "avatar": "...",
//                "user_display_name": "...",
//                "content": "exhdfhgfds",
//                "created_at": "1683242823",
//                "status": 1,
//                "status_txt": "status_txt",
//                "comment_count": 0,
//                "like_count": 0,
//                "source_title": "哈哈哈哈哈哈",
//                "can_comment": 1, // 是否允许评论: 1(允许),0（禁止）留用
//                "commentable_type": "news",
//                "source_hash_id": "WXmG",
//                "replied": 0, // 是否回复过：1(回复过),0(未回复）留用
//                "ip": "127.0.0.1",
//                "user_uuid": "1WmdXn5"
//            }
//        ]
//}
public class MineCommentResponse {

    public List<MineCommentDataBean> data;

    public static class MineCommentDataBean {
        /**
         * media_account_id : ...
         * id : 9806
         * avatar : ...
         * user_display_name : ...
         * content : exhdfhgfds
         * created_at : 1683242823
         * status : 1
         * status_txt : status_txt
         * comment_count : 0
         * like_count : 0
         * source_title : 哈哈哈哈哈哈
         * can_comment : 1
         * commentable_type : news
         * source_hash_id : WXmG
         * replied : 0
         * ip : 127.0.0.1
         * user_uuid : 1WmdXn5
         */

        public String media_account_id;
        /**
         * id is a string even though the sample value looks numeric.
         */
        public String id;
        public String avatar;
        public String user_display_name;
        public String content;
        /**
         * A Unix timestamp in seconds carried as a string, for example "1683242823". Parse it
         * before comparing or formatting.
         */
        public String created_at;
        public int status;
        public String status_txt;
        public int comment_count;
        public int like_count;
        public String source_title;
        /**
         * 1 allows comments and 0 forbids them.
         */
        public int can_comment;
        public String commentable_type;
        public String source_hash_id;
        /**
         * 1 means the comment has been replied to, and 0 means not yet.
         */
        public int replied;
        public String ip;
        /**
         * Field names are spelled exactly as the JSON keys in the sample above.
         */
        public String user_uuid;
    }
}

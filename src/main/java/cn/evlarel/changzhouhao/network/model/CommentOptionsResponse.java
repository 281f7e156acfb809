/*
 * Wraps the JSON reply whose data object carries a single ca_nonce string, read as data.ca_nonce.
 */
package cn.evlarel.changzhouhao.network.model;

/**
 * {
 * "data": {
 * "ca_nonce": "e739686c36a3eaf9ea7a167a68644f50"
 * }
 * }
 */
public class CommentOptionsResponse {


    public CommentOptionsDataBean data;

    public static class CommentOptionsDataBean {
        /**
         * ca_nonce : e739686c36a3eaf9ea7a167a68644f50
         */

        public String ca_nonce;
    }
}

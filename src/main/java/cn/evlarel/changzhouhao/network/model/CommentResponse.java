/*
 * Holds one page of comments: the CommentData list, the total count and whether more pages follow.
 */
package cn.evlarel.changzhouhao.network.model;

import cn.evlarel.changzhouhao.network.model.entity.CommentData;

import java.util.List;

/**
 * total_number : 0
 * has_more : false
 * data : ...
 */

public class CommentResponse {

    public int total_number;
    public boolean has_more;
    public List<CommentData> data;
}

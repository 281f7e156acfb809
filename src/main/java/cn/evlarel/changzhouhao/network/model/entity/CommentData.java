/*
 * Wraps a single Comment in the field comment, which stays null until something assigns it.
 */
package cn.evlarel.changzhouhao.network.model.entity;

public class CommentData {

    public Comment comment;
}

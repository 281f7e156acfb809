/*
 * Holds a single url string as a public field with no logic.
 */
package cn.evlarel.changzhouhao.network.model.entity;

public class ImageUrl {

    public String url;
}

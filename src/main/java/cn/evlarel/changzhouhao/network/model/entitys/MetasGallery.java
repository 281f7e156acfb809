/*
 * Holds one gallery image's src, title, id and is_main flag, all as Strings.
 */
package cn.evlarel.changzhouhao.network.model.entitys;

/**
 * 图集
 */
public class MetasGallery {

    public String src;
    public String title;
    public String id;
    public String is_main;


}

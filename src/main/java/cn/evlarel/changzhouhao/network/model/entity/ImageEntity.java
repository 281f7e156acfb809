/*
 * Describes one image by width, height, uri and url, plus url_list, whose UrlListBeanX entries
 * each hold only a url string.
 */
package cn.evlarel.changzhouhao.network.model.entity;

import java.util.List;

public class ImageEntity {

    public int height;
    public String uri;
    public String url;
    public List<UrlListBeanX> url_list;
    public int width;


    public static class UrlListBeanX {

        public String url;

    }
}

/*
 * Holds a follow count, follow status, image URL and title; toString renders the object as JSON
 * with Gson.
 */
package cn.evlarel.changzhouhao.network.model.entitys;

import com.google.gson.Gson;

public class DiscoveryDetailListBean {
    public String follow_num;
    public int follow_status;
    public String image_url;
    public String title;

    @Override
    public String toString() {
        // A fresh Gson is built on each call, and by Gson's default any null field is left out of
        // the output.
        return new Gson().toJson(this);
    }
}

/*
 * Holds the settings for one tip: display_duration, type, display template and info text, and app
 * name, package name and web, download and open URLs.
 */
package cn.evlarel.changzhouhao.network.model.entity;

public class TipEntity {

    public int display_duration;
    public String type;
    public String app_name;
    public String web_url;
    public String package_name;
    public String download_url;
    public String open_url;
    public String display_template;
    public String display_info;
}

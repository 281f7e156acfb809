/*
 * Holds one comment's text, digg_count, create_time and the poster's user_name and profile image
 * URL as public fields with no logic.
 */
package cn.evlarel.changzhouhao.network.model.entity;

public class Comment {

    public String text;
    public int digg_count;
    public long create_time;
    public String user_name;
    public String user_profile_image_url;
}

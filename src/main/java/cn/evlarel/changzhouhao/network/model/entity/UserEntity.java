/*
 * Holds one user's long user_id, name, verification flag and text, follower count, description,
 * avatar URL, auth info and a follow flag.
 */
package cn.evlarel.changzhouhao.network.model.entity;

public class UserEntity {

    public long user_id;
    public String name;
    public boolean user_verified;
    public String verified_content;
    public int follower_count;
    public String description;
    public String avatar_url;
    public String user_auth_info;
    public boolean follow;
}

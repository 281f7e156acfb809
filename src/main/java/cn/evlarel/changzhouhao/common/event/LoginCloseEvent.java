package cn.evlarel.changzhouhao.common.event;

/**
 * Posted sticky when the login state or the user's counts change: type "login" (with the user's
 * nickname and avatar), "logout" or "collect".
 */
public class LoginCloseEvent {

    private String eventType;
    private String nickname;
    private String avatar;

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}

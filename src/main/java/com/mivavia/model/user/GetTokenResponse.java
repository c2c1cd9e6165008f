/*
 * Holds the token set (access and refresh token, token type and lifetime) together with the fan id
 * and the profile fields: mobile, nickname, avatar, WeChat name, level and invitation code. Every
 * field except fanId has a setter, so the profile part can be updated in place after login. fanId
 * can only be read.
 */
package com.mivavia.model.user;

/**
 * The token answer of Fans/connect/token; MyApplication also keeps it, with the profile fields the
 * screens fill in, as the stored user ("user_info").
 */
public class GetTokenResponse {
    private String access_token;
    /**
     * A lifetime, not an absolute time; the class stores no moment of issue to add it to, so it
     * cannot say on its own when the token ends.
     */
    private int expires_in;
    private String token_type;
    private String refresh_token;
    /**
     * No setter, so fanId keeps the value it was filled with; an instance built with new keeps 0.
     */
    private int fanId;
    private String mobile;
    private String nickname;
    private String avatar;
    private String weChatName;
    private int level;
    private String invitationCode;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public int getExpires_in() {
        return expires_in;
    }

    public void setExpires_in(int expires_in) {
        this.expires_in = expires_in;
    }

    public String getToken_type() {
        return token_type;
    }

    public void setToken_type(String token_type) {
        this.token_type = token_type;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public int getFanId() {
        return fanId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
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

    public String getWeChatName() {
        return weChatName;
    }

    public void setWeChatName(String weChatName) {
        this.weChatName = weChatName;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }
}

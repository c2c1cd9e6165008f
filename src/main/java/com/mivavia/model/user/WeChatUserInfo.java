package com.mivavia.model.user;

/**
 * The WeChat profile behind an authorization code.
 */
public class WeChatUserInfo {
    private String nickname;
    private String avatar;

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }
}

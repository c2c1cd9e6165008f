package com.mivavia.model.user;

/**
 * Profile change (Fans/me): only the fields set are changed.
 */
public class ChangeUserInfo {
    private String nickName;
    private String avatar;
    private String weChatCode;

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setWeChatCode(String weChatCode) {
        this.weChatCode = weChatCode;
    }
}

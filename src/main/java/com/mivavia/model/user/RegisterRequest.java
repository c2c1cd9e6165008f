/*
 * Collects the registration fields through setters only: mobile, SMS code, invitation code, WeChat
 * code, WeChat name and avatar URL, and the source number. There are no getters.
 */
package com.mivavia.model.user;

/**
 * Registration (Fans/Register) with the SMS code and, when signing up through WeChat, the WeChat
 * profile.
 */
public class RegisterRequest {
    /**
     * Fields that are never set stay null, and source stays 0 until setSource is called.
     */
    private String mobile;
    private String smsCode;
    private String invitationCode;
    private String wechatCode;
    private String weChatName;
    private String weChatAvatarUrl;
    /**
     * 2: registered from the Android app.
     */
    private int source;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public void setWechatCode(String wechatCode) {
        this.wechatCode = wechatCode;
    }

    public void setWeChatName(String weChatName) {
        this.weChatName = weChatName;
    }

    public void setWeChatAvatarUrl(String weChatAvatarUrl) {
        this.weChatAvatarUrl = weChatAvatarUrl;
    }

    public void setSource(int source) {
        this.source = source;
    }
}

/*
 * Groups four boolean flags, mobile, weChat, invitationCode and dxVerify, each with its own getter
 * and setter. All four start false, so a flag that was never set reads the same as one set to
 * false.
 */
package com.mivavia.model.user;

public class GetRegisterCheckResponse {
    private boolean mobile;
    private boolean weChat;
    private boolean invitationCode;
    private boolean dxVerify;

    public boolean isMobile() {
        return mobile;
    }

    public void setMobile(boolean mobile) {
        this.mobile = mobile;
    }

    public boolean isWeChat() {
        return weChat;
    }

    public void setWeChat(boolean weChat) {
        this.weChat = weChat;
    }

    public boolean isInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(boolean invitationCode) {
        this.invitationCode = invitationCode;
    }

    public boolean isDxVerify() {
        return dxVerify;
    }

    public void setDxVerify(boolean dxVerify) {
        this.dxVerify = dxVerify;
    }
}

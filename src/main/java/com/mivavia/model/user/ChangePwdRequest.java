package com.mivavia.model.user;

/**
 * Change of the password, confirmed by an SMS code.
 */
public class ChangePwdRequest {
    private String oldPassword;
    private String newPassword;
    private String code;

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setCode(String code) {
        this.code = code;
    }
}

package com.mivavia.model.user;

/**
 * Change of the bound mobile number: the code sent to the old number and the new number's code.
 */
public class ChangeMobileRequest {
    private String oldCode;
    private String newMobile;
    private String newCode;

    public void setOldCode(String oldCode) {
        this.oldCode = oldCode;
    }

    public void setNewMobile(String newMobile) {
        this.newMobile = newMobile;
    }

    public void setNewCode(String newCode) {
        this.newCode = newCode;
    }
}

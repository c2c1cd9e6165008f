/*
 * Reports a password-change result with an int error code and no tag. ERROR_PWD_ERROR is 1 and
 * ERROR_CODE is 2.
 */
package com.mivavia.event.user;

import com.mivavia.event.BaseEvent;

public class ChangePwdEvent extends BaseEvent{
    public static final int ERROR_PWD_ERROR=1;
    public static final int ERROR_CODE=2;

    private int errorCode;
    public ChangePwdEvent(boolean success,int errorCode) {
        super(success);
        this.errorCode=errorCode;
    }

    /**
     * errorCode keeps its default 0 here, which matches neither constant.
     */
    public ChangePwdEvent(boolean success) {
        super(success);
    }

    public int getErrorCode() {
        return errorCode;
    }
}

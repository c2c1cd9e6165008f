/*
 * Reports a phone-change result with a tag and an int error code. The code is set only by the
 * three-argument constructor.
 */
package com.mivavia.event.user;

import com.mivavia.event.BaseEvent;

public class ChangePhoneResponseEvent extends BaseEvent {
    public static final int InvalidVerificationCode = 1;
    public static final int InvalidNewVerificationCode = 2;
    public static final int PhoneUsed = 3;

    private int errorCode;
    private String tag;
    /**
     * errorCode keeps its default 0 here, which matches none of the constants 1 to 3.
     */
    public ChangePhoneResponseEvent(boolean success,String tag) {
        super(success);
        this.tag=tag;
    }
    /**
     * For example, passing PhoneUsed makes getErrorCode return 3.
     */
    public ChangePhoneResponseEvent(boolean success,int code ,String tag) {
        super(success);
        errorCode=code;
        this.tag=tag;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getTag() {
        return tag;
    }
}

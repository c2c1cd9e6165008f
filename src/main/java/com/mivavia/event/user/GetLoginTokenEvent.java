/*
 * Carries a login-token result in one of three shapes: a tag alone, a GetTokenResponse with a tag,
 * or an error code and message with a tag. Any field the chosen constructor does not set stays
 * null.
 */
package com.mivavia.event.user;

import com.mivavia.event.BaseEvent;
import com.mivavia.model.user.GetTokenResponse;

public class GetLoginTokenEvent extends BaseEvent {
    private GetTokenResponse response;
    private String tag;
    private String errorCode;
    private String error;
    public GetLoginTokenEvent(boolean success,String tag) {
        super(success);
       this.tag=tag;
    }
    public GetLoginTokenEvent(boolean success,GetTokenResponse response,String tag) {
        super(success);
        this.response=response;
        this.tag=tag;
    }
    /**
     * The order is errorCode, then error, then tag. Swapping the two strings still compiles but
     * swaps what getErrorCode and getError return.
     */
    public GetLoginTokenEvent(boolean success,String errorCode,String error,String tag){
        super(success);
        this.error=error;
        this.tag=tag;
        this.errorCode=errorCode;
    }

    public GetTokenResponse getResponse() {
        return response;
    }

    public String getTag() {
        return tag;
    }

    public String getError() {
        return error;
    }

    public String getErrorCode() {
        return errorCode;
    }
}

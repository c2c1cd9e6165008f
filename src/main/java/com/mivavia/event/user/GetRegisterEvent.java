/*
 * Carries a registration result in one of three shapes: a tag alone, a GetRegisterResponse with a
 * tag, or an error code and message with a tag. Any field the chosen constructor does not set
 * stays null.
 */
package com.mivavia.event.user;

import com.mivavia.event.BaseEvent;
import com.mivavia.model.user.GetRegisterResponse;

public class GetRegisterEvent extends BaseEvent{
    private GetRegisterResponse response;
    private String tag;
    private String errorCode;
    private String error;
    public GetRegisterEvent(boolean success,String tag) {
        super(success);
      this.tag=tag;
    }
    public GetRegisterEvent(boolean success,GetRegisterResponse response,String tag) {
        super(success);
        this.response=response;
        this.tag=tag;
    }
    /**
     * The order is errorCode, then error, then tag. Swapping the two strings still compiles but
     * swaps what getErrorCode and getError return.
     */
    public GetRegisterEvent(boolean success,String errorCode,String error,String tag){
        super(success);
        this.errorCode=errorCode;
        this.error=error;
        this.tag=tag;
    }

    public GetRegisterResponse getResponse() {
        return response;
    }

    public String getTag() {
        return tag;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getError() {
        return error;
    }
}

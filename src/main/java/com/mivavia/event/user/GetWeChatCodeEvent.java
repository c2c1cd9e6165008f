package com.mivavia.event.user;

/**
 * The WeChat authorization code; state is the tag of the screen that asked for it.
 */
public class GetWeChatCodeEvent {
    private String code;
    private String state;

    public GetWeChatCodeEvent(String code, String state) {
        this.code = code;
        this.state = state;
    }

    public String getCode() {
        return code;
    }

    public String getState() {
        return state;
    }
}

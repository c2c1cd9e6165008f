/*
 * Has no tag string, only a success flag and an optional HomeWebView payload.
 */
package com.mivavia.event.goodshome;

import com.mivavia.event.BaseEvent;
import com.mivavia.model.goodshome.HomeWebView;

public class HomeWebViewEvent extends BaseEvent {
    private HomeWebView response;

    /**
     * Built without a payload, so getResponse then returns null.
     */
    public HomeWebViewEvent(boolean isSuccess) {
        super(isSuccess);
    }

    public HomeWebViewEvent(boolean isSuccess, HomeWebView response) {
        super(isSuccess);
        this.response = response;
    }

    public HomeWebView getResponse() {
        return response;
    }
}

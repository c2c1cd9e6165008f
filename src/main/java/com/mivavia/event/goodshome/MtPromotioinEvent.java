/*
 * Carries a success flag, an optional MtPromotioin payload and a tag string, fixed at construction
 * and exposed only by getters.
 */
package com.mivavia.event.goodshome;

import com.mivavia.event.BaseEvent;
import com.mivavia.model.goodshome.MtPromotioin;

public class MtPromotioinEvent extends BaseEvent {
    private MtPromotioin response;
    private String tag;

    public MtPromotioinEvent(boolean isSuccess, MtPromotioin response, String tag) {
        super(isSuccess);
        this.response = response;
        this.tag = tag;
    }

    /**
     * Payload-free form: response stays null, so getResponse returns null.
     */
    public MtPromotioinEvent(boolean isSuccess, String tag) {
        super(isSuccess);
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public MtPromotioin getResponse() {
        return response;
    }
}

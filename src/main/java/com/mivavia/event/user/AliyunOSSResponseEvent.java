/*
 * Carries an AliyunOSSResponse result with a tag and the success flag given to BaseEvent. The
 * response is null unless the three-argument constructor is used.
 */
package com.mivavia.event.user;

import com.mivavia.event.BaseEvent;
import com.mivavia.model.user.AliyunOSSResponse;

public class AliyunOSSResponseEvent extends BaseEvent {
    private AliyunOSSResponse response;
    private String tag;
    public AliyunOSSResponseEvent(boolean success ,String tag) {
        super(success);
        this.tag=tag;
    }
    /**
     * Takes tag before response, unlike the other events in this package that carry a response
     * object.
     */
    public AliyunOSSResponseEvent(boolean success ,String tag, AliyunOSSResponse response){
        super(success);
        this.tag=tag;
        this.response=response;
    }

    public String getTag() {
        return tag;
    }

    public AliyunOSSResponse getResponse() {
        return response;
    }
}

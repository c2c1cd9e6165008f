/*
 * Carries an AliPayUserInfo result with a tag and the success flag given to BaseEvent. The user
 * info is set only by the three-argument constructor.
 */
package com.mivavia.event.user;

import com.mivavia.event.BaseEvent;
import com.mivavia.model.user.AliPayUserInfo;

public class GetAliPayUserInfoEvent extends BaseEvent{
    private  AliPayUserInfo aliPayUserInfo;
    private String tag;

    public GetAliPayUserInfoEvent(boolean success, AliPayUserInfo aliPayUserInfo, String tag) {
        super(success);
        this.aliPayUserInfo=aliPayUserInfo;
        this.tag=tag;
    }
    /**
     * aliPayUserInfo stays null here, so getAliPayUserInfo returns null.
     */
    public GetAliPayUserInfoEvent(boolean success,String tag){
        super(success);
        this.tag=tag;
    }

    public String getTag() {
        return tag;
    }

    public AliPayUserInfo getAliPayUserInfo() {
        return aliPayUserInfo;
    }
}

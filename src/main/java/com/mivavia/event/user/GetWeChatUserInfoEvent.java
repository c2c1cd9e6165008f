/*
 * Carries a WeChatUserInfo result with a tag and the success flag given to BaseEvent. The user
 * info is set only by the three-argument constructor.
 */
package com.mivavia.event.user;

import com.mivavia.event.BaseEvent;
import com.mivavia.model.user.WeChatUserInfo;

public class GetWeChatUserInfoEvent extends BaseEvent{
    private WeChatUserInfo weChatUserInfo;
    private String tag;

    /**
     * weChatUserInfo stays null here, so getWeChatUserInfo returns null.
     */
    public GetWeChatUserInfoEvent(boolean success,String tag) {
        super(success);
        this.tag=tag;
    }
    public GetWeChatUserInfoEvent(boolean success,WeChatUserInfo weChatUserInfo,String tag){
        super(success);
        this.tag=tag;
        this.weChatUserInfo=weChatUserInfo;
    }


    public String getTag() {
        return tag;
    }

    public WeChatUserInfo getWeChatUserInfo() {
        return weChatUserInfo;
    }
}

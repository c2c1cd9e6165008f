/*
 * Holds a device token, a fanId, a lastDeviceType code and a WeChat code as independent fields
 * with getters and setters. The int fields read 0 and the strings read null until they are set.
 */
package com.mivavia.model.user;

public class BindDeviceTokenResponse {
    private String devicetoken;
    private int fanId;
    /**
     * lastDeviceType is a bare int whose allowed values are fixed by whoever fills it, not by this
     * class.
     */
    private int lastDeviceType;
    private String weChatCode;


    public int getFanId() {
        return fanId;
    }

    public void setFanId(int fanId) {
        this.fanId = fanId;
    }

    public String getDevicetoken() {
        return devicetoken;
    }

    public void setDevicetoken(String devicetoken) {
        this.devicetoken = devicetoken;
    }

    public int getLastDeviceType() {
        return lastDeviceType;
    }

    public void setLastDeviceType(int lastDeviceType) {
        this.lastDeviceType = lastDeviceType;
    }

    public String getWeChatCode() {
        return weChatCode;
    }

    public void setWeChatCode(String weChatCode) {
        this.weChatCode = weChatCode;
    }
}

package com.mivavia.model.user;

/**
 * The Alipay account the user authorized (Fans/app/userinfo/ali/{code}).
 */
public class AliPayUserInfo {
    private String alipayUserId;
    private String nickName;

    public String getAlipayUserId() {
        return alipayUserId;
    }

    public String getNickName() {
        return nickName;
    }
}

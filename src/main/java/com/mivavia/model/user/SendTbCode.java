package com.mivavia.model.user;

/**
 * The Taobao authorization code (Fans/taobao/auth).
 */
public class SendTbCode {
    private String code;

    public void setCode(String code) {
        this.code = code;
    }
}

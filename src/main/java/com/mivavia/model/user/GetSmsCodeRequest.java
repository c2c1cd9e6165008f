package com.mivavia.model.user;

/**
 * Request of an SMS code (Service/sms/code); verify is the captcha token.
 */
public class GetSmsCodeRequest {
    private String phone;
    private int type;
    private String verify;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVerify(String verify) {
        this.verify = verify;
    }
}

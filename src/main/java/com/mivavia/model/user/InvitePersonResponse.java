/*
 * Holds the inviter's fan id, nickname, avatar and mobile. All are read-only, with no setters and
 * no constructor that takes values.
 */
package com.mivavia.model.user;

/**
 * The user that owns an invitation code (Fans/byinvitation).
 */
public class InvitePersonResponse {
    private int fanId;
    private String nickName;
    private String avatar;
    private String mobile;

    public int getFanId() {
        return fanId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getMobile() {
        return mobile;
    }
}

package com.mivavia.model.user;

/**
 * The signed-in user's profile (Fans/info). score, money and stocks are decimal amounts kept as text.
 */
public class MyInfoResponse {
    private String nickName;
    private String avatar;
    private String mobile;
    private String weChatName;
    private String weChatNo;
    private String qqNo;
    private String invitationCode;
    /**
     * 0, 1 or 2: the screens index their level pictures with it.
     */
    private int level;
    private String score;
    private String money;
    private String stocks;
    private boolean goldSeller;
    /**
     * true once the real-name authentication has passed.
     */
    private boolean audit;

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public String getWeChatName() {
        return weChatName;
    }

    public String getWeChatNo() {
        return weChatNo;
    }

    public String getQqNo() {
        return qqNo;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public int getLevel() {
        return level;
    }

    public String getScore() {
        return score;
    }

    public String getMoney() {
        return money;
    }

    public String getStocks() {
        return stocks;
    }

    public boolean isGoldSeller() {
        return goldSeller;
    }

    public boolean isAudit() {
        return audit;
    }
}

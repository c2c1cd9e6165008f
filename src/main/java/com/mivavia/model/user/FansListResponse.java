/*
 * Carries a page of fans. Each FansBean holds profile and contact data (nickname, avatar,
 * invitation code, WeChat and QQ numbers, registration time), an amount kept as text, two fan
 * counts and two flags. Every field is read-only.
 */
package com.mivavia.model.user;

import java.util.List;

/**
 * One page of the user's fans (Fans/fans).
 */
public class FansListResponse {
    private List<FansBean> fans;

    public List<FansBean> getFans() {
        return fans;
    }

    public static class FansBean {
        private String nickName;
        private String avatar;
        private String invitationCode;
        private String weChatNo;
        private String qqNo;
        private String registrationTime;
        /**
         * Text, not a number: parse it before adding or comparing amounts.
         */
        private String amount;
        /**
         * directlyFansNum and normalFansNum are separate counts; the class keeps no total of the
         * two.
         */
        private int directlyFansNum;
        private int normalFansNum;
        /**
         * goldSeller and kuaiFan are independent flags, read through isGoldSeller and isKuaiFan;
         * both start false.
         */
        private boolean goldSeller;
        private boolean kuaiFan;

        public String getNickName() {
            return nickName;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getInvitationCode() {
            return invitationCode;
        }

        public String getWeChatNo() {
            return weChatNo;
        }

        public String getQqNo() {
            return qqNo;
        }

        public String getRegistrationTime() {
            return registrationTime;
        }

        public String getAmount() {
            return amount;
        }

        public int getDirectlyFansNum() {
            return directlyFansNum;
        }

        public int getNormalFansNum() {
            return normalFansNum;
        }

        public boolean isGoldSeller() {
            return goldSeller;
        }

        public boolean isKuaiFan() {
            return kuaiFan;
        }
    }
}

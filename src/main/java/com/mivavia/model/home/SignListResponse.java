/*
 * Holds a sign-in calendar: whether the user can sign in now, a prompt text, and one ListBean per
 * day. Each day carries a reward amount, a separate video amount, two labels and two flags. The
 * sample shows seven entries with dayId 1 to 7, but no code in this class fixes the count or the
 * order of the entries.
 */
package com.mivavia.model.home;

import java.util.List;

public class SignListResponse {


    /**
     * canSign : true
     * signText : 请于13:00前签到，错过不候
     * list : [{"dayId":1,"amount":5,"videoAmount":0,"mark":"活动奖励","doubleMark":"加倍","isDouble":false,"isSignIn":false},{"dayId":2,"amount":5,"videoAmount":10,"mark":"活动奖励","doubleMark":"加倍","isDouble":false,"isSignIn":false},{"dayId":3,"amount":10,"videoAmount":10,"mark":"活动奖励","doubleMark":"加倍","isDouble":false,"isSignIn":false},{"dayId":4,"amount":10,"videoAmount":10,"mark":"活动奖励","doubleMark":"加倍","isDouble":false,"isSignIn":false},{"dayId":5,"amount":15,"videoAmount":10,"mark":"活动奖励","doubleMark":"加倍","isDouble":false,"isSignIn":false},{"dayId":6,"amount":15,"videoAmount":10,"mark":"活动奖励","doubleMark":"加倍","isDouble":false,"isSignIn":false},{"dayId":7,"amount":21,"videoAmount":10,"mark":"活动奖励","doubleMark":"加倍","isDouble":false,"isSignIn":false}]
     */

    private boolean canSign;
    /**
     * The prompt text is stored as given, and nothing here parses the time it mentions.
     */
    private String signText;
    /**
     * The list is null until set. getList returns the stored list itself, not a copy.
     */
    private List<ListBean> list;

    public boolean isCanSign() {
        return canSign;
    }

    public void setCanSign(boolean canSign) {
        this.canSign = canSign;
    }

    public String getSignText() {
        return signText;
    }

    public void setSignText(String signText) {
        this.signText = signText;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * ListBean is one day's entry. amount and videoAmount are separate ints that no code in this
     * class adds together. In the sample, day 1 has amount 5 and videoAmount 0, and day 7 has
     * amount 21 and videoAmount 10.
     */
    public static class ListBean {
        /**
         * dayId : 1
         * amount : 5
         * videoAmount : 0
         * mark : 活动奖励
         * doubleMark : 加倍
         * isDouble : false
         * isSignIn : false
         */

        private int dayId;
        private int amount;
        private int videoAmount;
        private String mark;
        private String doubleMark;
        /**
         * The accessors isIsDouble and setIsDouble give a bean property named isDouble, which
         * matches the sample key; isSignIn follows the same pattern. Renaming the fields or the
         * accessors breaks that match. Both flags read false until set.
         */
        private boolean isDouble;
        private boolean isSignIn;

        public int getDayId() {
            return dayId;
        }

        public void setDayId(int dayId) {
            this.dayId = dayId;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public int getVideoAmount() {
            return videoAmount;
        }

        public void setVideoAmount(int videoAmount) {
            this.videoAmount = videoAmount;
        }

        public String getMark() {
            return mark;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public String getDoubleMark() {
            return doubleMark;
        }

        public void setDoubleMark(String doubleMark) {
            this.doubleMark = doubleMark;
        }

        public boolean isIsDouble() {
            return isDouble;
        }

        public void setIsDouble(boolean isDouble) {
            this.isDouble = isDouble;
        }

        public boolean isIsSignIn() {
            return isSignIn;
        }

        public void setIsSignIn(boolean isSignIn) {
            this.isSignIn = isSignIn;
        }
    }
}

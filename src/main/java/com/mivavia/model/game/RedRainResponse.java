/*
 * Holds a response with an item amount, two flags, begin and end times kept as raw strings, and
 * two strings named for Android and iOS. It only stores what is set; nothing here parses the times
 * or checks that begin comes before end.
 */
package com.mivavia.model.game;

public class RedRainResponse {

    private int itemAmount;
    private boolean isPlay;
    private boolean isCutdown;
    private String beginTime;
    private String endTime;
    private String androidCodebit;
    private String iosCodebit;

    public int getItemAmount() {
        return itemAmount;
    }

    public void setItemAmount(int itemAmount) {
        this.itemAmount = itemAmount;
    }

    /**
     * The getters keep the isIs prefix because each field already starts with is, and renaming
     * them changes the bean property names seen by anything that maps this class through its
     * accessors.
     */
    public boolean isIsPlay() {
        return isPlay;
    }

    public void setIsPlay(boolean isPlay) {
        this.isPlay = isPlay;
    }

    public boolean isIsCutdown() {
        return isCutdown;
    }

    public void setIsCutdown(boolean isCutdown) {
        this.isCutdown = isCutdown;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getAndroidCodebit() {
        return androidCodebit;
    }

    public void setAndroidCodebit(String androidCodebit) {
        this.androidCodebit = androidCodebit;
    }

    public String getIosCodebit() {
        return iosCodebit;
    }

    public void setIosCodebit(String iosCodebit) {
        this.iosCodebit = iosCodebit;
    }
}

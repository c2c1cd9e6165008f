package com.mivavia.model.goodshome;

/**
 * The TuiA ad answer of the Fox SDK.
 */
public class TuiAResponse {
    private String activityUrl;

    public String getActivityUrl() {
        return activityUrl;
    }
}

package com.mivavia.model.goodshome;

/**
 * The activity web view of the goods home (taobao/app/act): shown when isshow, height = width * ratio.
 */
public class HomeWebView {
    private boolean isshow;
    private String ratio;
    private String url;

    public boolean isIsshow() {
        return isshow;
    }

    public String getRatio() {
        return ratio;
    }

    public String getUrl() {
        return url;
    }
}

/*
 * Holds two link strings, shortURL and clickURL, with plain accessors; neither is checked or
 * derived from the other.
 */
package com.mivavia.model.goods;

public class GetJdToPromote {

    private String shortURL;
    private String clickURL;

    public String getShortURL() {
        return shortURL;
    }

    public void setShortURL(String shortURL) {
        this.shortURL = shortURL;
    }

    public String getClickURL() {
        return clickURL;
    }

    public void setClickURL(String clickURL) {
        this.clickURL = clickURL;
    }
}

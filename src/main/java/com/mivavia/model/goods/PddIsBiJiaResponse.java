/*
 * Holds two flag-and-string pairs, isAuth with authUrl and isBijia with bijiadesc. They are set
 * independently, with no check that a string accompanies a true flag. The isIs getter names come
 * from fields that already start with is.
 */
package com.mivavia.model.goods;

public class PddIsBiJiaResponse {

    private boolean isAuth;
    private String authUrl;
    private boolean isBijia;
    private String bijiadesc;

    public boolean isIsAuth() {
        return isAuth;
    }

    public void setIsAuth(boolean isAuth) {
        this.isAuth = isAuth;
    }

    public String getAuthUrl() {
        return authUrl;
    }

    public void setAuthUrl(String authUrl) {
        this.authUrl = authUrl;
    }

    public boolean isIsBijia() {
        return isBijia;
    }

    public void setIsBijia(boolean isBijia) {
        this.isBijia = isBijia;
    }

    public String getBijiadesc() {
        return bijiadesc;
    }

    public void setBijiadesc(String bijiadesc) {
        this.bijiadesc = bijiadesc;
    }
}

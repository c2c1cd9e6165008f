package com.mivavia.model.home;

/**
 * The pop-up of the goods home (Settings/app/modal). type 0 opens actUrl, otherwise the goods
 * goodsId of category 0 Taobao, 1 PDD, 2 JD; unless isAlwaysShow it shows once per uniquelyId.
 */
public class PlaqueResponse {
    private boolean status;
    private boolean isAlwaysShow;
    private String uniquelyId;
    private String displayImg;
    private int type;
    private String actUrl;
    private int category;
    private String goodsId;

    public boolean isStatus() {
        return status;
    }

    public boolean isIsAlwaysShow() {
        return isAlwaysShow;
    }

    public String getUniquelyId() {
        return uniquelyId;
    }

    public String getDisplayImg() {
        return displayImg;
    }

    public int getType() {
        return type;
    }

    public String getActUrl() {
        return actUrl;
    }

    public int getCategory() {
        return category;
    }

    public String getGoodsId() {
        return goodsId;
    }
}

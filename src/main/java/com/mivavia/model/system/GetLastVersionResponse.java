/*
 * Holds app configuration in one tree: Android update data, three order-receipt URLs, a share-type
 * string and a list of bounty ratios per level. The nested classes are all static and
 * Serializable, so a serialized instance does not capture an outer object. The whole tree can
 * therefore be serialized, for example to pass it on as a single value. No code here validates,
 * parses or compares any value; the getters return exactly what was set.
 */
package com.mivavia.model.system;

import java.io.Serializable;
import java.util.List;

public class GetLastVersionResponse implements Serializable{


    /**
     * android : {"description":"分享注示的规范场所","downloadUrl":"https://www.baidu.com","forcedUpdate":true,"shareDomain":"https://share.example","h5Domain":"http://192.168.2.25:2224"}
     * thirdPartyOrder : {"receiptUrlTaobao":"http://pub.alimama.com/myunion.htm","receiptUrlPdd":"http://duoduo.pinduoduo.com/","receiptUrlJingdong":"https://union.jd.com/"}
     * tbShareType : auto
     * bountyRatio : [{"level":1,"bountyRatio":"20","secondBountyRatio":"3"},{"level":2,"bountyRatio":"15","secondBountyRatio":"3"},{"level":3,"bountyRatio":"10","secondBountyRatio":"3"},{"level":4,"bountyRatio":"5","secondBountyRatio":"3"},{"level":5,"bountyRatio":"3","secondBountyRatio":"3"}]
     */

    private AndroidBean android;
    private ThirdPartyOrderBean thirdPartyOrder;
    /**
     * This is a free-form string; the sample holds "auto", and no code here restricts its values.
     */
    private String tbShareType;
    /**
     * Each entry pairs a level with its ratio. In the sample, level 1 maps to "20" and level 5
     * maps to "3". The list is returned as stored, and nothing here sorts it or looks it up by
     * level.
     */
    private List<BountyRatioBean> bountyRatio;

    public AndroidBean getAndroid() {
        return android;
    }

    public void setAndroid(AndroidBean android) {
        this.android = android;
    }

    public ThirdPartyOrderBean getThirdPartyOrder() {
        return thirdPartyOrder;
    }

    public void setThirdPartyOrder(ThirdPartyOrderBean thirdPartyOrder) {
        this.thirdPartyOrder = thirdPartyOrder;
    }

    public String getTbShareType() {
        return tbShareType;
    }

    public void setTbShareType(String tbShareType) {
        this.tbShareType = tbShareType;
    }

    public List<BountyRatioBean> getBountyRatio() {
        return bountyRatio;
    }

    public void setBountyRatio(List<BountyRatioBean> bountyRatio) {
        this.bountyRatio = bountyRatio;
    }

    /**
     * AndroidBean holds the update details as plain values.
     */
    public static class AndroidBean implements Serializable {
        /**
         * description : 分享注示的规范场所
         * downloadUrl : https://www.baidu.com
         * forcedUpdate : true
         * shareDomain : https://share.example
         * h5Domain : http://192.168.2.25:2224
         */

        private String version;

        /**
         * version and versionName are both strings. No code in this class compares them or parses
         * them as numbers.
         */
        private String versionName;
        private String description;
        private String downloadUrl;
        /**
         * If this is absent it reads false, so an update is not treated as forced unless the value
         * is set to true.
         */
        private boolean forcedUpdate;
        private String shareDomain;
        private String h5Domain;

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getVersionName() {
            return versionName;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public boolean isForcedUpdate() {
            return forcedUpdate;
        }

        public void setForcedUpdate(boolean forcedUpdate) {
            this.forcedUpdate = forcedUpdate;
        }

        public String getShareDomain() {
            return shareDomain;
        }

        public void setShareDomain(String shareDomain) {
            this.shareDomain = shareDomain;
        }

        public String getH5Domain() {
            return h5Domain;
        }

        public void setH5Domain(String h5Domain) {
            this.h5Domain = h5Domain;
        }
    }

    /**
     * ThirdPartyOrderBean holds the three receipt URLs as unchecked strings, one per platform.
     */
    public static class ThirdPartyOrderBean implements Serializable {
        /**
         * receiptUrlTaobao : http://pub.alimama.com/myunion.htm
         * receiptUrlPdd : http://duoduo.pinduoduo.com/
         * receiptUrlJingdong : https://union.jd.com/
         */

        private String receiptUrlTaobao;
        private String receiptUrlPdd;
        private String receiptUrlJingdong;

        public String getReceiptUrlTaobao() {
            return receiptUrlTaobao;
        }

        public void setReceiptUrlTaobao(String receiptUrlTaobao) {
            this.receiptUrlTaobao = receiptUrlTaobao;
        }

        public String getReceiptUrlPdd() {
            return receiptUrlPdd;
        }

        public void setReceiptUrlPdd(String receiptUrlPdd) {
            this.receiptUrlPdd = receiptUrlPdd;
        }

        public String getReceiptUrlJingdong() {
            return receiptUrlJingdong;
        }

        public void setReceiptUrlJingdong(String receiptUrlJingdong) {
            this.receiptUrlJingdong = receiptUrlJingdong;
        }
    }

    /**
     * BountyRatioBean stores level as an int but bountyRatio as a string. Reading the sample entry
     * for level 2 gives "15", which a caller would have to parse before doing arithmetic.
     */
    public static class BountyRatioBean implements Serializable {
        /**
         * level : 1
         * bountyRatio : 20
         * secondBountyRatio : 3
         */

        private int level;
        private String bountyRatio;

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getBountyRatio() {
            return bountyRatio;
        }

        public void setBountyRatio(String bountyRatio) {
            this.bountyRatio = bountyRatio;
        }

    }
}

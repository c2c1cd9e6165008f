// Stand-in for the ByteDance/Pangle ad SDK (not served here): a replacement written from the app's callers.
package com.bytedance.sdk.openadsdk;

/** An ad request: the slot (code id) and what the app accepts. */
public class AdSlot {
    /**
     * This stub's TTAdNative reads only codeId, so the other values have no effect here, unlike
     * the Pangle SDK, which uses them to request and lay out ads.
     */
    final String codeId;
    final boolean supportDeepLink;
    final int adCount;
    final float expressWidth, expressHeight;
    final int imageWidth, imageHeight;
    final String userId;
    final int orientation;
    final String mediaExtra;

    private AdSlot(Builder b) {
        codeId = b.codeId;
        supportDeepLink = b.supportDeepLink;
        adCount = b.adCount;
        expressWidth = b.expressWidth;
        expressHeight = b.expressHeight;
        imageWidth = b.imageWidth;
        imageHeight = b.imageHeight;
        userId = b.userId;
        orientation = b.orientation;
        mediaExtra = b.mediaExtra;
    }

    public static class Builder {
        private String codeId;
        private boolean supportDeepLink;
        private int adCount = 1;
        private float expressWidth, expressHeight;
        private int imageWidth, imageHeight;
        private String userId;
        private int orientation = TTAdConstant.VERTICAL;
        private String mediaExtra;

        public Builder setCodeId(String codeId) { this.codeId = codeId; return this; }

        public Builder setSupportDeepLink(boolean support) { this.supportDeepLink = support; return this; }

        public Builder setAdCount(int adCount) { this.adCount = adCount; return this; }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            expressWidth = width;
            expressHeight = height;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            imageWidth = width;
            imageHeight = height;
            return this;
        }

        public Builder setUserID(String userId) { this.userId = userId; return this; }

        public Builder setOrientation(int orientation) { this.orientation = orientation; return this; }

        public Builder setMediaExtra(String mediaExtra) { this.mediaExtra = mediaExtra; return this; }

        public AdSlot build() { return new AdSlot(this); }
    }
}

// Stand-in for the ByteDance/Pangle ad SDK (not served here): a replacement written from the app's callers.
package com.bytedance.sdk.openadsdk;

/** SDK settings; only the app id is checked by this stand-in (an ad loads only after init with one). */
public class TTAdConfig {
    final String appId;
    final String appName;
    final boolean debug;

    private TTAdConfig(Builder b) {
        appId = b.appId;
        appName = b.appName;
        debug = b.debug;
    }

    public static class Builder {
        private String appId;
        private String appName;
        private boolean debug;

        public Builder appId(String appId) { this.appId = appId; return this; }

        public Builder appName(String appName) { this.appName = appName; return this; }

        public Builder debug(boolean debug) { this.debug = debug; return this; }

        public TTAdConfig build() { return new TTAdConfig(this); }
    }
}

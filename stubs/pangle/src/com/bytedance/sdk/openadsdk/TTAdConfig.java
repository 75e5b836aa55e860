// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): the real one fetches and plays ads from the ad network,
// which this build has no access to. Only the members this app calls; ads are local placeholders with the real callbacks.
package com.bytedance.sdk.openadsdk;

/** SDK settings, made with {@link Builder}. */
public class TTAdConfig {
    final String appId;
    final boolean useMediation;

    private TTAdConfig(Builder b) {
        appId = b.appId;
        useMediation = b.useMediation;
    }

    public static class Builder {
        private String appId;
        private boolean useMediation;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        /** Loads through the mediation layer, which hands out mediation managers with each ad. */
        public Builder useMediation(boolean useMediation) {
            this.useMediation = useMediation;
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig(this);
        }
    }
}

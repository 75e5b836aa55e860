// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): the real one fetches and plays ads from the ad network,
// which this build has no access to. Only the members this app calls.
package com.bytedance.sdk.openadsdk.mediation.ad;

/** Mediation options of a request, made with {@link Builder}. */
public class MediationAdSlot {
    /** Whether the winning network is told the bid result. */
    private final boolean bidNotify;

    private MediationAdSlot(boolean bidNotify) {
        this.bidNotify = bidNotify;
    }

    public static class Builder {
        private boolean bidNotify;

        public Builder setBidNotify(boolean bidNotify) {
            this.bidNotify = bidNotify;
            return this;
        }

        public MediationAdSlot build() {
            return new MediationAdSlot(bidNotify);
        }
    }
}

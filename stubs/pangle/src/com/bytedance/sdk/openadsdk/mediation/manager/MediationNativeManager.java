// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): the real one fetches and plays ads from the ad network,
// which this build has no access to. Only the members this app calls.
package com.bytedance.sdk.openadsdk.mediation.manager;

/** The mediation side of a feed ad; the stand-in's feed ads are all express (template) ads. */
public class MediationNativeManager extends MediationBaseManager {
    public MediationNativeManager(Runnable release) {
        super(release);
    }

    public boolean isExpress() {
        return true;
    }
}

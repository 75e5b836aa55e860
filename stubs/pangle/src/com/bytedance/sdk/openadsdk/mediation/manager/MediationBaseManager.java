// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): the real one fetches and plays ads from the ad network,
// which this build has no access to. Only the members this app calls.
package com.bytedance.sdk.openadsdk.mediation.manager;

/** The mediation side of a loaded ad; destroy() releases the ad. */
public class MediationBaseManager {
    private final Runnable release;

    public MediationBaseManager(Runnable release) {
        this.release = release;
    }

    public void destroy() {
        release.run();
    }
}

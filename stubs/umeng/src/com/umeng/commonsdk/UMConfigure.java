// Stand-in for Umeng's UMConfigure (com.umeng.umsdk:common). The served SDK is compiled for
// Android only: its classes carry no stack map frames and fail the JVM's verifier, so it can't
// load here. An analytics service is not rebuilt: only the members this app calls.
package com.umeng.commonsdk;

import android.content.Context;

import com.umeng.commonsdk.listener.OnGetOaidListener;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void setLogEnabled(boolean enabled) {
    }

    public static void preInit(Context context, String appKey, String channel) {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }

    /** The device id Umeng's server assigns; no server here, so none. */
    public static String getUMIDString(Context context) {
        return null;
    }

    /**
     * The OAID comes from the phone maker's identifier service, which this device lacks: the
     * listener hears null, on a thread of its own as the SDK answers.
     */
    public static void getOaid(Context context, OnGetOaidListener listener) {
        new Thread(() -> listener.onGetOaid(null), "umeng-oaid").start();
    }
}

// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk). The served SDK is compiled for Android only: its
// classes carry no stack map frames and fail the JVM's verifier. Only the members this app calls.
package com.tencent.mm.opensdk.modelbase;

import android.os.Bundle;

/** A request the app sends to WeChat; it travels as the extras of an intent. */
public abstract class BaseReq {
    public String transaction;

    public abstract int getType();

    public void toBundle(Bundle bundle) {
        bundle.putInt("_wx_command", getType());
        bundle.putString("_wx_transaction", transaction);
    }
}

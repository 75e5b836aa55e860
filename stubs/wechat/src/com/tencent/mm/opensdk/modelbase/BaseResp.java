// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk). The served SDK is compiled for Android only: its
// classes carry no stack map frames and fail the JVM's verifier. Only the members this app calls.
package com.tencent.mm.opensdk.modelbase;

import android.os.Bundle;

/** WeChat's answer to a request; it reaches the app as the extras of an intent. */
public abstract class BaseResp {
    /** The outcomes WeChat reports. */
    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
        int ERR_AUTH_DENIED = -4;
    }

    public int errCode;
    public String errStr;

    public abstract int getType();

    public void toBundle(Bundle bundle) {
        bundle.putInt("_wx_command", getType());
        bundle.putInt("_wx_errcode", errCode);
        bundle.putString("_wx_errstr", errStr);
    }

    public void fromBundle(Bundle bundle) {
        errCode = bundle.getInt("_wx_errcode");
        errStr = bundle.getString("_wx_errstr");
    }
}

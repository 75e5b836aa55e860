// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk). The served SDK is compiled for Android only: its
// classes carry no stack map frames and fail the JVM's verifier. Only the members this app calls.
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/** WeChat Pay's answer: errCode 0 paid, -1 failed, -2 cancelled. */
public class PayResp extends BaseResp {
    @Override
    public int getType() {
        return ConstantsAPI.COMMAND_PAY_BY_WX;
    }
}

// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk). The served SDK is compiled for Android only: its
// classes carry no stack map frames and fail the JVM's verifier. Only the members this app calls.
package com.tencent.mm.opensdk.modelpay;

import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;

/** A WeChat Pay order the merchant's server prepared and signed. */
public class PayReq extends BaseReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;

    @Override
    public int getType() {
        return ConstantsAPI.COMMAND_PAY_BY_WX;
    }

    @Override
    public void toBundle(Bundle bundle) {
        super.toBundle(bundle);
        bundle.putString("_wx_pay_appid", appId);
        bundle.putString("_wx_pay_partnerid", partnerId);
        bundle.putString("_wx_pay_prepayid", prepayId);
        bundle.putString("_wx_pay_package", packageValue);
        bundle.putString("_wx_pay_noncestr", nonceStr);
        bundle.putString("_wx_pay_timestamp", timeStamp);
        bundle.putString("_wx_pay_sign", sign);
    }
}

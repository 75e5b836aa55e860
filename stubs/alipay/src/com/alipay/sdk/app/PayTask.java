// Stand-in for the Alipay SDK (com.alipay.sdk.app): the real one hands the order to the Alipay app or Alipay's web
// cashier, neither of which can be reached here. Only the members this app calls. It never reports a payment.
package com.alipay.sdk.app;

import android.app.Activity;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/** Pays an order string; blocking, so called off the main thread. */
public class PayTask {
    public PayTask(Activity activity) {
    }

    /**
     * Answers resultStatus, result and memo. An empty order fails (4000); any other cannot reach
     * Alipay (6002, network error).
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        boolean empty = TextUtils.isEmpty(orderInfo);
        result.put("resultStatus", empty ? "4000" : "6002");
        result.put("result", "");
        result.put("memo", empty ? "订单支付失败" : "网络连接出错");
        return result;
    }
}

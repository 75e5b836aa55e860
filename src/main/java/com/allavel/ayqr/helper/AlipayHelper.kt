/*
 * Runs an Alipay payment for an order string and reports whether it succeeded, posting a payCancel
 * event when the user cancels.
 */
package com.allavel.ayqr.helper

import android.app.Activity
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 支付宝支付工具
 */
object AlipayHelper {

    suspend fun payV2(activity: Activity, orderInfo: String): Boolean {
        // PayTask runs on the IO dispatcher, off the caller's thread; status checks then resume on
        // the caller's context.
        val result = withContext(Dispatchers.IO) {
            val payTask = PayTask(activity)
            val map = payTask.payV2(orderInfo, true)
            LogUtils.d("payV2: result${map}")
            map
        }
        val resultInfo = result["result"]
        val resultStatus = result["resultStatus"]
        // 6001: 用户取消支付
        if (resultStatus == "6001") LiveEventBus.get<Boolean>("payCancel").post(true)
        // 9000: 支付成功
        return resultStatus == "9000"
    }
}

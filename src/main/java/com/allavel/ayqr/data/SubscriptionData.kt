/*
 * Holds an order-creation response; getOrderInfo returns orderStr when it has content, else
 * agreementSignStr.
 */
package com.allavel.ayqr.data

/**
 * 创建订单返回参数
 */
data class SubscriptionData(
    val orderStr: String?,
    val prepay_id: String,
    val pay_sign: WxSign,
    val agreementSignStr: String
) {
    /**预订单信息*/
    data class WxSign(
        val nonce_str: String,
        val timestamp: String,
        val pay_sign: String
    )

    /**预订单信息，orderStr 为空时使用 agreementSignStr*/
    fun getOrderInfo(): String {
        /**
         * A null orderStr and an empty one both fall back to agreementSignStr.
         */
        return if (orderStr.isNullOrEmpty()) agreementSignStr else orderStr
    }
}

/*
 * Holds a WeChat payment reply, classifying success and user cancellation by errCode.
 */
package com.dallalix.mystery.payment

data class WeChatPayResult(
    val errCode: Int,
    val errStr: String?
) {

    /**
     * 是否支付成功
     */
    val isSuccess: Boolean
        get() = errCode == 0
    
    /**
     * 是否用户取消
     */
    val isUserCancel: Boolean
        get() = errCode == -2
}

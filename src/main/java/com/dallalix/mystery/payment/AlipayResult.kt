/*
 * Holds one Alipay payment reply; success depends only on resultStatus.
 */
package com.dallalix.mystery.payment

data class AlipayResult(
    val resultStatus: String,
    val memo: String,
    val result: String
) {

    

    val isSuccess: Boolean
        get() = resultStatus == "9000"
}

/*
 * Runs an Alipay order string through the SDK's PayTask on a background dispatcher and packs the
 * returned map into an AlipayResult.
 */
package com.dallalix.mystery.payment

import android.app.Activity
import com.alipay.sdk.app.PayTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object AlipayHelper {


    suspend fun pay(activity: Activity, orderStr: String, isShowPayLoading: Boolean = true): AlipayResult {
        // payV2 blocks until the payment flow ends, so it runs on Dispatchers.IO. Any key missing
        // from the returned map becomes an empty string.
        return withContext(Dispatchers.IO) {
            val payTask = PayTask(activity)
            val result = payTask.payV2(orderStr, isShowPayLoading)
            AlipayResult(
                resultStatus = result["resultStatus"] ?: "",
                memo = result["memo"] ?: "",
                result = result["result"] ?: ""
            )
        }
    }
}

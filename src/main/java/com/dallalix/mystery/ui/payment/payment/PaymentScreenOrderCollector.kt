/*
 * Receives the outcome of creating a payment order and starts the matching payment: a "001" code
 * goes to WeChatHelper.pay and a "002" code goes to AlipayHelper.pay. Every failure or unsupported
 * case ends in a short toast. The showPaySuccessDialog state is shared with the screen, and only
 * the Alipay branch sets it to true here. The Alipay branch also needs the context to be an
 * Activity and runs inside the supplied scope.
 */
package com.dallalix.mystery.ui.payment.payment

import android.app.Activity
import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.dallalix.mystery.data.remote.core.model.NetworkResult
import com.dallalix.mystery.payment.AlipayHelper
import com.dallalix.mystery.payment.WeChatHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * 处理创建支付订单的结果，并按支付方式调起微信或支付宝支付。
 */
class PaymentScreenOrderCollector(
    private val context: Context,
    private val scope: CoroutineScope,
    private val showPaySuccessDialog: MutableState<Boolean>
) : FlowCollector<NetworkResult<PaymentOrderResult>> {
    /**
     * Each emitted result is handled on its own. A NetworkResult that is neither Success nor Error
     * gives no feedback at all.
     */
    override suspend fun emit(result: NetworkResult<PaymentOrderResult>) {
        if (result is NetworkResult.Success) {
            // A Success can still carry null data, and that case produces the "order creation
            // failed" toast instead of a payment.
            val order: PaymentOrderResult? = result.data
            if (order != null) {
                // The code is compared as an exact string, so any value other than "001" or "002",
                // including different padding, reaches the unsupported-method toast.
                when (order.payWayCode) {
                    "001" -> {
                        // Only a false return is acted on, with a toast asking the user to install
                        // WeChat. A true return shows nothing here and does not open the success
                        // dialog.
                        if (!WeChatHelper.pay(context, WeChatHelper.APP_ID, order.orderStr)) {
                            Toast.makeText(context, "请先安装微信客户端", Toast.LENGTH_SHORT).show()
                        }
                    }
                    "002" -> {
                        // The safe cast leaves activity null when the context is not an Activity,
                        // for example an application context. That case shows the
                        // cannot-start-payment toast.
                        val activity = context as? Activity
                        if (activity != null) {
                            // The Alipay call and its result handling run in scope, so emit
                            // returns without waiting for them.
                            scope.launch {
                                val alipayResult = AlipayHelper.pay(
                                    activity,
                                    order.orderStr,
                                    true
                                )
                                // The checks run in order: isSuccess first, then a resultStatus
                                // equal to "6001", which gets the user-cancelled toast. Everything
                                // else falls through to the memo toast.
                                if (alipayResult.isSuccess) {
                                    showPaySuccessDialog.value = true
                                } else if (alipayResult.resultStatus == "6001") {
                                    Toast.makeText(context, "用户取消支付", Toast.LENGTH_SHORT)
                                        .show()
                                } else {
                                    // A memo that is null or blank, such as "  ", is replaced by
                                    // the generic payment-failed text.
                                    Toast.makeText(
                                        context,
                                        alipayResult.memo?.takeIf { it.isNotBlank() } ?: "支付失败",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                        } else {
                            Toast.makeText(context, "无法调起支付", Toast.LENGTH_SHORT).show()
                        }
                    }
                    else -> {
                        Toast.makeText(context, "不支持的支付方式", Toast.LENGTH_SHORT).show()
                    }
                }
            } else {
                Toast.makeText(context, "订单创建失败，请重试", Toast.LENGTH_SHORT).show()
            }
        } else if (result is NetworkResult.Error) {
            // The error's message is shown unchanged.
            Toast.makeText(context, result.message, Toast.LENGTH_SHORT).show()
        }
    }
}

/*
 * Turns each WeChatPayResult into feedback on the screen. Success sets the shared
 * showPaySuccessDialog flag, a cancellation shows a toast, and any other outcome toasts errStr.
 */
package com.dallalix.mystery.ui.payment.payment

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.dallalix.mystery.payment.WeChatPayResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * 处理微信支付结果：成功时显示支付成功弹窗，否则提示原因。
 */
class PaymentScreenPayResultCollector(
    private val context: Context,
    private val showPaySuccessDialog: MutableState<Boolean>
) : FlowCollector<WeChatPayResult> {
    override suspend fun emit(result: WeChatPayResult) {
        // Because isSuccess is checked first, a result flagged as both success and cancel opens
        // the dialog.
        if (result.isSuccess) {
            showPaySuccessDialog.value = true
        } else if (result.isUserCancel) {
            Toast.makeText(context, "用户取消支付", Toast.LENGTH_SHORT).show()
        } else {
            // If errStr is null or blank, the toast falls back to the generic payment-failed text.
            Toast.makeText(
                context,
                result.errStr?.takeIf { it.isNotBlank() } ?: "支付失败",
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}

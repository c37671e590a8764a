/*
 * Puts a text back button into a top bar row. Tapping it calls the onBack callback supplied by the
 * caller.
 */
package com.dallalix.mystery.ui.payment.payment

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/** 顶栏返回。 */
class PaymentTopBarBackButton(
    private val onBack: () -> Unit
) {
    @Composable
    operator fun RowScope.invoke() {
        TextButton(
            onClick = onBack
        ) {
            Text(text = "返回")
        }
    }
}

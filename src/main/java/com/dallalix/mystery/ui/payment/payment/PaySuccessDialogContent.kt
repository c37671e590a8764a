/*
 * Builds the body of the payment-success dialog: a check icon inside a tinted circle, a bold
 * title, a centred hint, then a filled button and an outlined button stacked at full width. The
 * class holds no state. It only keeps the two navigation callbacks and passes each one straight to
 * a button's onClick. Whoever shows the dialog supplies those callbacks and draws the content by
 * calling the instance.
 */
package com.dallalix.mystery.ui.payment.payment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * 支付成功弹窗的内容。
 */
class PaySuccessDialogContent(
    private val onNavigateToCabinet: () -> Unit,
    private val onNavigateBackToBoxDetail: () -> Unit
) {
    @Composable
    operator fun invoke() {
        // The 24dp padding applies to every side. The column has no width modifier of its own, so
        // the fillMaxWidth buttons below take the widest width the dialog allows, minus this
        // padding.
        Column(
            modifier = Modifier
                .padding(24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The clip comes before background, so the 45%-alpha tint is painted inside the
            // circle. In the reverse order the tint would fill a 72dp square.
            Box(
                modifier = Modifier
                    .size(72.dp)
                    .clip(CircleShape)
                    .background(
                        MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.45f)
                    ),
                contentAlignment = Alignment.Center
            ) {
                // The icon is 40dp inside a 72dp box, which leaves 16dp of tint on each side. Its
                // null contentDescription makes accessibility services skip it, so the title text
                // below is what announces the success.
                Icon(
                    imageVector = Icons.Filled.CheckCircle,
                    contentDescription = null,
                    modifier = Modifier.size(40.dp),
                    tint = MaterialTheme.colorScheme.primary
                )
            }
            // The spacers set the vertical rhythm: 16dp below the icon, 8dp below the title, 24dp
            // before the buttons and 12dp between the two buttons.
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = "支付成功",
                style = MaterialTheme.typography.titleLarge,
                fontWeight = FontWeight.Bold,
                color = MaterialTheme.colorScheme.onSurface
            )
            Spacer(modifier = Modifier.height(8.dp))
            // The explicit 22sp lineHeight keeps even spacing when this centred hint wraps onto a
            // second line.
            Text(
                text = "您可以前往盒柜查看已购盲盒，或返回盲盒详情页。",
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
                lineHeight = 22.sp
            )
            Spacer(modifier = Modifier.height(24.dp))
            // The primary action calls onNavigateToCabinet directly. Nothing in this content
            // changes dialog state.
            Button(
                onClick = onNavigateToCabinet,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                shape = RoundedCornerShape(24.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.primary
                )
            ) {
                Text(text = "前往盒柜")
            }
            Spacer(modifier = Modifier.height(12.dp))
            // The secondary action uses the same size and shape as the primary button but an
            // outlined style, so only its emphasis differs.
            OutlinedButton(
                onClick = onNavigateBackToBoxDetail,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                shape = RoundedCornerShape(24.dp)
            ) {
                Text(text = "返回盲盒详情")
            }
        }
    }
}

/*
 * Renders a full-width tappable card that lets the user choose no coupon: a tap anywhere calls
 * onClearCoupon, and a trailing chevron appears only while selectedCoupon is null. The card keeps
 * no state of its own, so the caller must build a new instance with the new selection for the
 * chevron to change.
 */
package com.dallalix.mystery.ui.payment.payment

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.dallalix.mystery.data.remote.model.response.CouponResponse

internal class NoCouponItemCard(
    private val onClearCoupon: () -> Unit,
    private val selectedCoupon: CouponResponse?
) {
    /**
     * As a LazyItemScope extension it can only be called inside a lazy list item block, though the
     * body never uses the scope.
     */
    @Composable
    fun LazyItemScope.Content() {
        // The clickable modifier covers the whole card, so a tap anywhere fires onClearCoupon,
        // even when no coupon is already selected.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onClearCoupon),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(
                containerColor = Color(0xFFF5F5F5)
            ),
            elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
        ) {
            // SpaceBetween keeps the label at the start and pushes the chevron to the end; when
            // the chevron is hidden, the label stands alone.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "不使用优惠券",
                    style = MaterialTheme.typography.titleMedium,
                    color = Color.Gray
                )
                // Chevron marks this entry as the active choice when no coupon is selected
                if (selectedCoupon == null) {
                    Icon(
                        imageVector = Icons.Filled.ChevronRight,
                        contentDescription = null,
                        tint = Color.Gray,
                        modifier = Modifier.size(20.dp)
                    )
                }
            }
        }
    }
}

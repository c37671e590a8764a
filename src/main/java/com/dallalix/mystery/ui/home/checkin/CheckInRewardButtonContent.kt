/*
 * Draws the inside of the reward button as a row: a gift icon, an 8 dp gap, then a label with the
 * coupon amount from the check-in status.
 */
package com.dallalix.mystery.ui.home.checkin

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CardGiftcard
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.dallalix.mystery.data.remote.model.response.CheckInStatusResponse

/**
 * 获取优惠券按钮内容
 */
@Composable
internal fun RowScope.CheckInRewardButtonContent(status: CheckInStatusResponse) {
    // The null contentDescription makes screen readers skip the icon, so the text beside it
    // carries the meaning.
    Icon(
        imageVector = Icons.Default.CardGiftcard,
        contentDescription = null,
        modifier = Modifier.size(20.dp)
    )
    Spacer(Modifier.width(8.dp))
    // rewardAmount is inserted as it stands, with no formatting or rounding.
    Text("领取 ${status.rewardAmount} 元优惠券")
}

/*
 * Draws the shipping address card, and the whole card is one click target that calls
 * onNavigateToAddressList. The caller passes the province, city and district names separately from
 * the Address, and the card only joins them with the street. The content chooses, in order, a
 * spinner while isLoading, a prompt when no address is selected, or a receiver line followed by an
 * address line.
 */
package com.dallalix.mystery.ui.payment.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dallalix.mystery.data.remote.model.response.Address

/**
 * 收货地址卡片（现金、积分、试玩支付页共用）
 * <p>
 * 显示已选地址，点击进入地址列表选择；未选地址时提示选择
 */
@Composable
fun AddressCard(
    selectedAddress: Address?,
    provinceText: String,
    cityText: String,
    districtText: String,
    isLoading: Boolean,
    onNavigateToAddressList: () -> Unit,
) {
    Card(modifier = Modifier.fillMaxWidth().clickable(onClick = onNavigateToAddressList)) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(Icons.Filled.LocationOn, contentDescription = null)
            // weight(1f) lets the text take the space between the two icons, so the chevron stays
            // at the trailing edge.
            Column(modifier = Modifier.weight(1f).padding(horizontal = 8.dp)) {
                // isLoading is checked first, so the spinner replaces even an address that is
                // already selected.
                when {
                    isLoading -> CircularProgressIndicator(modifier = Modifier.size(24.dp))
                    // Past this branch selectedAddress is smart-cast to non-null for the else
                    // branch.
                    selectedAddress == null -> Text("请选择收货地址")
                    else -> {
                        Text(
                            "${selectedAddress.receiverName}  ${selectedAddress.receiverPhone}",
                            style = MaterialTheme.typography.titleMedium
                        )
                        // The parts are concatenated with no separators: province "P", city "C",
                        // district "D" and street "S" render as "PCDS".
                        Text(
                            "$provinceText$cityText$districtText${selectedAddress.street}",
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                }
            }
            Icon(Icons.Filled.ChevronRight, contentDescription = null)
        }
    }
}

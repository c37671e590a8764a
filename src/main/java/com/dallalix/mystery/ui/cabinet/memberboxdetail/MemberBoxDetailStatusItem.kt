/*
 * Builds the status card for the member box detail list. Display text comes from the optional
 * config dictionaries, and the computed shipment flag, status text, carrier name, callback and box
 * id all go to MemberBoxDetailCard.
 */
package com.dallalix.mystery.ui.cabinet.memberboxdetail

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.dallalix.mystery.data.remote.model.response.ConfigResponse
import com.dallalix.mystery.data.remote.model.response.MemberBoxDetailResponse

@Composable
internal fun LazyItemScope.MemberBoxDetailStatusItem(
    detail: MemberBoxDetailResponse,
    config: ConfigResponse?,
    onLogisticsClick: (Int) -> Unit,
    memberBoxId: Int
) {
    // Matches shipperCode against the config dictionary for a label, falling back to the raw code,
    // then to an empty string, so shipperName is never null.
    val shipperName = config?.dicts?.shipperCode?.find { it.dictValue == detail.shipperCode }?.dictLabel
        ?: detail.shipperCode ?: ""
    // A null shipmentStatus counts as not shipped; shipped boxes still need a carrier name or
    // logistics code.
    val canViewShipment = detail.shipmentStatus == true && 
        (shipperName.isNotBlank() || !detail.logisticCode.isNullOrBlank())
    // A null config or unmatched status code shows the fixed fallback label.
    val statusName = config?.memberBoxStatus?.find { it.code == detail.status }?.name ?: "未知"
    val statusText = if (detail.shipmentStatus == true) "状态: $statusName（已发货）" else "状态: $statusName"
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surface
        )
    ) { MemberBoxDetailCard(canViewShipment, detail, onLogisticsClick, memberBoxId, statusText, shipperName) }
}

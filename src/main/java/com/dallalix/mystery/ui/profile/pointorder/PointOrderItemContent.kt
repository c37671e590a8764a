/*
 * Renders the row at the given index by passing that item, the current config and the logistics
 * click callback to PointOrderListItem.
 */
package com.dallalix.mystery.ui.profile.pointorder

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.foundation.lazy.LazyItemScope

import com.dallalix.mystery.data.remote.model.response.ConfigResponse
import com.dallalix.mystery.data.remote.model.response.PointOrderAppPageItemResponse

@Composable
fun LazyItemScope.PointOrderItemContent(
    items: List<PointOrderAppPageItemResponse>,
    onLogisticsClick: (PointOrderAppPageItemResponse) -> Unit,
    config: State<ConfigResponse?>,
    index: Int
) {
    // Reading config.value here makes the row recompose when the config state changes; index must
    // lie within items.
    PointOrderListItem(
        item = items[index],
        config = config.value,
        onLogisticsClick = onLogisticsClick
    )
}

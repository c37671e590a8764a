/*
 * Shows a list of logistics traces inside a full-width card with rounded corners as an item of a
 * lazy list. The traces, latest action and config go unchanged to LogisticsContentCard, which
 * draws the card's content.
 */
package com.dallalix.mystery.ui.profile.logistics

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
import com.dallalix.mystery.data.remote.model.response.LogisticsTraceItem

@Composable
fun LazyItemScope.LogisticsContentItem(
    traces: List<LogisticsTraceItem>,
    latestAction: String,
    config: ConfigResponse,
) {
    // The card fills the row's width and takes its background from the theme's surface color.
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors =
            CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.surface,
            ),
    ) {
        LogisticsContentCard(traces, latestAction, config)
    }
}

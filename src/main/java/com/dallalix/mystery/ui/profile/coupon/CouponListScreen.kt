/*
 * Shows the user's coupons as a card list under a row of status filter tabs. The screen reads two
 * flows from CouponListViewModel: uiState drives what the body shows, and selectedStatusIndex
 * highlights a tab. Tapping a tab sends its index back through selectStatus, and the view model is
 * expected to publish a new uiState in response. Each coupon is drawn by CouponListItem, which
 * picks every color and label from the coupon's numeric status code. The filter row stays visible
 * in every body state, so the user can switch status while the list is loading, failed or empty.
 */
package com.dallalix.mystery.ui.profile.coupon

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.dallalix.mystery.data.remote.model.response.CouponResponse
import com.dallalix.mystery.navigation.core.LocalAppUiState
import com.dallalix.mystery.navigation.topbar.ChildAppTopBar

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CouponListScreen(
    onBack: () -> Unit,
    viewModel: CouponListViewModel = hiltViewModel(),
) {
    // Shared app UI state provided through a composition local; the calls below change the
    // app-wide bars, not this screen's own Scaffold.
    val stateManager = LocalAppUiState.current
    // Keyed on Unit, so this runs once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        stateManager.setBottomBarVisibility(false)
        stateManager.setStandardTopBar("优惠券")
    }
    // Each new value emitted by either flow triggers a recomposition of the body below.
    val uiState by viewModel.uiState.collectAsState()
    val selectedStatusIndex by viewModel.selectedStatusIndex.collectAsState()
    // The same translucent color is used for the top bar container and the column background, so
    // the two read as one surface.
    val pageBackground = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.3f)

    // The content lambda's padding must be applied to the Column, or the list would draw under the
    // top bar.
    Scaffold(
        topBar = {
            ChildAppTopBar(
                toolbarTitle = "优惠券",
                barScrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior(),
                onBackPressed = onBack,
                containerColor = pageBackground,
            )
        },
    ) { padding ->
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(padding)
                    .background(pageBackground),
        ) {
            // Placed outside the when block so the tabs render regardless of loading, error or
            // empty state.
            CouponStatusFilterRow(
                tabs = viewModel.statusTabs,
                selectedIndex = selectedStatusIndex,
                onTabSelected = { viewModel.selectStatus(it) },
            )
            // Branch order matters: the spinner and error text replace the body only while the
            // list is empty. For example, with loading true and three coupons already held, the
            // else branch keeps showing those three cards during the refresh.
            when {
                uiState.loading && uiState.list.isEmpty() -> {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        CircularProgressIndicator()
                    }
                }

                uiState.error != null && uiState.list.isEmpty() -> {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        // The fallback text is shown if error reads as null at this point, even
                        // though the branch condition checked it.
                        Text(
                            text = uiState.error ?: "加载失败",
                            color = MaterialTheme.colorScheme.error,
                        )
                    }
                }

                // Reached when not loading, with no error and no items, so an empty result gets
                // its own message instead of a blank area.
                uiState.list.isEmpty() -> {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        Text(
                            "暂无优惠券",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                        )
                    }
                }

                else -> {
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                    ) {
                        // Each item is keyed by its id, with 0 used when the id is null, so
                        // Compose can keep per-item state when the list changes.
                        items(uiState.list, key = { it.id ?: 0 }) { coupon ->
                            CouponListItem(coupon)
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun CouponStatusFilterRow(
    tabs: List<CouponStatusTab>,
    selectedIndex: Int,
    onTabSelected: (Int) -> Unit,
) {
    // Remembered so the horizontal scroll position survives recomposition when the selected tab
    // changes.
    val scrollState = rememberScrollState()
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .horizontalScroll(scrollState)
                .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // Highlighting compares positions, not tab values: the tab at selectedIndex is
        // highlighted, and an out-of-range index highlights none. Each tap reports its own
        // position to onTabSelected.
        tabs.forEachIndexed { index, tab ->
            val isSelected = index == selectedIndex
            Text(
                text = tab.label,
                modifier =
                    Modifier
                        .clip(RoundedCornerShape(16.dp))
                        .background(
                            if (isSelected) {
                                Color(0xFFE57373).copy(alpha = 0.12f)
                            } else {
                                Color.Transparent
                            },
                        ).clickable { onTabSelected(index) }
                        .padding(horizontal = 14.dp, vertical = 8.dp),
                color =
                    if (isSelected) {
                        Color(0xFFE57373)
                    } else {
                        MaterialTheme.colorScheme.onSurfaceVariant
                    },
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}

@Composable
private fun CouponListItem(coupon: CouponResponse) {
    // A null status is treated as 0 and styled like an unused coupon. A code outside 0..2 sets
    // none of the three flags, so it gets the grey gradient, theme surface colors and an empty
    // status label.
    val status = coupon.status ?: 0
    val isUnused = status == 0
    val isUsed = status == 1
    val isExpired = status == 2

    // Only unused coupons get the accent gradient, the same color used for the selected tab. Used,
    // expired and unknown statuses all fall back to the grey pair.
    val gradient =
        if (isUnused) listOf(Color(0xFFE57373), Color(0xFFFF8A80)) else listOf(Color(0xFF9E9E9E), Color(0xFFBDBDBD))
    // The info area and the card share one background, so the inactive grey fills the whole card,
    // not just the text side.
    val infoBg = if (isUsed || isExpired) Color(0xFFF5F5F5) else MaterialTheme.colorScheme.surface
    val cardBg = if (isUsed || isExpired) Color(0xFFF5F5F5) else MaterialTheme.colorScheme.surface
    val nameColor = if (isUsed || isExpired) Color(0xFF616161) else MaterialTheme.colorScheme.onSurface
    val secondaryTextColor = if (isUsed || isExpired) Color(0xFF9E9E9E) else MaterialTheme.colorScheme.onSurfaceVariant
    // The else branch only applies to unknown status codes, because 0, 1 and 2 are all matched
    // above it.
    val statusColor =
        when {
            isUnused -> Color(0xFFE57373)
            isUsed || isExpired -> Color(0xFF9E9E9E)
            else -> MaterialTheme.colorScheme.onSurfaceVariant
        }

    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = cardBg),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // 金额区块（红色 or 灰色渐变）
            Box(
                modifier =
                    Modifier
                        .width(100.dp)
                        .height(100.dp)
                        .background(
                            brush = Brush.verticalGradient(gradient),
                            shape = RoundedCornerShape(topStart = 16.dp, bottomStart = 16.dp),
                        ),
                contentAlignment = Alignment.Center,
            ) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(
                        text = "¥${(coupon.money ?: 0.0).toInt()}",
                        color = Color.White,
                        style = MaterialTheme.typography.titleLarge,
                        fontWeight = FontWeight.Bold,
                    )
                    // The minimum-spend line appears only when usableMoney is present and
                    // positive; 100.0 shows as 满100可用, while 0.0 or null hides the line.
                    coupon.usableMoney?.let { limit ->
                        if (limit > 0.0) {
                            Text(
                                text = "满${limit.toInt()}可用",
                                color = Color.White.copy(alpha = 0.9f),
                                style = MaterialTheme.typography.labelSmall,
                            )
                        }
                    }
                }
            }
            // 信息区块
            Box(
                modifier =
                    Modifier
                        .weight(1f)
                        .background(infoBg, shape = RoundedCornerShape(topEnd = 16.dp, bottomEnd = 16.dp))
                        .padding(16.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                Column {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // The weighted title takes the leftover row width, so a long title wraps
                        // instead of pushing the status badge off the card.
                        Text(
                            text = coupon.title ?: "优惠券",
                            color = nameColor,
                            style = MaterialTheme.typography.titleMedium,
                            fontWeight = FontWeight.SemiBold,
                            modifier = Modifier.weight(1f),
                        )
                        // Maps status codes 0, 1 and 2 to their labels; any other code gives an
                        // empty string, leaving only the badge padding visible.
                        Text(
                            text =
                                when {
                                    status == 0 -> "未使用"
                                    status == 1 -> "已使用"
                                    status == 2 -> "已过期"
                                    else -> ""
                                },
                            color = statusColor,
                            style = MaterialTheme.typography.labelSmall,
                            modifier =
                                Modifier
                                    .clip(RoundedCornerShape(4.dp))
                                    .then(
                                        if (isUsed || isExpired) {
                                            // Used and expired coupons get an outlined badge,
                                            // while unused and unknown ones get a tinted fill. The
                                            // clip before this then() keeps the fill's corners
                                            // rounded.
                                            Modifier.border(
                                                1.dp,
                                                statusColor.copy(alpha = 0.5f),
                                                RoundedCornerShape(4.dp),
                                            )
                                        } else {
                                            Modifier.background(statusColor.copy(alpha = 0.12f))
                                        },
                                    ).padding(horizontal = 6.dp, vertical = 2.dp),
                        )
                    }
                    Spacer(Modifier.height(4.dp))
                    // The expiry line appears only when expiredTime is non-null, and the value is
                    // printed exactly as received, without any date formatting here.
                    coupon.expiredTime?.let { exp ->
                        Text(
                            text = "有效期至: $exp",
                            color = secondaryTextColor,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                }
            }
        }
    }
}

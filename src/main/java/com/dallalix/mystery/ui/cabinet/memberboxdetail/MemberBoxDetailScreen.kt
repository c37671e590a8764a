/*
 * Displays one member box, chosen by the view model's uiState: a loading spinner, an error with
 * retry, or a scrolling column. The column holds the cover, the status card, the opened product
 * and the rules. The bottom-bar redeem button and the body both read the same Success detail.
 * Config from the view model's configManager supplies status and carrier labels to the status
 * item. MemberBoxDetailCard, OpenedItemSection and MemberBoxRulesSection are the section bodies
 * that the row wrapper composables place. The card receives its status text and carrier name
 * ready-made instead of computing them.
 */
package com.dallalix.mystery.ui.cabinet.memberboxdetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import coil.compose.AsyncImage
import com.dallalix.mystery.R
import com.dallalix.mystery.data.remote.model.response.MemberBoxContentsResponse
import com.dallalix.mystery.data.remote.model.response.MemberBoxDetailResponse
import com.dallalix.mystery.navigation.topbar.CommonTopAppBar

/**
 * 会员盒详情界面
 *
 * 显示盲盒信息、状态与番码、发货物流、开出的商品与开盒规则；未发货且未兑换的盒子可兑换积分
 */
@Composable
fun MemberBoxDetailScreen(
    onBack: () -> Unit,
    onNavigateToLogisticsDetail: () -> Unit,
    onNavigateToPointsRedemption: () -> Unit,
    viewModel: MemberBoxDetailViewModel = hiltViewModel(),
) {
    // Read by both the bottom bar and the body, so one state change updates both together.
    val uiState by viewModel.uiState.collectAsState()
    // Can be null before config is available. The status item then shows the raw carrier code and
    // 未知 for the status.
    val config by viewModel.configManager.config.collectAsState()

    // 已兑换（状态 7）或已发货的盒子不再显示兑换按钮
    val detail = (uiState as? MemberBoxDetailUiState.Success)?.detail
    // A null shipmentStatus counts as not shipped. For example, status 3 with no shipment flag
    // still shows the button. Loading, Error and a Success with a null detail all hide it.
    val canRedeem = detail != null && detail.status != 7 && detail.shipmentStatus != true
    Scaffold(
        topBar = {
            CommonTopAppBar(
                title = "盲盒详情",
                onBackClick = onBack,
                containerColor = Color.White,
            )
        },
        bottomBar = {
            if (canRedeem) {
                // The Surface gives the bar a 4dp shadow to set it apart from the list above.
                Surface(shadowElevation = 4.dp) {
                    Button(
                        onClick = onNavigateToPointsRedemption,
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                        content = MemberBoxDetailExchangeText,
                    )
                }
            }
        },
    ) { paddingValues ->
        Box(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
            // Bound to a local so the smart casts to Error and Success make message and detail
            // readable.
            when (val state = uiState) {
                is MemberBoxDetailUiState.Loading -> CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))

                is MemberBoxDetailUiState.Error -> Column(
                    modifier = Modifier.align(Alignment.Center),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(text = state.message, color = Color.Red)
                    Spacer(modifier = Modifier.height(8.dp))
                    // Retry calls loadDetail, and the screen then follows whatever state the view
                    // model emits.
                    Button(onClick = { viewModel.loadDetail() }, content = MemberBoxDetailRetryText)
                }

                is MemberBoxDetailUiState.Success -> {
                    val box = state.detail
                    // A Success can carry a null detail, which shows a not-found message instead
                    // of the list.
                    if (box == null) {
                        Text("未找到盲盒详情", modifier = Modifier.align(Alignment.Center))
                    } else {
                        LazyColumn(
                            modifier = Modifier.fillMaxSize(),
                            contentPadding = PaddingValues(16.dp),
                            verticalArrangement = Arrangement.spacedBy(12.dp),
                        ) {
                            item {
                                Column {
                                    // Shows the blind box cover here, while the opened-product
                                    // section below uses the product's coverImage.
                                    AsyncImage(
                                        model = box.boxCoverImage,
                                        contentDescription = null,
                                        placeholder = painterResource(R.drawable.box_cover),
                                        error = painterResource(R.drawable.box_cover),
                                        contentScale = ContentScale.Crop,
                                        modifier = Modifier.fillMaxWidth().aspectRatio(1f)
                                    )
                                    Text(box.boxTitle.orEmpty(), style = MaterialTheme.typography.titleMedium)
                                }
                            }
                            item {
                                // The lambda passed here ignores the id the card sends back, so no
                                // box id reaches onNavigateToLogisticsDetail from this screen.
                                MemberBoxDetailStatusItem(
                                    detail = box,
                                    config = config,
                                    onLogisticsClick = { onNavigateToLogisticsDetail() },
                                    memberBoxId = viewModel.memberBoxId,
                                )
                            }
                            // Renders the product that came out of this box, through the wrapper
                            // that calls OpenedItemSection.
                            item { MemberBoxDetailOpenedItem(box) }
                            // A null contents list becomes empty, so the rules section shows only
                            // its heading and fixed explanation.
                            item { MemberBoxDetailRulesItem(box.boxContentsList.orEmpty()) }
                        }
                    }
                }
            }
        }
    }
}

/**
 * 状态卡片：状态、番码与开启时间；已发货时显示物流公司与运单号，可查看物流
 */
@Composable
internal fun MemberBoxDetailCard(
    canViewShipment: Boolean,
    detail: MemberBoxDetailResponse,
    onLogisticsClick: (Int) -> Unit,
    memberBoxId: Int,
    statusText: String,
    shipperName: String,
) {
    // Each code line keeps its label even when the value is null, because orEmpty turns null into
    // an empty string.
    Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(statusText, style = MaterialTheme.typography.titleSmall, color = MaterialTheme.colorScheme.primary)
        Text("种子码: ${detail.seedCode.orEmpty()}", style = MaterialTheme.typography.bodySmall)
        // The fair code and its period are printed together, separated by a single space.
        Text("集市番码: ${detail.fairCode.orEmpty()} ${detail.fairCodePeriod.orEmpty()}", style = MaterialTheme.typography.bodySmall)
        Text("开盒番码: ${detail.openCode.orEmpty()}", style = MaterialTheme.typography.bodySmall)
        Text("开启时间: ${detail.openedAt.orEmpty()}", style = MaterialTheme.typography.bodySmall)
        // The carrier and tracking lines appear for every shipped box, even when both values are
        // blank.
        if (detail.shipmentStatus == true) {
            Text("物流公司: $shipperName", style = MaterialTheme.typography.bodySmall)
            Text("运单号: ${detail.logisticCode.orEmpty()}", style = MaterialTheme.typography.bodySmall)
        }
        // The link appears only when the status item also found a carrier name or a tracking code.
        // Clicking it passes memberBoxId back through onLogisticsClick.
        if (canViewShipment) {
            TextButton(onClick = { onLogisticsClick(memberBoxId) }) { Text("查看物流") }
        }
    }
}

/**
 * 开出的商品：封面、名称、稀有度与价格
 */
@Composable
internal fun OpenedItemSection(detail: MemberBoxDetailResponse) {
    // 盒内商品列表中与开出商品对应的一项，提供稀有度与价格
    val content = detail.boxContentsList?.firstOrNull { it.productId == detail.productId }
    // If the contents list is null or holds no entry with the same productId, rarity is blank and
    // the price line is left out.
    Column {
        Text("开出商品", style = MaterialTheme.typography.titleMedium)
        Row(verticalAlignment = Alignment.CenterVertically) {
            AsyncImage(
                model = detail.coverImage,
                contentDescription = null,
                placeholder = painterResource(R.drawable.box_cover),
                error = painterResource(R.drawable.box_cover),
                contentScale = ContentScale.Crop,
                modifier = Modifier.size(64.dp)
            )
            Column(modifier = Modifier.padding(start = 8.dp)) {
                Text(detail.productName.orEmpty(), maxLines = 1)
                Text(content?.rarityName.orEmpty(), style = MaterialTheme.typography.bodySmall)
                // The price line is left out when the matching content, its product or the price
                // is null.
                content?.product?.price?.let {
                    Text("¥${it.toPlainString()}", color = MaterialTheme.colorScheme.primary)
                }
            }
        }
    }
}

/**
 * 开盒规则：开盒番码落在哪个商品的中奖编号段内，即获得该商品
 */
@Composable
internal fun MemberBoxRulesSection(contentsList: List<MemberBoxContentsResponse>) {
    Column {
        Text("开盒规则", style = MaterialTheme.typography.titleMedium)
        Text("开盒番码落在商品的中奖编号段内，即获得该商品。", style = MaterialTheme.typography.bodySmall)
        // Each content adds one line: the product name and its winning number ranges. For example,
        // ranges 1–100 and 201–300 print as 1-100，201-300, joined by a full-width comma. A null
        // range list leaves nothing after the colon.
        contentsList.forEach { content ->
            val luckyNos = content.luckyNos.orEmpty().joinToString("，") { "${it.startNo}-${it.endNo}" }
            Text("${content.product?.name.orEmpty()}：$luckyNos", style = MaterialTheme.typography.bodySmall)
        }
    }
}

/*
 * Renders a blind box's detail page from BoxDetailViewModel's state flow. It shows a spinner while
 * loading, an error with retry, or the content: cover, rarity odds, contained products and draw
 * rules. The page owns its top bar, so it hides the shared one on entry, and it shows a bottom buy
 * bar only on success. Buying runs a login check in a coroutine, given the payment callback and
 * the dialog flag; the dialog's confirm button leads to login. Product taps report the box id and
 * product id to the caller. BoxDetailContent draws from the parameters it is given rather than
 * from the view model.
 */
package com.dallalix.mystery.ui.box.boxdetail

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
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
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import coil.compose.AsyncImage
import com.dallalix.mystery.R
import com.dallalix.mystery.data.remote.model.response.BoxContentResponse
import com.dallalix.mystery.data.remote.model.response.BoxInfoResponse
import com.dallalix.mystery.data.remote.model.response.BoxRarityResponse
import com.dallalix.mystery.navigation.core.LocalAppUiState
import com.dallalix.mystery.navigation.topbar.CommonTopAppBar
import java.math.BigDecimal
import kotlinx.coroutines.launch

/**
 * 盲盒详情界面
 *
 * 显示盲盒封面、稀有度概率、盒内商品与抽奖说明；购买前检查登录状态，未登录时提示跳转登录
 */
@Composable
fun BoxDetailScreen(
    onBack: () -> Unit,
    onProductClick: (boxId: Int, productId: Int) -> Unit,
    onNavigateToPayment: () -> Unit,
    onNavigateToLogin: () -> Unit,
    viewModel: BoxDetailViewModel = hiltViewModel(),
) {
    // collectAsState recomposes the page whenever the view model emits a new Loading, Error or
    // Success state.
    val uiState by viewModel.uiState.collectAsState()
    val coroutineScope = rememberCoroutineScope()
    // Reading LocalAppUiState throws if no provider encloses this screen.
    val stateManager = LocalAppUiState.current
    // 本页自带顶部栏：隐藏上一页（如热门玩法）设置的共享顶部栏
    LaunchedEffect(Unit) { stateManager.hideTopBar() }
    // Dialog visibility is plain remembered state, so it resets when the screen leaves
    // composition. The same holder is handed to the login check together with the payment
    // callback.
    val showLoginDialog = remember { mutableStateOf(false) }

    if (showLoginDialog.value) {
        // Every path out of the dialog clears the flag first, so on confirm the dialog is closed
        // before login is opened.
        AlertDialog(
            onDismissRequest = { showLoginDialog.value = false },
            title = { Text("未登录") },
            text = { Text("购买商品需要先登录，是否跳转到登录页面？") },
            confirmButton = {
                Button(onClick = {
                    showLoginDialog.value = false
                    onNavigateToLogin()
                }) {
                    Text("去登录")
                }
            },
            dismissButton = {
                TextButton(onClick = { showLoginDialog.value = false }) {
                    Text("取消")
                }
            },
        )
    }

    // 标题与底部购买栏只在加载成功后出现
    val success = uiState as? BoxDetailUiState.Success
    // On each buy tap a fresh LoginCheck is built and run in the screen's coroutine scope. That
    // scope is cancelled if the page leaves composition in the middle of a check.
    Scaffold(
        topBar = {
            CommonTopAppBar(
                title = success?.boxInfo?.title ?: "盲盒详情",
                onBackClick = onBack,
                containerColor = Color.White,
            )
        },
        bottomBar = {
            success?.let { state ->
                BottomOrderBar(
                    singlePrice = state.boxInfo.singlePrice,
                    onBuyClick = {
                        val loginCheck = LoginCheck(viewModel, onNavigateToPayment, showLoginDialog)
                        coroutineScope.launch { loginCheck() }
                    },
                )
            }
        },
    ) { paddingValues ->
        Box(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
            // Binding the state to a local lets the Error and Success branches use smart casts for
            // message and boxInfo.
            when (val state = uiState) {
                is BoxDetailUiState.Loading -> CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))

                is BoxDetailUiState.Error -> Column(
                    modifier = Modifier.align(Alignment.Center),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(text = state.message, color = Color.Red)
                    Spacer(modifier = Modifier.height(8.dp))
                    // Retry asks the view model to fetch again, and the screen then shows whatever
                    // state that fetch produces.
                    Button(onClick = { viewModel.getBoxDetail() }) { Text("重试") }
                }

                is BoxDetailUiState.Success -> BoxDetailContent(
                    boxId = viewModel.boxId,
                    boxInfo = state.boxInfo,
                    onProductClick = onProductClick,
                )
            }
        }
    }
}

/**
 * 盲盒详情内容（盲盒详情与试玩共用）：头部、稀有度、盒内商品、抽奖说明
 */
@Composable
fun BoxDetailContent(
    boxId: Int,
    boxInfo: BoxInfoResponse,
    onProductClick: (Int, Int) -> Unit,
) {
    // A null contents list becomes empty, so the products section shows only its heading.
    val contents = boxInfo.boxContentsList ?: emptyList()
    // Items come in a fixed order: header, rarity, products heading, one row per content, then the
    // draw rules.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        item {
            Column {
                // The bundled box cover stands in while the image loads and when the load fails.
                AsyncImage(
                    model = boxInfo.coverImage,
                    contentDescription = null,
                    placeholder = painterResource(R.drawable.box_cover),
                    error = painterResource(R.drawable.box_cover),
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.fillMaxWidth().aspectRatio(1f)
                )
                Text(boxInfo.title.orEmpty(), style = MaterialTheme.typography.titleMedium)
                // The price prints in plain notation, so 9.90 stays "9.90". A null price shows
                // only the ¥ sign.
                Text("¥${boxInfo.singlePrice?.toPlainString().orEmpty()}", color = MaterialTheme.colorScheme.primary)
            }
        }
        item { RaritySectionItem(boxInfo)(this) }
        item { Text("盒内商品", style = MaterialTheme.typography.titleMedium) }
        // Keys use the content id and fall back to the object's hashCode when the id is null.
        // Compose requires keys to be unique, so two contents with the same key would break the
        // list. NullContentType, passed here, returns null for any item.
        items(
            count = contents.size,
            key = ItemKey({ (it as BoxContentResponse).id ?: it.hashCode() }, contents),
            contentType = ItemContentType(NullContentType, contents),
        ) { index -> ProductItemContent(contents, onProductClick, boxId)(this, index) }
        item { InstructionSectionItem(boxInfo)(this) }
    }
}

/**
 * 稀有度概率：每档的图标、名称与概率（probability 为小数，显示为百分比）
 */
@Composable
internal fun RaritySection(boxRarityList: List<BoxRarityResponse>, totalQuantity: Int) {
    // totalQuantity appears in the heading exactly as given, and the rarity rows follow the list's
    // order.
    Column {
        Text("稀有度（共 $totalQuantity 款）", style = MaterialTheme.typography.titleMedium)
        boxRarityList.forEach { rarity ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The level string also serves as the icon's content description.
                Image(
                    painter = painterResource(rarityIcon(rarity.rarityLevel)),
                    contentDescription = rarity.rarityLevel,
                    modifier = Modifier.size(24.dp)
                )
                Text(rarity.rarityName.orEmpty(), modifier = Modifier.padding(horizontal = 8.dp))
                // Example: probability 0.05 times 100 is 5.00, which is stripped to 5 and shown as
                // "5%", and 0.125 shows "12.5%". A probability of 1 gives 100; stripTrailingZeros
                // turns that into 1E+2, and toPlainString prints it back as "100%". A null
                // probability shows nothing.
                Text(
                    rarity.probability?.multiply(BigDecimal(100))?.stripTrailingZeros()?.toPlainString()?.let { "$it%" }.orEmpty()
                )
            }
        }
    }
}

/**
 * 稀有度等级对应的图标：SSR 传说、SR 稀有、R 高级，其余为普通
 */
@DrawableRes
private fun rarityIcon(rarityLevel: String?): Int = when (rarityLevel?.uppercase()) {
    "SSR" -> R.drawable.box_rarity_legendary
    "SR" -> R.drawable.box_rarity_rare
    "R" -> R.drawable.box_rarity_high
    else -> R.drawable.box_rarity_general
}

/**
 * 盒内商品：封面、名称、稀有度与价格，点击查看商品详情
 */
@Composable
internal fun ProductItem(content: BoxContentResponse, onClick: () -> Unit) {
    // content.product may be null, and then the cover falls back to the placeholder and the text
    // fields to empty strings.
    val product = content.product
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AsyncImage(
            model = product?.coverImage,
            contentDescription = null,
            placeholder = painterResource(R.drawable.box_cover),
            error = painterResource(R.drawable.box_cover),
            contentScale = ContentScale.Crop,
            modifier = Modifier.size(64.dp)
        )
        Column(modifier = Modifier.padding(start = 8.dp)) {
            Text(product?.name.orEmpty(), maxLines = 1)
            Row(verticalAlignment = Alignment.CenterVertically) {
                Image(
                    painter = painterResource(rarityIcon(content.rarityLevel)),
                    contentDescription = content.rarityLevel,
                    modifier = Modifier.size(16.dp)
                )
                Text(content.rarityName.orEmpty(), style = MaterialTheme.typography.bodySmall)
            }
            // The price shows only the ¥ sign when the product or its price is null.
            Text("¥${product?.price?.toPlainString().orEmpty()}", color = MaterialTheme.colorScheme.primary)
        }
    }
}

/**
 * 抽奖说明：开盒编号落在哪个商品的中奖编号段内，即获得该商品
 */
@Composable
internal fun DrawInstructionSection(allProducts: List<BoxContentResponse>) {
    Column {
        Text("抽奖说明", style = MaterialTheme.typography.titleMedium)
        Text("开盒编号落在商品的中奖编号段内，即获得该商品。", style = MaterialTheme.typography.bodySmall)
        // Each product gets one line listing its ranges joined by a full-width comma. For example,
        // ranges 1 to 10 and 21 to 30 give "name：1-10，21-30". A product with no ranges shows only
        // its name and the colon.
        allProducts.forEach { content ->
            val luckyNos = content.luckyNos.orEmpty().joinToString("，") { "${it.startNo}-${it.endNo}" }
            Text("${content.product?.name.orEmpty()}：$luckyNos", style = MaterialTheme.typography.bodySmall)
        }
    }
}

/**
 * 底部下单栏：单价与购买按钮
 */
@Composable
fun BottomOrderBar(singlePrice: BigDecimal?, onBuyClick: () -> Unit) {
    Surface(shadowElevation = 4.dp) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null price shows only the ¥ sign.
            Text("¥${singlePrice?.toPlainString().orEmpty()}", color = MaterialTheme.colorScheme.primary)
            // The tap handler comes from the caller, and this bar runs no login check of its own.
            Button(onClick = onBuyClick) { Text("立即购买") }
        }
    }
}

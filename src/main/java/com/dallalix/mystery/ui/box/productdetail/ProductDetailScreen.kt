/*
 * Shows one product from a blind box using ProductDetailViewModel's state flow: a loading spinner,
 * an error with retry, or an image pager with the product's prices, rarity and description. Two
 * bottom buttons appear only on success, one for points redemption and one for cash purchase. Both
 * go through a login gate that asks the view model on every tap. The gate then runs the caller's
 * action or calls onRequireLogin instead. The screen holds no navigation itself, and every outcome
 * goes to a callback.
 */
package com.dallalix.mystery.ui.box.productdetail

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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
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
import com.dallalix.mystery.data.remote.model.response.BoxProductInfoResponse
import com.dallalix.mystery.navigation.topbar.CommonTopAppBar
import kotlinx.coroutines.launch

/**
 * 盲盒商品详情界面
 *
 * 显示商品图片与信息；现金购买和积分兑换都需登录，未登录时跳转登录
 */
@Composable
fun ProductDetailScreen(
    onBack: () -> Unit,
    onBuy: () -> Unit,
    onBuyPoints: () -> Unit,
    onRequireLogin: () -> Unit,
    viewModel: ProductDetailViewModel = hiltViewModel(),
) {
    // The page recomposes on each Loading, Error or Success emission.
    val uiState by viewModel.uiState.collectAsState()
    // The login gate's coroutines run in this scope and are cancelled when the screen leaves
    // composition.
    val coroutineScope = rememberCoroutineScope()
    // 每次点击都重新检查登录状态
    val ifLoggedIn: (() -> Unit) -> Unit = { action ->
        coroutineScope.launch {
            // Example: tapping 积分兑换 while logged out calls onRequireLogin, not onBuyPoints. After
            // login, the next tap checks again and runs onBuyPoints.
            if (viewModel.isLoggedIn()) action() else onRequireLogin()
        }
    }

    // 标题与底部按钮只在加载成功后出现
    val success = uiState as? ProductDetailUiState.Success
    Scaffold(
        topBar = {
            CommonTopAppBar(
                title = success?.productInfo?.product?.name ?: "商品详情",
                onBackClick = onBack,
                containerColor = Color.White,
            )
        },
        bottomBar = {
            if (success != null) {
                Surface(shadowElevation = 4.dp) {
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                    ) {
                        // weight(1f) on both buttons splits the row width evenly after the 12dp
                        // gap.
                        OutlinedButton(onClick = { ifLoggedIn(onBuyPoints) }, modifier = Modifier.weight(1f)) {
                            Text("积分兑换")
                        }
                        Button(onClick = { ifLoggedIn(onBuy) }, modifier = Modifier.weight(1f)) {
                            Text("立即购买")
                        }
                    }
                }
            }
        },
    ) { paddingValues ->
        Box(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
            // The local binding allows smart casts to message and productInfo.
            when (val state = uiState) {
                is ProductDetailUiState.Loading -> CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))

                is ProductDetailUiState.Error -> Column(
                    modifier = Modifier.align(Alignment.Center),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(text = state.message, color = Color.Red)
                    Spacer(modifier = Modifier.height(8.dp))
                    // Retry requests the product again, and the state that results replaces this
                    // error view.
                    Button(onClick = { viewModel.getProductDetail() }) { Text("重试") }
                }

                is ProductDetailUiState.Success -> ProductDetailContent(state.productInfo)
            }
        }
    }
}

/**
 * 商品图片（无图集时用封面）与商品信息
 */
@Composable
private fun ProductDetailContent(productInfo: BoxProductInfoResponse) {
    val product = productInfo.product
    // Example: three gallery entries, one with a null URL, give two pages. An empty or missing
    // gallery falls back to the cover as a single page. With no cover either, the list is empty,
    // there are zero pages and the pager draws nothing.
    val images = product?.imageList?.mapNotNull { it.imageUrl }.orEmpty()
        .ifEmpty { listOfNotNull(product?.coverImage) }
    // The page-count lambda reads images.size, so the count follows the list built in this
    // composition.
    val pagerState = rememberPagerState { images.size }
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        item {
            // Each page loads its URL cropped to a square, with the bundled cover as both
            // placeholder and error image.
            HorizontalPager(state = pagerState) { page ->
                AsyncImage(
                    model = images[page],
                    contentDescription = null,
                    placeholder = painterResource(R.drawable.box_cover),
                    error = painterResource(R.drawable.box_cover),
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.fillMaxWidth().aspectRatio(1f)
                )
            }
        }
        item {
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(product?.name.orEmpty(), style = MaterialTheme.typography.titleMedium)
                // Prices print in plain notation. A null value leaves only the label, for example
                // "积分价" with nothing after it.
                Text("¥${product?.price?.toPlainString().orEmpty()}", color = MaterialTheme.colorScheme.primary)
                Text("市场价 ¥${product?.marketPrice?.toPlainString().orEmpty()}", style = MaterialTheme.typography.bodySmall)
                Text("积分价 ${product?.pointsPrice?.toPlainString().orEmpty()}", style = MaterialTheme.typography.bodySmall)
                // Rarity is read from the wrapper response, not from the product.
                Text("稀有度 ${productInfo.rarityName.orEmpty()}", style = MaterialTheme.typography.bodySmall)
                // A null description gives an empty text.
                Text(product?.description.orEmpty())
            }
        }
    }
}

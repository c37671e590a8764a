/*
 * Builds the cash order confirmation screen from PaymentViewModel's uiState. A lazy column holds
 * the address, purchase option, coupon, payment method, amount and tips rows, and the bottom bar
 * holds the total and the pay button. Pressing pay calls generateOrder. paymentResult and
 * WeChatHelper.paymentResultFlow are collected through collector objects that are handed the
 * remembered showPaySuccessDialog holder. Two local flags decide whether the coupon bottom sheet
 * and the success dialog are drawn. An address picked on the address list arrives through
 * selectedAddressId and is loaded by id.
 */
package com.dallalix.mystery.ui.payment.payment

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.dallalix.mystery.data.remote.model.response.CouponResponse
import com.dallalix.mystery.payment.WeChatHelper
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull

/**
 * 确认订单（现金支付）界面
 *
 * 收货地址、买法、优惠券、支付方式、金额与温馨提示；下单后按支付方式调起支付宝或微信，支付成功弹窗可前往盒柜或返回盲盒详情
 * boxId 由 ViewModel 从路由参数读取，这里仅作说明
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PaymentScreen(
    boxId: Int,
    onBackClick: () -> Unit,
    onAddressSelect: () -> Unit,
    onPayComplete: () -> Unit,
    onRetry: () -> Unit,
    selectedAddressId: StateFlow<Int?>?,
    viewModel: PaymentViewModel = hiltViewModel(),
) {
    // Kept as a State object rather than a delegate so the same object can be handed to the row
    // classes below.
    val uiState = viewModel.uiState.collectAsState()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val showCouponSheet = remember { mutableStateOf(false) }
    // Passed to both result collectors, and cleared by the dialog's dismiss and by both of its
    // buttons.
    val showPaySuccessDialog = remember { mutableStateOf(false) }

    // 下单结果：成功时调起支付
    LaunchedEffect(Unit) {
        // Keyed on Unit, so collection starts once and runs until the screen leaves composition;
        // the collector keeps the context, scope and holder from that first composition.
        viewModel.paymentResult.collect(PaymentScreenOrderCollector(context, scope, showPaySuccessDialog))
    }
    // 微信支付结果（由 WXPayEntryActivity 送来）
    LaunchedEffect(Unit) {
        // Collected only while this screen is in composition.
        WeChatHelper.paymentResultFlow.collect(PaymentScreenPayResultCollector(context, showPaySuccessDialog))
    }
    // 地址列表选中的地址
    LaunchedEffect(selectedAddressId) {
        // Keyed on the flow reference, so passing a different flow restarts collection, and a null
        // flow collects nothing. Null ids are skipped. Because a StateFlow does not re-emit an
        // equal value, choosing the same address id twice loads it only once.
        selectedAddressId?.filterNotNull()?.collect { viewModel.loadAddressById(it) }
    }

    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = { Text("确认订单", style = MaterialTheme.typography.titleMedium) },
                navigationIcon = { Row { with(PaymentTopBarBackButton(onBackClick)) { invoke() } } },
            )
        },
        bottomBar = {
            Surface(shadowElevation = 4.dp) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // totalAmount is shown exactly as the view model provides it; no rounding or
                    // formatting happens here.
                    Text("合计：¥${uiState.value.totalAmount}", color = MaterialTheme.colorScheme.primary)
                    // 买法加载前不能下单
                    Button(
                        onClick = { viewModel.generateOrder() },
                        enabled = uiState.value.purchaseOptions.isNotEmpty(),
                        content = ComposableSingletonsPaymentScreenKt.payNowButtonText,
                    )
                }
            }
        },
    ) { paddingValues ->
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(paddingValues),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Every row object receives the same uiState holder, and the address and coupon rows
            // also get the callbacks or flags they need.
            item { with(PaymentAddressItem(onAddressSelect, uiState, viewModel)) { invoke() } }
            item { with(PaymentPurchaseOptionsItem(uiState, viewModel)) { invoke() } }
            item { with(PaymentCouponItem(uiState, showCouponSheet, viewModel)) { invoke() } }
            item { with(PaymentMethodItem(uiState, viewModel)) { invoke() } }
            item { with(PaymentAmountItem(uiState)) { invoke() } }
            // The tips row is a ready-made composable from ComposableSingletonsPaymentScreenKt
            // instead of a row object.
            item(content = ComposableSingletonsPaymentScreenKt.warmTipsItem)
        }
    }

    // 优惠券选择：只列出当前金额满足门槛的优惠券
    if (showCouponSheet.value) {
        ModalBottomSheet(onDismissRequest = { showCouponSheet.value = false }) {
            // Read inside the sheet so the list follows the latest uiState while the sheet is
            // open.
            val coupons = uiState.value.availableCoupons
            val selectedCoupon = uiState.value.selectedCoupon
            LazyColumn(
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // The no-coupon entry always comes first; choosing it passes null to selectCoupon
                // and then closes the sheet.
                item {
                    val card = NoCouponItemCard(
                        onClearCoupon = {
                            viewModel.selectCoupon(null)
                            showCouponSheet.value = false
                        },
                        selectedCoupon = selectedCoupon,
                    )
                    with(card) { Content() }
                }
                // The key lambda given to ItemKeyLambda uses the coupon id, or the object's
                // hashCode when id is null, so keys across the list must not repeat.
                items(
                    count = coupons.size,
                    key = ItemKeyLambda({ it.id ?: it.hashCode() }, coupons),
                    contentType = NullContentType,
                ) { index ->
                    val content = CouponItemContent(coupons, selectedCoupon) { coupon ->
                        viewModel.selectCoupon(coupon)
                        // Closing right after selectCoupon means a single tap both picks the
                        // coupon and dismisses the sheet.
                        showCouponSheet.value = false
                    }
                    with(content) { Content(index) }
                }
                item {
                    // Cancel only hides the sheet and leaves the current selection unchanged.
                    TextButton(
                        onClick = { showCouponSheet.value = false },
                        modifier = Modifier.fillMaxWidth(),
                        content = ComposableSingletonsPaymentScreenKt.cancelButtonText,
                    )
                }
            }
        }
    }

    // 支付成功弹窗
    if (showPaySuccessDialog.value) {
        // A back press or outside tap only hides the dialog with no navigation; the buttons hide
        // it and then call onPayComplete or onRetry.
        Dialog(onDismissRequest = { showPaySuccessDialog.value = false }) {
            Card {
                // A new content object is built on each recomposition and called straight away
                // through its invoke operator.
                PaySuccessDialogContent(
                    onNavigateToCabinet = {
                        showPaySuccessDialog.value = false
                        onPayComplete()
                    },
                    onNavigateBackToBoxDetail = {
                        showPaySuccessDialog.value = false
                        onRetry()
                    },
                )()
            }
        }
    }
}

/**
 * 买法：标题、现价与原价，点击选中
 */
@Composable
fun PurchaseOptionsSection(
    options: List<PurchaseOption>,
    selectedOptionIndex: Int,
    onOptionSelected: (Int) -> Unit,
) {
    // The row and its radio button both call onOptionSelected with the same index, so either tap
    // selects. An out-of-range selectedOptionIndex such as -1 leaves every radio button
    // unselected.
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text("选择买法", style = MaterialTheme.typography.titleMedium)
        options.forEachIndexed { index, option ->
            Row(
                modifier = Modifier.fillMaxWidth().clickable { onOptionSelected(index) },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RadioButton(selected = index == selectedOptionIndex, onClick = { onOptionSelected(index) })
                Text(option.title, modifier = Modifier.weight(1f))
                // Both prices are inserted by string templates as they are, with no formatting.
                Text("¥${option.price}", color = MaterialTheme.colorScheme.primary)
                Text(
                    "¥${option.originalPrice}",
                    modifier = Modifier.padding(start = 8.dp),
                    color = Color.Gray,
                    textDecoration = TextDecoration.LineThrough,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}

/**
 * 优惠券栏：已选优惠券或可用张数，点击打开选择；已选时可不使用
 */
@Composable
fun CouponSelectSection(
    availableCoupons: List<CouponResponse>,
    selectedCoupon: CouponResponse?,
    isLoadingCoupons: Boolean,
    onOpenCouponSheet: () -> Unit,
    onClearCoupon: () -> Unit,
) {
    // The row is clickable only when availableCoupons is non-empty; with no coupons, tapping the
    // row does nothing.
    Row(
        modifier = Modifier.fillMaxWidth().clickable(enabled = availableCoupons.isNotEmpty(), onClick = onOpenCouponSheet),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text("优惠券", style = MaterialTheme.typography.titleMedium, modifier = Modifier.weight(1f))
        // Order matters: loading wins over a selected coupon, and a selected coupon wins over the
        // empty and count texts.
        when {
            isLoadingCoupons -> Text("加载中…", color = Color.Gray)
            selectedCoupon != null -> {
                // A null money shows as 0.00. %.2f rounds using the default locale, so 5.0 shows
                // as -¥5.00 and 3.456 as -¥3.46.
                Text("-¥${"%.2f".format(selectedCoupon.money ?: 0.0)}", color = MaterialTheme.colorScheme.primary)
                // The clear button sits inside the clickable row but has its own handler, which
                // calls onClearCoupon.
                TextButton(onClick = onClearCoupon) { Text("不使用") }
            }
            availableCoupons.isEmpty() -> Text("暂无可用优惠券", color = Color.Gray)
            else -> Text("${availableCoupons.size}张可用", color = MaterialTheme.colorScheme.primary)
        }
    }
}

/**
 * 优惠券行：名称、面额与使用门槛，选中时高亮
 */
@Composable
fun PaymentCouponItem(
    coupon: CouponResponse,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // The selected coupon gets the primary container colour; every other coupon gets a fixed light
    // grey.
    Card(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick),
        colors = CardDefaults.cardColors(
            containerColor = if (selected) MaterialTheme.colorScheme.primaryContainer else Color(0xFFF5F5F5)
        ),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(modifier = Modifier.weight(1f)) {
                // orEmpty turns a null title into a blank line instead of the text "null".
                Text(coupon.title.orEmpty(), style = MaterialTheme.typography.titleMedium)
                // type 2 为无门槛券
                Text(
                    if (coupon.type == 2) "无门槛" else "满${coupon.usableMoney ?: 0.0}可用",
                    style = MaterialTheme.typography.bodySmall,
                )
                // The expiry line is left out when expiredTime is null; otherwise it is printed as
                // received.
                coupon.expiredTime?.let { Text("有效期至 $it", style = MaterialTheme.typography.bodySmall) }
            }
            // A null money shows as ¥0.0 here, with one decimal, unlike the two-decimal format in
            // CouponSelectSection.
            Text("¥${coupon.money ?: 0.0}", color = MaterialTheme.colorScheme.primary)
        }
    }
}

/**
 * 支付方式：图标、名称，单选
 */
@Composable
fun PaymentMethodSection(
    paymentMethods: List<PaymentMethod>,
    selectedPaymentMethodIndex: Int,
    onMethodSelected: (Int) -> Unit,
) {
    Column {
        Text("支付方式", style = MaterialTheme.typography.titleMedium)
        // As with purchase options, tapping the row or the radio button selects the same index.
        paymentMethods.forEachIndexed { index, method ->
            Row(
                modifier = Modifier.fillMaxWidth().clickable { onMethodSelected(index) },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // method.icon is passed to painterResource, so it must be a drawable resource id.
                Image(painter = painterResource(method.icon), contentDescription = null, modifier = Modifier.size(24.dp))
                Text(method.name, modifier = Modifier.weight(1f).padding(horizontal = 8.dp))
                RadioButton(selected = index == selectedPaymentMethodIndex, onClick = { onMethodSelected(index) })
            }
        }
    }
}

/**
 * 金额：优惠后的应付金额
 */
@Composable
fun AmountSection(totalAmount: String) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Text("应付金额", style = MaterialTheme.typography.titleMedium)
        // totalAmount is already a String, so it is shown as given with only the currency sign
        // added.
        Text("¥$totalAmount", color = MaterialTheme.colorScheme.primary)
    }
}

/**
 * 温馨提示
 */
@Composable
fun WarmTipsSection() {
    // Static text with no parameters or state.
    Column {
        Text("温馨提示", style = MaterialTheme.typography.titleMedium)
        Text(
            "盲盒商品为随机发放，支付成功后即开盒，开出的商品可在盒柜中查看。",
            style = MaterialTheme.typography.bodySmall,
            color = Color.Gray,
        )
    }
}

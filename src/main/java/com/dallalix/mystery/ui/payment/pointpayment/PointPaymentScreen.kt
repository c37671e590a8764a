/*
 * Draws the points-exchange checkout: a shipping address card, the product with its unit price in
 * points, a quantity stepper, and a bottom bar with the total and a submit button.
 * PointPaymentViewModel holds all of the state. The screen only reads uiState and sends user
 * actions back to it: address loads, quantity steps, submit and error clearing. Address ids chosen
 * on the address list come back through the selectedAddressId flow and are loaded one at a time. A
 * submit error is shown once as a toast and then cleared. On success the screen shows a toast and
 * navigates back.
 */
package com.dallalix.mystery.ui.payment.pointpayment

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import coil.compose.AsyncImage
import com.dallalix.mystery.R
import com.dallalix.mystery.navigation.topbar.CommonTopAppBar
import com.dallalix.mystery.ui.payment.common.AddressCard
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull

/**
 * 积分支付界面
 *
 * 商品、兑换数量（1–999）、收货地址与所需积分；提交成功后提示并返回，失败时提示原因
 */
@Composable
fun PointPaymentScreen(
    onBackClick: () -> Unit,
    onAddressSelect: () -> Unit,
    selectedAddressId: StateFlow<Int?>?,
    viewModel: PointPaymentViewModel = hiltViewModel(),
) {
    // Delegating with `by` means every read below sees the latest UiState, and each new emission
    // from the view model recomposes the screen.
    val uiState by viewModel.uiState.collectAsState()
    // Captured here because it is needed inside plain lambdas: the error effect and the
    // submitOrder callback both build toasts from it.
    val context = LocalContext.current

    // 地址列表选中的地址
    LaunchedEffect(selectedAddressId) {
        // Keyed on the flow instance, so collection restarts only if the caller passes a different
        // StateFlow. A null flow does nothing, and filterNotNull skips the no-selection value. A
        // StateFlow gives its current value to a new collector, so an id that is already set is
        // loaded as soon as the effect starts.
        selectedAddressId?.filterNotNull()?.collect { viewModel.loadAddressById(it) }
    }
    // 提交失败：提示后清除
    LaunchedEffect(uiState.submitError) {
        // Keyed on the message itself. Clearing it sets it back to null, so a later failure with
        // the same text counts as a change and shows a toast again. Without the clear, two
        // identical errors in a row would show only one toast.
        uiState.submitError?.let {
            Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
            viewModel.clearSubmitError()
        }
    }

    // The body is padded by paddingValues so the product content does not sit under the top bar or
    // the fixed bottom bar.
    Scaffold(
        topBar = { CommonTopAppBar(title = "积分兑换", onBackClick = onBackClick, containerColor = Color.White) },
        bottomBar = {
            Surface(shadowElevation = 4.dp) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Shows totalPoints as the view model gives it. The screen does not multiply
                    // anything itself.
                    Text("合计：${uiState.totalPoints} 积分", color = MaterialTheme.colorScheme.primary)
                    // Disabled while a submit is running, which blocks double taps. It is also
                    // disabled until productInfo has loaded, so no order is sent for an unknown
                    // product.
                    Button(
                        onClick = {
                            viewModel.submitOrder {
                                // Runs only when submitOrder calls this callback. Failures reach
                                // the user through submitError and the effect above.
                                Toast.makeText(context, "兑换成功", Toast.LENGTH_SHORT).show()
                                onBackClick()
                            }
                        },
                        enabled = !uiState.isSubmitting && uiState.productInfo != null,
                    ) {
                        // The spinner replaces the label during submission. White gives contrast
                        // against the button's container colour.
                        if (uiState.isSubmitting) {
                            CircularProgressIndicator(modifier = Modifier.size(20.dp), color = Color.White, strokeWidth = 2.dp)
                        } else {
                            Text("立即兑换")
                        }
                    }
                }
            }
        },
    ) { paddingValues ->
        Box(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
            // The order of the branches matters. Loading wins over everything, so a stale error is
            // hidden while a reload is running. Any productError replaces the whole form, address
            // card included.
            when {
                uiState.isLoadingProduct -> CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))

                // This branch already checked that productError is not null. orEmpty only
                // satisfies the String parameter.
                uiState.productError != null ->
                    Text(uiState.productError.orEmpty(), color = Color.Red, modifier = Modifier.align(Alignment.Center))

                else -> Column(
                    modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // The province, city and district codes are turned into display names through
                    // the view model. With no address selected, each lookup receives null.
                    AddressCard(
                        selectedAddress = uiState.selectedAddress,
                        provinceText = viewModel.getAreaName(uiState.selectedAddress?.province),
                        cityText = viewModel.getAreaName(uiState.selectedAddress?.city),
                        districtText = viewModel.getAreaName(uiState.selectedAddress?.district),
                        isLoading = uiState.isLoadingAddress,
                        onNavigateToAddressList = onAddressSelect,
                    )
                    // 商品
                    val product = uiState.productInfo?.product
                    // product can still be null here, for example if productInfo loaded without a
                    // product. The name then shows as empty text and the image falls back.
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // A null model, a load in progress and a failed load all show the same
                        // local box_cover drawable.
                        AsyncImage(
                            model = product?.coverImage,
                            contentDescription = null,
                            placeholder = painterResource(R.drawable.box_cover),
                            error = painterResource(R.drawable.box_cover),
                            contentScale = ContentScale.Crop,
                            modifier = Modifier.size(80.dp)
                        )
                        Column(modifier = Modifier.padding(start = 8.dp)) {
                            Text(product?.name.orEmpty(), style = MaterialTheme.typography.titleMedium)
                            // unitPoints is the price of one item. The bottom bar shows the total
                            // for the current quantity.
                            Text("${uiState.unitPoints} 积分", color = MaterialTheme.colorScheme.primary)
                        }
                    }
                    // 兑换数量
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text("兑换数量", modifier = Modifier.weight(1f))
                        // The stepper limits are enforced only by these enabled flags. For
                        // example, at quantity 1 the minus button is disabled, and at 999 the plus
                        // button is disabled.
                        OutlinedButton(onClick = { viewModel.decrementQuantity() }, enabled = uiState.quantity > 1) { Text("-") }
                        // Shows the view model's quantity. There is no local counter, so every
                        // step goes through the view model.
                        Text("${uiState.quantity}", modifier = Modifier.padding(horizontal = 12.dp))
                        OutlinedButton(onClick = { viewModel.incrementQuantity() }, enabled = uiState.quantity < 999) { Text("+") }
                    }
                }
            }
        }
    }
}

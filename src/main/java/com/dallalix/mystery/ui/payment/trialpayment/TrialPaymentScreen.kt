/*
 * Draws the trial-order checkout: a shipping address card, a list of purchase options as radio
 * rows, and a bottom bar with the total and a place-order button. TrialPaymentViewModel owns the
 * address, the options, the selected index and the total. The screen forwards address ids, option
 * taps and the order request to it. Order results arrive as a separate trialOrderResult stream. A
 * success opens a dialog that leads to the cabinet, and an error becomes a toast.
 */
package com.dallalix.mystery.ui.payment.trialpayment

import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.dallalix.mystery.data.remote.core.model.NetworkResult
import com.dallalix.mystery.navigation.topbar.CommonTopAppBar
import com.dallalix.mystery.ui.payment.common.AddressCard
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull

/**
 * 试玩下单界面
 *
 * 买法、收货地址与金额；下单成功弹窗前往盒柜，失败时提示原因（试玩订单不走支付）
 */
@Composable
fun TrialPaymentScreen(
    onBack: () -> Unit,
    onSelectAddr: () -> Unit,
    onNavigateToCabinet: () -> Unit,
    selectedAddressIdFlow: StateFlow<Int?>?,
    viewModel: TrialPaymentViewModel = hiltViewModel(),
) {
    // Delegated read. Each new UiState recomposes the screen with the current options, selection
    // and total.
    val uiState by viewModel.uiState.collectAsState()
    val context = LocalContext.current
    // Local to this composition. Plain `remember` does not survive a configuration change, so an
    // open success dialog closes if the activity is recreated.
    var showSuccessDialog by remember { mutableStateOf(false) }

    // 地址列表选中的地址
    LaunchedEffect(selectedAddressIdFlow) {
        // Restarts only when a different flow instance is passed. Null ids are skipped. The
        // current StateFlow value is delivered at once, so an already selected id loads
        // immediately.
        selectedAddressIdFlow?.filterNotNull()?.collect { viewModel.loadAddressById(it) }
    }
    // 下单结果
    LaunchedEffect(Unit) {
        // Collected for as long as the screen stays composed. Every result kind other than Success
        // and Error is ignored.
        viewModel.trialOrderResult.collect { result ->
            when (result) {
                is NetworkResult.Success -> showSuccessDialog = true
                is NetworkResult.Error -> Toast.makeText(context, result.message, Toast.LENGTH_SHORT).show()
                else -> {}
            }
        }
    }

    // Dismissing with back or an outside tap only hides the dialog. Only the confirm button also
    // navigates to the cabinet.
    if (showSuccessDialog) {
        AlertDialog(
            onDismissRequest = { showSuccessDialog = false },
            title = { Text("下单成功") },
            text = { Text("可前往盒柜查看。") },
            confirmButton = {
                Button(onClick = {
                    showSuccessDialog = false
                    onNavigateToCabinet()
                }) {
                    Text("前往盒柜")
                }
            },
        )
    }

    // Same layout as the points checkout. The top bar's back arrow calls onBack directly.
    Scaffold(
        topBar = { CommonTopAppBar(title = "试玩下单", onBackClick = onBack, containerColor = Color.White) },
        bottomBar = {
            Surface(shadowElevation = 4.dp) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The amount is shown as given by the view model, with a yuan prefix.
                    Text("合计：¥${uiState.totalAmount}", color = MaterialTheme.colorScheme.primary)
                    // The tap only asks the view model to create the order. The result comes back
                    // through trialOrderResult above.
                    Button(onClick = { viewModel.generateTrialOrder() }) { Text("立即下单") }
                }
            }
        },
    ) { paddingValues ->
        Column(
            modifier = Modifier.fillMaxSize().padding(paddingValues).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The area codes of the selected address are turned into names through the view model.
            // With no address selected, each lookup receives null.
            AddressCard(
                selectedAddress = uiState.selectedAddress,
                provinceText = viewModel.getAreaName(uiState.selectedAddress?.province),
                cityText = viewModel.getAreaName(uiState.selectedAddress?.city),
                districtText = viewModel.getAreaName(uiState.selectedAddress?.district),
                isLoading = uiState.isLoadingAddress,
                onNavigateToAddressList = onSelectAddr,
            )
            Text("选择买法", style = MaterialTheme.typography.titleMedium)
            // Each option's list index is its identity. Both the row and the radio button report
            // that index, and it is compared with selectedOptionIndex to decide which radio is
            // checked.
            uiState.purchaseOptions.forEachIndexed { index, option ->
                Row(
                    modifier = Modifier.fillMaxWidth().clickable { viewModel.selectPurchaseOption(index) },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The radio has its own onClick as well as the clickable row, so tapping
                    // either one selects the same index.
                    RadioButton(selected = index == uiState.selectedOptionIndex, onClick = { viewModel.selectPurchaseOption(index) })
                    Text(option.title, modifier = Modifier.weight(1f))
                    // Shows the option's own price. The bottom total is whatever the view model
                    // computes from the selection.
                    Text("¥${option.price}", color = MaterialTheme.colorScheme.primary)
                }
            }
        }
    }
}

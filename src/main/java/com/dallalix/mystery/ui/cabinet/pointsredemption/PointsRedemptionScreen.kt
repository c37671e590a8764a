/*
 * Shows the opened product, its price and the points on offer, and lets the user confirm through
 * the view model's redeem. Four view model flows feed the screen. uiState picks between the
 * spinner, the error dialog and the main content. productName, productPrice and points fill the
 * card. A separate redeemSuccess stream is collected while the screen is composed and calls
 * onSuccess for each emission.
 */
package com.dallalix.mystery.ui.cabinet.pointsredemption

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.dallalix.mystery.navigation.topbar.CommonTopAppBar

/**
 * 兑换积分界面
 *
 * 显示开出的商品、价格与可获得的积分（价格 × 配置的兑换比例），确认后兑换；成功后回调 onSuccess
 */
@Composable
fun PointsRedemptionScreen(
    onBack: () -> Unit,
    onSuccess: () -> Unit,
    viewModel: PointsRedemptionViewModel = hiltViewModel(),
) {
    val uiState by viewModel.uiState.collectAsState()
    val productName by viewModel.productName.collectAsState()
    val productPrice by viewModel.productPrice.collectAsState()
    val points by viewModel.points.collectAsState()

    // Keyed on Unit, so the collector starts once when the screen enters composition and is
    // cancelled when it leaves. Every emission calls onSuccess.
    LaunchedEffect(Unit) {
        viewModel.redeemSuccess.collect { onSuccess() }
    }

    (uiState as? PointsRedemptionUiState.Error)?.let { error ->
        AlertDialog(
            onDismissRequest = { viewModel.clearError() },
            title = { Text("提示") },
            text = { Text(error.message) },
            confirmButton = {
                TextButton(onClick = { viewModel.clearError() }) { Text("确定") }
            },
        )
    }

    // The error dialog above is drawn alongside this Scaffold. Dismissing it or pressing 确定 both
    // call clearError.
    Scaffold(
        topBar = {
            CommonTopAppBar(
                title = "兑换积分",
                onBackClick = onBack,
                containerColor = Color.White,
            )
        },
    ) { paddingValues ->
        Box(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
            // Only LoadingDetail swaps the content for a spinner. During Error and Loading the
            // card stays visible underneath.
            if (uiState is PointsRedemptionUiState.LoadingDetail) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            } else {
                Column(
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    Card(modifier = Modifier.fillMaxWidth()) {
                        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                            Text(productName.orEmpty(), style = MaterialTheme.typography.titleMedium)
                            // Formatted to two decimals, so a price of 12.5 prints as ¥12.50.
                            Text("¥%.2f".format(productPrice), color = MaterialTheme.colorScheme.primary)
                            Text("可获得 $points 积分")
                        }
                    }
                    // Disabled while points is 0 or below, and while uiState is Loading. This
                    // blocks further taps for as long as that state lasts.
                    Button(
                        onClick = { viewModel.redeem() },
                        enabled = points > 0 && uiState !is PointsRedemptionUiState.Loading,
                        modifier = Modifier.fillMaxWidth(),
                    ) {
                        Text("确认兑换")
                    }
                }
            }
        }
    }
}

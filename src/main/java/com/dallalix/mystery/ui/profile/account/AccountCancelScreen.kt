/*
 * Shows the account-deletion notice with one button that opens a confirmation dialog. Confirming
 * calls the view model's requestCancel. The view model's isLoading flow drives the button state,
 * and its cancelSuccess flow triggers onCancelSuccess. The screen sets the shared app top bar once
 * on entry and keeps only the dialog's visibility as local state.
 */
package com.dallalix.mystery.ui.profile.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.dallalix.mystery.navigation.core.LocalAppUiState

/**
 * 注销账号：说明注销后果，确认后提交注销申请
 * onUpdatePhoneSuccess 暂无对应的更换手机号功能，此页不会调用
 */
@Composable
fun AccountCancelScreen(
    onBackClick: () -> Unit,
    onUpdatePhoneSuccess: () -> Unit,
    onCancelSuccess: () -> Unit,
    viewModel: AccountCancelViewModel = hiltViewModel()
) {
    // The app-wide UI state holder from a composition local. Writing to it changes the top bar
    // shared by all child screens.
    val stateManager = LocalAppUiState.current
    LaunchedEffect(Unit) {
        // Runs once per entry into composition, so recompositions do not reset the title or the
        // back handler.
        stateManager.setChildAppTopBar(title = "注销账号", onBackPressed = onBackClick)
    }
    LaunchedEffect(Unit) {
        // Every emission calls onCancelSuccess. The emitted value itself is ignored.
        viewModel.cancelSuccess.collect { onCancelSuccess() }
    }
    val isLoading by viewModel.isLoading.collectAsState()
    // Plain `remember`, so an open confirmation dialog does not survive activity recreation.
    var showConfirm by remember { mutableStateOf(false) }

    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Text("注销须知", style = MaterialTheme.typography.titleMedium)
        Text("注销后，账号下的个人资料、积分、优惠券、订单与收货地址等数据将被清除且无法恢复。")
        // Disabled while the request is running, so a second deletion cannot be started from this
        // screen. The error colour marks it as destructive.
        Button(
            onClick = { showConfirm = true },
            enabled = !isLoading,
            colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.error),
            modifier = Modifier.fillMaxWidth()
        ) {
            // The spinner replaces the label while loading, which keeps the button in place.
            if (isLoading) CircularProgressIndicator(modifier = Modifier.size(20.dp))
            else Text("申请注销")
        }
    }

    if (showConfirm) {
        // Back presses, outside taps and the cancel button all just hide the dialog. No request is
        // sent.
        AlertDialog(
            onDismissRequest = { showConfirm = false },
            confirmButton = {
                TextButton(onClick = {
                    showConfirm = false
                    viewModel.requestCancel()
                }) { Text("确认注销") }
            },
            dismissButton = { TextButton(onClick = { showConfirm = false }) { Text("取消") } },
            title = { Text("确认注销账号？") },
            text = { Text("注销后数据无法恢复") }
        )
    }
}

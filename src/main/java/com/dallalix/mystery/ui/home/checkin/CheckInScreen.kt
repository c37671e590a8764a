/*
 * Shows the daily check-in page by collecting the view model's uiState and drawing one branch for
 * each CheckInUiState case. Loading shows a spinner. Error shows the message and a retry that
 * calls loadStatus. NotLoggedIn and Success both show the check-in button, and Success may also
 * show a claim button. Each tap launches doCheckInIfLoggedIn or claimRewardIfLoggedIn in the
 * screen's scope and passes the showLoginDialog holder along. That holder is local remembered
 * state, and the AlertDialog at the end is the only part that reads it.
 */
package com.dallalix.mystery.ui.home.checkin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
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
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.dallalix.mystery.navigation.core.LocalAppUiState
import kotlinx.coroutines.launch

/**
 * 每日签到：签到状态与连续天数，签到、领取奖励；未登录时弹窗引导登录
 */
@Composable
fun CheckInScreen(
    onBack: () -> Unit,
    onRequireLogin: () -> Unit,
    viewModel: CheckInViewModel = hiltViewModel()
) {
    val uiState by viewModel.uiState.collectAsState()
    // Kept as a MutableState object rather than a delegate so the same holder can be passed to the
    // suspend helpers below.
    val showLoginDialog = remember { mutableStateOf(false) }
    // Coroutines launched from this scope are cancelled when the screen leaves composition.
    val scope = rememberCoroutineScope()
    val stateManager = LocalAppUiState.current
    // Keyed on Unit, so the title and back handler are set once per entry into composition; a
    // later, different onBack lambda is not picked up.
    LaunchedEffect(Unit) { stateManager.setChildAppTopBar(title = "每日签到", onBackPressed = onBack) }

    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Binding to a local val lets the branches smart-cast to reach message and status, which a
        // delegated property does not allow.
        when (val state = uiState) {
            CheckInUiState.Loading -> CircularProgressIndicator()
            is CheckInUiState.Error -> {
                Text(state.message)
                Button(onClick = { viewModel.loadStatus() }) { Text("重试") }
            }
            CheckInUiState.NotLoggedIn -> {
                Text("登录后即可签到")
                // The button is still offered when logged out and goes through the same helper as
                // the Success branch.
                CheckInButton { scope.launch { doCheckInIfLoggedIn(viewModel, showLoginDialog) } }
            }
            is CheckInUiState.Success -> {
                val status = state.status
                Text(if (status.checkedInToday) "今日已签到" else "今日未签到", style = MaterialTheme.typography.titleMedium)
                Text("已连续签到 ${status.continuousDays} 天")
                // 是否已签到由服务端判断，重复签到时提示服务端返回的信息
                CheckInButton { scope.launch { doCheckInIfLoggedIn(viewModel, showLoginDialog) } }
                // The claim button exists only while status.canClaimReward is true; otherwise only
                // the check-in button shows.
                if (status.canClaimReward) {
                    Button(onClick = { scope.launch { claimRewardIfLoggedIn(viewModel, showLoginDialog) } }) {
                        CheckInRewardButtonContent(status)
                    }
                }
            }
        }
    }

    // Drawn outside the Column, so the dialog can appear over any of the four states.
    if (showLoginDialog.value) {
        AlertDialog(
            onDismissRequest = { showLoginDialog.value = false },
            title = { Text("未登录") },
            text = { Text("签到需要先登录，是否跳转到登录页面？") },
            confirmButton = {
                Button(
                    onClick = {
                        showLoginDialog.value = false
                        onRequireLogin()
                    }
                ) {
                    Text("去登录")
                }
            },
            dismissButton = {
                TextButton(onClick = { showLoginDialog.value = false }) { Text("取消") }
            }
        )
    }
}

@Composable
private fun CheckInButton(onClick: () -> Unit) {
    Button(onClick = onClick) { Text("立即签到") }
}

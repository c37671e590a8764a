/*
 * Shows a trial-play box detail screen whose body follows the view model's uiState flow: a spinner
 * while loading, an error message with a retry button, or the shared box detail content on
 * success. The top bar title and the bottom order bar both read the Success state. Tapping buy
 * launches a login check in a coroutine. A logged-in user goes on to trial payment. Otherwise a
 * locally remembered flag opens a dialog that offers to go to login.
 */
package com.dallalix.mystery.ui.box.trialplay

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.dallalix.mystery.navigation.topbar.CommonTopAppBar
import com.dallalix.mystery.ui.box.boxdetail.BoxDetailContent
import com.dallalix.mystery.ui.box.boxdetail.BottomOrderBar
import kotlinx.coroutines.launch

/**
 * 试玩盲盒界面
 *
 * 显示盲盒详情，购买前检查登录状态，未登录时提示跳转登录
 */
@Composable
fun TrialPlayScreen(
  onBack: () -> Unit,
  onProductClick: (boxId: Int, productId: Int) -> Unit,
  onNavigateToTrialPayment: () -> Unit,
  onNavigateToLogin: () -> Unit,
  viewModel: TrialPlayViewModel = hiltViewModel<TrialPlayViewModel>(),
) {
  // Each new emission of uiState recomposes the screen. Because uiState is a delegated local,
  // Kotlin will not smart-cast it, so the branches below cast it explicitly.
  val uiState by viewModel.uiState.collectAsState()
  // boxId is read straight from the view model, not from uiState, so it exists in every state;
  // only the Success branch passes it on.
  val boxId = viewModel.boxId
  // The scope belongs to this composition, so a login check still running is cancelled if the
  // screen leaves composition.
  val coroutineScope = rememberCoroutineScope()

  // remember keeps the flag across recompositions but not across a configuration change, since
  // this is not rememberSaveable.
  var showLoginDialog by remember { mutableStateOf(false) }

  // Every way out of the dialog clears the flag, so it cannot reopen by itself. The confirm button
  // clears it before it navigates.
  if (showLoginDialog) {
    AlertDialog(
      onDismissRequest = { showLoginDialog = false },
      title = { Text("未登录") },
      text = { Text("购买商品需要先登录，是否跳转到登录页面？") },
      confirmButton = {
        Button(
          onClick = {
            showLoginDialog = false
            onNavigateToLogin()
          },
        ) {
          Text("去登录")
        }
      },
      dismissButton = {
        TextButton(
          onClick = { showLoginDialog = false },
        ) {
          Text("取消")
        }
      },
    )
  }

  // The bottom bar appears only in Success, so buy cannot be tapped before a price has loaded.
  Scaffold(
    topBar = {
      CommonTopAppBar(
        title = (uiState as? TrialPlayUiState.Success)?.boxInfo?.title ?: "试玩盲盒",
        onBackClick = onBack,
        actions = {},
        containerColor = Color.White,
      )
    },
    bottomBar = {
      (uiState as? TrialPlayUiState.Success)?.let { state ->
        BottomOrderBar(
          singlePrice = state.boxInfo.singlePrice,
          onBuyClick = {
            coroutineScope.launch {
              // If the check is true, the screen navigates to trial payment. If false, setting
              // showLoginDialog triggers a recomposition that shows the dialog.
              if (viewModel.isLoggedIn()) {
                onNavigateToTrialPayment()
              } else {
                showLoginDialog = true
              }
            }
          },
        )
      }
    },
    containerColor = MaterialTheme.colorScheme.background
  ) { paddingValues ->
    Box(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
      when (uiState) {
        is TrialPlayUiState.Loading -> {
          // 加载中
          CircularProgressIndicator(
            modifier = Modifier.align(Alignment.Center),
          )
        }

        is TrialPlayUiState.Error -> {
          // 加载失败
          Column(
            modifier = Modifier.align(Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
          ) {
            Text(
              text = (uiState as TrialPlayUiState.Error).message,
              color = Color.Red,
            )
            Spacer(modifier = Modifier.height(8.dp))
            // Retry calls getBoxDetail again, and the screen then shows whatever state the view
            // model emits next.
            Button(onClick = {
              viewModel.getBoxDetail()
            }) {
              Text("重试")
            }
          }
        }

        is TrialPlayUiState.Success -> {
          // 加载成功 - 使用公共组件
          val boxInfo = (uiState as TrialPlayUiState.Success).boxInfo
          // The same shared component renders the product list, and product taps go to the
          // caller's onProductClick.
          BoxDetailContent(
            boxId = boxId,
            boxInfo = boxInfo,
            onProductClick = onProductClick,
          )
        }
      }
    }
  }
}

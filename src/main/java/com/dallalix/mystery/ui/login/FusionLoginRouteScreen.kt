/*
 * Shows a full-screen loading page on a resource-coloured background while the ViewModel runs the
 * Fusion authorization, then routes by its outcome. On entry it hides the top bar, starts
 * collectors for the model's flows and starts login once with the hosting activity. A true login
 * result triggers the success callback, while errors become snackbars. Dismissal or preflight
 * failure both call the dismiss callback. Leaving composition calls disposeFusionAuth.
 */
package com.dallalix.mystery.ui.login

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.dallalix.mystery.R
import com.dallalix.mystery.navigation.core.LocalAppUiState
import com.dallalix.mystery.ui.snackbar.SnackBarManager
import com.dallalix.mystery.ui.snackbar.SnackEvent
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

private val FusionPrimaryPink = Color(0xFFFF6B9D)

/**
 * Fusion 锁屏背景（来自 [R.color.fusion_auth_page_bg]）。
 * @param context Context 用于读取颜色资源。
 * @return [Color] 锁屏背景色。
 */
private fun fusionAuthPageBackground(context: Context): Color =
    Color(ContextCompat.getColor(context, R.color.fusion_auth_page_bg))

/**
 * Fusion 锁屏：进入后自动拉起授权；此页仅隐藏 TopBar + 全屏背景 + 居中加载指示 + 成功跳转。
 * @param onLoginSuccess 登录成功回调。
 * @param onFusionSceneDismissed Fusion 取消或预检失败时回调。
 * @param model Hilt ViewModel 实例。
 */
@Composable
fun FusionLoginRouteScreen(
    onLoginSuccess: () -> Unit,
    onFusionSceneDismissed: () -> Unit,
    model: FusionLoginRouteViewModel = hiltViewModel()
) {
    val manager = LocalAppUiState.current
    // Keyed on Unit, so it runs once per entry into composition, not on each recomposition.
    LaunchedEffect(Unit) {
        manager.hideTopBar()
    }
    DisposableEffect(Unit) {
        // Fires when the screen leaves composition on any exit path, so the model's authorization
        // is released whether login succeeded or not.
        onDispose {
            model.disposeFusionAuth()
        }
    }
    val context = LocalContext.current
    val pageBackground = fusionAuthPageBackground(context)
    // Null when the context is not a ComponentActivity, in which case the effect below never
    // starts login.
    val activity = context as? ComponentActivity
    // Guards against a second startFusionLogin call if the activity key changes and the effect
    // runs again.
    var launchStarted by remember { mutableStateOf(false) }

    LaunchedEffect(Unit) {
        // A false value is ignored; only true navigates away.
        model.loginResult.collectLatest { success ->
            if (success) onLoginSuccess()
        }
    }
    LaunchedEffect(Unit) {
        model.errorFlow.collectLatest { msg ->
            SnackBarManager.sendEvent(SnackEvent(msg, isError = true))
        }
    }
    LaunchedEffect(Unit) {
        // Each collect suspends indefinitely, so both need their own child coroutine or the second
        // would never start.
        launch {
            model.sceneDismissedWithoutLogin.collect {
                onFusionSceneDismissed()
            }
        }
        launch {
            model.autoStartPreflightFailed.collect {
                onFusionSceneDismissed()
            }
        }
    }

    LaunchedEffect(activity) {
        if (activity != null && !launchStarted) {
            launchStarted = true
            model.startFusionLogin(activity)
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(pageBackground),
        contentAlignment = Alignment.Center
    ) {
        // Stays the only visible content; navigation away is driven entirely by the collectors
        // above.
        CircularProgressIndicator(color = FusionPrimaryPink)
    }
}

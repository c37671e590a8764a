/*
 * Shows the business license page whose URL comes from the config of MainViewModel, or a
 * placeholder text when that URL is null or blank. The screen sets the shared top bar on entry.
 */
package com.dallalix.mystery.ui.profile.account

import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.dallalix.mystery.navigation.core.LocalAppUiState
import com.dallalix.mystery.ui.MainViewModel

/**
 * 营业执照：在网页中打开配置下发的 businessLicenseUrl
 */
@Composable
fun BusinessLicenseScreen(
    onBackClick: () -> Unit,
    mainViewModel: MainViewModel = hiltViewModel(LocalActivity.current as ComponentActivity)
) {
    val stateManager = LocalAppUiState.current
    LaunchedEffect(Unit) {
        stateManager.setChildAppTopBar(title = "营业执照", onBackPressed = onBackClick)
    }
    // The config is observed, so a URL that arrives after the first frame swaps the placeholder
    // for the web page.
    val config by mainViewModel.config.collectAsState()
    val url = config?.businessLicenseUrl
    // Blank is treated the same as null, so a config value of only spaces still shows the
    // placeholder.
    if (url.isNullOrBlank()) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text("暂无营业执照")
        }
    } else {
        // The factory runs once. A later change to a different non-blank URL is not loaded into
        // the existing WebView.
        AndroidView(
            factory = { context -> WebView(context).apply { loadUrl(url) } },
            modifier = Modifier.fillMaxSize()
        )
    }
}

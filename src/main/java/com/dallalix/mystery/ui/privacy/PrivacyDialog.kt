/*
 * Shows the privacy consent prompt and the full-screen web pages for the two agreements.
 * PrivacyDialog holds one nullable WebViewState. Tapping an agreement link fills it with that
 * link's URL and title, and PrivacyWebViewPage is shown on top of the prompt until its back action
 * sets it to null again. AgreementWebViewDialog is the same full-screen page, driven by plain
 * parameters for callers outside this prompt.
 */
package com.dallalix.mystery.ui.privacy

import android.webkit.WebView
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.dallalix.mystery.R

/**
 * 首次启动的隐私政策弹窗：两个协议链接在应用内网页中打开
 */
@Composable
fun PrivacyDialog(
    title: String,
    privacyPolicyUrl: String,
    serviceAgreementUrl: String,
    onAgree: () -> Unit,
    onDisagree: () -> Unit
) {
    // A null value means no web page is open. A non-null value holds the URL and title of the page
    // to show over the prompt.
    var webViewState by remember { mutableStateOf<WebViewState?>(null) }
    // Resolved during composition because stringResource cannot be called inside onClick. The same
    // strings serve as the link text and the web page title.
    val agreementTitle = stringResource(R.string.privacy_link_user_agreement)
    val policyTitle = stringResource(R.string.privacy_link_user_policy)

    // onDismissRequest is empty, so back presses and outside taps do not close the prompt. The
    // user has to pick agree or disagree.
    AlertDialog(
        onDismissRequest = {},
        title = { Text(title) },
        text = {
            Column {
                Text(stringResource(R.string.privacy_dialog_title))
                Text(stringResource(R.string.privacy_dialog_welcome))
                Text(stringResource(R.string.privacy_dialog_content))
                Row {
                    // Opening a link replaces any previous state, so only one agreement page is
                    // ever open at a time.
                    TextButton(onClick = { webViewState = WebViewState(serviceAgreementUrl, agreementTitle) }) {
                        Text("《$agreementTitle》")
                    }
                    TextButton(onClick = { webViewState = WebViewState(privacyPolicyUrl, policyTitle) }) {
                        Text("《$policyTitle》")
                    }
                }
                // The agreement hint follows the link row, ahead of the two buttons.
                Text(stringResource(R.string.privacy_dialog_agree_hint))
            }
        },
        dismissButton = { TextButton(onClick = onDisagree, content = `ComposableSingletons$PrivacyDialogKt`.disagreeButtonText) },
        confirmButton = { TextButton(onClick = onAgree, content = `ComposableSingletons$PrivacyDialogKt`.agreeButtonText) }
    )

    // Composed after the AlertDialog, so the page window opens on top of the prompt. The prompt
    // stays underneath and is still there after going back.
    webViewState?.let { state ->
        PrivacyWebViewPage(state, onBack = { webViewState = null })
    }
}

/**
 * 应用内网页：顶部返回箭头关闭页面
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun PrivacyWebViewPage(state: WebViewState, onBack: () -> Unit) {
    // usePlatformDefaultWidth = false lets the dialog fill the screen width. The system back
    // action goes to onBack, which clears the state and closes the page.
    Dialog(onDismissRequest = onBack, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        // The WebView is created once by the factory. With no update block, a different URL passed
        // later is not loaded into an existing view.
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(state.title) },
                    navigationIcon = { IconButton(onClick = onBack, content = `ComposableSingletons$PrivacyDialogKt`.webViewPageBackIcon) }
                )
            }
        ) { padding ->
            AndroidView(
                factory = { context -> WebView(context).apply { loadUrl(state.url) } },
                modifier = Modifier.fillMaxSize().padding(padding)
            )
        }
    }
}

/**
 * 协议网页弹窗：全屏网页，顶部返回箭头关闭
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AgreementWebViewDialog(url: String, title: String, onDismiss: () -> Unit) {
    // The same full-screen layout as PrivacyWebViewPage. Here the URL and title come in as
    // parameters and are not read from a state object.
    Dialog(onDismissRequest = onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(title) },
                    navigationIcon = { IconButton(onClick = onDismiss, content = `ComposableSingletons$PrivacyDialogKt`.agreementDialogBackIcon) }
                )
            }
        ) { padding ->
            AndroidView(
                factory = { context -> WebView(context).apply { loadUrl(url) } },
                modifier = Modifier.fillMaxSize().padding(padding)
            )
        }
    }
}

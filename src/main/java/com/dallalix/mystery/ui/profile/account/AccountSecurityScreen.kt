package com.dallalix.mystery.ui.profile.account

import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.dallalix.mystery.R
import com.dallalix.mystery.navigation.core.LocalAppUiState
import com.dallalix.mystery.ui.MainViewModel
import com.dallalix.mystery.ui.privacy.AgreementWebViewDialog

/**
 * 账号与安全：用户协议、隐私政策、营业执照、注销账号、退出登录
 * 协议链接来自 Activity 级 [MainViewModel] 的配置
 */
@Composable
fun AccountSecurityScreen(
    onBackClick: () -> Unit,
    onCancelAccount: () -> Unit,
    onLicenseClick: () -> Unit,
    onLogout: () -> Unit,
    mainViewModel: MainViewModel = hiltViewModel(LocalActivity.current as ComponentActivity)
) {
    // The shared top bar is set once on entry. The title and back handler do not change on
    // recomposition.
    val stateManager = LocalAppUiState.current
    LaunchedEffect(Unit) {
        stateManager.setChildAppTopBar(title = "账号与安全", onBackPressed = onBackClick)
    }
    // config can be null. In that case the agreement rows still open a dialog, but with an empty
    // URL string.
    val config by mainViewModel.config.collectAsState()
    // 为 null 时不显示协议弹窗
    var agreement by remember { mutableStateOf<AgreementState?>(null) }
    // Resolved during composition so the click lambdas can use them. Each string is both the row
    // label and the dialog title.
    val agreementTitle = stringResource(R.string.privacy_link_user_agreement)
    val policyTitle = stringResource(R.string.privacy_link_user_policy)

    Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
        // The trailing lambda is the row's onClick. Each tap builds a new AgreementState from the
        // config that is current at that moment.
        SettingRow(agreementTitle) {
            agreement = AgreementState(config?.serviceAgreementUrl.orEmpty(), agreementTitle)
        }
        SettingRow(policyTitle) {
            agreement = AgreementState(config?.privacyPolicyUrl.orEmpty(), policyTitle)
        }
        // These rows pass the navigation callbacks through unchanged.
        SettingRow("营业执照", onLicenseClick)
        SettingRow("注销账号", onCancelAccount)
        Spacer(Modifier.weight(1f))
        Button(onClick = onLogout, modifier = Modifier.fillMaxWidth()) { Text("退出登录") }
        Text(
            text = stringResource(R.string.account_security_copyright_line1),
            style = MaterialTheme.typography.bodySmall,
            modifier = Modifier.align(Alignment.CenterHorizontally).padding(top = 16.dp)
        )
        Text(
            text = stringResource(R.string.account_security_copyright_line2),
            style = MaterialTheme.typography.bodySmall,
            modifier = Modifier.align(Alignment.CenterHorizontally)
        )
    }

    // Shown only while agreement is non-null. Dismissing sets it back to null.
    agreement?.let {
        AgreementWebViewDialog(url = it.url, title = it.title, onDismiss = { agreement = null })
    }
}

/**
 * clickable comes before padding in the modifier chain, so the whole padded row reacts to touch. A
 * divider is drawn after every row, including the last one.
 */
@Composable
private fun SettingRow(title: String, onClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(title, modifier = Modifier.weight(1f))
        Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null)
    }
    HorizontalDivider()
}

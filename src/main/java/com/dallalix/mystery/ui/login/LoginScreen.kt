/*
 * Renders a phone-number and SMS-code login form driven by LoginViewModel. LoginScreen collects
 * the model's uiState and agreement URLs as Compose state. It forwards text edits, the send-code
 * click, the agreement toggle and the login click back to the model. It reacts to one-shot
 * loginResult and errorFlow emissions by navigating or posting an error snackbar.
 * AgreementCheckbox turns the agreement sentence into tappable title spans, and a tap sets the
 * local webViewState that shows AgreementWebViewDialog until it is dismissed.
 */
package com.dallalix.mystery.ui.login

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.dallalix.mystery.R
import com.dallalix.mystery.navigation.core.LocalAppUiState
import com.dallalix.mystery.navigation.topbar.ChildAppTopBar
import com.dallalix.mystery.ui.privacy.AgreementWebViewDialog
import com.dallalix.mystery.ui.snackbar.SnackBarManager
import com.dallalix.mystery.ui.snackbar.SnackEvent
import kotlinx.coroutines.flow.collectLatest

/**
 * Hosts the login form; onBack is wired to both the app-level child top bar and this screen's own
 * Scaffold top bar, and onBackToHome only to the text button at the bottom.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LoginScreen(
    onBack: () -> Unit,
    onBackToHome: () -> Unit,
    onLoginSuccess: () -> Unit,
    model: LoginViewModel = hiltViewModel(),
) {
    val appUiState = LocalAppUiState.current
    val loginTitle = stringResource(R.string.login_title)
    
    // Keyed on Unit, so the app top bar is hidden and reconfigured once when the screen enters
    // composition rather than on every recomposition; loginTitle is the value resolved on that
    // first composition.
    LaunchedEffect(Unit) {
        appUiState.hideTopBar()
        appUiState.setChildAppTopBar(
            title = loginTitle,
            onBackPressed = onBack
        )
    }

    // Each recomposition reads the latest values, so the field contents, button enablement and
    // countdown label all follow whatever the model last emitted.
    val uiState by model.uiState.collectAsState()
    val privacyPolicyUrl by model.privacyPolicyUrl.collectAsState()
    val serviceAgreementUrl by model.serviceAgreementUrl.collectAsState()
    // Null means no dialog is shown; the value lives only in remember, so an open dialog is not
    // restored after the composition is recreated.
    var webViewState by remember { mutableStateOf<AgreementWebViewState?>(null) }

    // Only true emissions trigger navigation, and a false emission is ignored here; the collector
    // runs for as long as this screen stays composed.
    LaunchedEffect(Unit) {
        model.loginResult.collectLatest { success ->
            if (success) {
                onLoginSuccess()
            }
        }
    }

    // 错误提示
    LaunchedEffect(Unit) {
        // Each emitted error string is passed unchanged as the snackbar message and is marked as
        // an error.
        model.errorFlow.collectLatest { error ->
            SnackBarManager.sendEvent(SnackEvent(message = error, isError = true))
        }
    }

    // The Scaffold's own top bar uses a fixed title, and only its top inset is applied to the
    // content column; the bottom padding is not used.
    Scaffold(topBar = {
        ChildAppTopBar(
            toolbarTitle = "登录",
            barScrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior(),
            onBackPressed = onBack,
        )
    }, containerColor = MaterialTheme.colorScheme.background) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background)
                .padding(start = 16.dp, top = paddingValues.calculateTopPadding(), end = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.height(18.dp))

            Image(
                painter = painterResource(R.drawable.round_logo),
                contentDescription = "avatar",
                modifier = Modifier
                    .size(80.dp)
                    .clip(CircleShape)
            )

            Spacer(Modifier.height(16.dp))

            Text(stringResource(R.string.app_name), fontSize = 18.sp)

            Spacer(Modifier.height(18.dp))

            // The field always shows uiState.phone, so whatever the model's onPhoneChange stores,
            // including any filtering or length limit it applies, is what appears.
            OutlinedTextField(
                value = uiState.phone,
                onValueChange = model::onPhoneChange,
                modifier = Modifier.fillMaxWidth(),
                placeholder = { Text(stringResource(R.string.login_phone_hint)) },
                leadingIcon = { Icon(Icons.Default.Phone, contentDescription = null) },
                shape = RoundedCornerShape(48.dp),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                singleLine = true,
                colors = OutlinedTextFieldDefaults.colors(
                    focusedContainerColor = Color.White,
                    unfocusedContainerColor = Color.White,
                    focusedBorderColor = MaterialTheme.colorScheme.primary,
                    unfocusedBorderColor = Color.Transparent,
                )
            )

            Spacer(Modifier.height(16.dp))

            // The send-code button is enabled only when no countdown is running and the phone is
            // exactly 11 characters, so a 10- or 12-character entry keeps it disabled.
            OutlinedTextField(
                value = uiState.code,
                onValueChange = model::onCodeChange,
                modifier = Modifier.fillMaxWidth(),
                placeholder = { Text(stringResource(R.string.login_code_hint)) },
                leadingIcon = { Icon(Icons.Default.Lock, contentDescription = null) },
                shape = RoundedCornerShape(48.dp),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true,
                trailingIcon = {
                    TextButton(
                        onClick = model::sendSms,
                        enabled = uiState.countdown == 0 && uiState.phone.length == 11,
                        colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colorScheme.primary)
                    ) {
                        // While countdown is above zero the label shows the remaining seconds, so
                        // a countdown of 42 reads "42s"; at 0 it returns to the get-code text.
                        Text(
                            if (uiState.countdown > 0) "${uiState.countdown}s" else stringResource(
                                R.string.login_get_code
                            )
                        )
                    }
                },
                colors = OutlinedTextFieldDefaults.colors(
                    focusedContainerColor = Color.White,
                    unfocusedContainerColor = Color.White,
                    focusedBorderColor = MaterialTheme.colorScheme.primary,
                    unfocusedBorderColor = Color.Transparent,
                )
            )

            Spacer(Modifier.height(32.dp))

            // Login is enabled only when all three conditions hold: an 11-character phone, a
            // 6-character code and a checked agreement. The lengths count characters, not digits.
            Button(
                onClick = model::login,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                enabled = uiState.phone.length == 11 && uiState.code.length == 6 && uiState.agreementChecked,
                shape = RoundedCornerShape(24.dp),
                colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.primary)
            ) {
                Text(stringResource(R.string.login_title))
            }

            Spacer(Modifier.height(20.dp))

            // 协议勾选框
            val privacyText = stringResource(R.string.login_agreement_privacy)
            // Both titles are resolved here during composition because stringResource is
            // composable and cannot be called inside the click lambdas below.
            val serviceText = stringResource(R.string.login_agreement_service)
            // The click lambdas read privacyPolicyUrl and serviceAgreementUrl when a link is
            // tapped, so a URL the model emits later is the one passed to the dialog.
            AgreementCheckbox(
                checked = uiState.agreementChecked,
                onCheckedChange = model::onAgreementChange,
                onPrivacyClick = {
                    webViewState = AgreementWebViewState(
                        url = privacyPolicyUrl,
                        title = privacyText
                    )
                },
                onServiceClick = {
                    webViewState = AgreementWebViewState(
                        url = serviceAgreementUrl,
                        title = serviceText
                    )
                },
                color = MaterialTheme.colorScheme.primary
            )

            Spacer(Modifier.height(24.dp))

            // 返回首页选项
            TextButton(
                onClick = onBackToHome,
                colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colorScheme.primary)
            ) {
                Text(stringResource(R.string.login_back_to_home))
            }
        }
    }

    // WebView Dialog
    webViewState?.let { state ->
        AgreementWebViewDialog(
            url = state.url,
            title = state.title,
            onDismiss = { webViewState = null }
        )
    }
}

/**
 * Links work only if login_agreement_text contains each title wrapped in 《》. A title that is
 * missing from the sentence is shown as plain, non-clickable text.
 */
@Composable
private fun AgreementCheckbox(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    onPrivacyClick: () -> Unit,
    onServiceClick: () -> Unit,
    color: Color = MaterialTheme.colorScheme.primary
) {
    val privacyPolicy = stringResource(R.string.login_agreement_privacy)
    val serviceAgreement = stringResource(R.string.login_agreement_service)
    val agreementText = stringResource(R.string.login_agreement_text)

    // The spans' start and end offsets index into the built string. Since it starts empty and only
    // agreementText is appended, offsets within agreementText are the same as offsets in the
    // result.
    val annotatedString = buildAnnotatedString {
        // indexOf gives the first match or -1, and the end offset is exclusive. For example, a
        // 4-character title whose bracketed form starts at index 5 spans 5 until 11, that is 4
        // characters plus 2 brackets.
        val privacyIndex = agreementText.indexOf("《$privacyPolicy》")
        // The fallback of 0 is never used as a range end, because the annotation and style below
        // are only added when the start index is non-negative.
        val privacyEndIndex = if (privacyIndex >= 0) {
            privacyIndex + "《$privacyPolicy》".length
        } else 0
        
        val serviceIndex = agreementText.indexOf("《$serviceAgreement》")
        val serviceEndIndex = if (serviceIndex >= 0) {
            serviceIndex + "《$serviceAgreement》".length
        } else 0

        // The text is appended before any annotation is added, so the ranges added below fall
        // inside existing text.
        append(agreementText)
        
        // The tag, not the annotation value, identifies the link; the empty annotation string is
        // never read back by the click handler.
        if (privacyIndex >= 0) {
            addStringAnnotation(tag = "privacy", annotation = "", start = privacyIndex, end = privacyEndIndex)
            addStyle(
                style = SpanStyle(
                    color = color,
                    textDecoration = TextDecoration.Underline
                ),
                start = privacyIndex,
                end = privacyEndIndex
            )
        }
        
        // The service span is handled independently of the privacy span, so either link can exist
        // without the other.
        if (serviceIndex >= 0) {
            addStringAnnotation(tag = "service", annotation = "", start = serviceIndex, end = serviceEndIndex)
            addStyle(
                style = SpanStyle(
                    color = color,
                    textDecoration = TextDecoration.Underline
                ),
                start = serviceIndex,
                end = serviceEndIndex
            )
        }
    }

    // Top alignment keeps the checkbox beside the first line when the agreement sentence wraps
    // onto several lines.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The checkbox shows only the model's agreementChecked, so a tap changes nothing on screen
        // until the model updates uiState through onAgreementChange.
        Checkbox(
            checked = checked,
            onCheckedChange = onCheckedChange,
            colors = CheckboxDefaults.colors()
        )
        // onClick receives the tapped character offset. Querying with start and end equal to that
        // offset returns annotations whose range covers it. Both tags are checked separately, so a
        // tap outside both spans does nothing.
        ClickableText(
            text = annotatedString,
            style = MaterialTheme.typography.bodyMedium.copy(
                color = MaterialTheme.colorScheme.onSurface
            ),
            modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
            onClick = { offset ->
                annotatedString.getStringAnnotations(tag = "privacy", start = offset, end = offset)
                    .firstOrNull()?.let { onPrivacyClick() }
                annotatedString.getStringAnnotations(tag = "service", start = offset, end = offset)
                    .firstOrNull()?.let { onServiceClick() }
            }
        )
    }
}

/*
 * Renders a feedback form whose data lives in UserSuggestionViewModel. The form reads the message
 * and a loading flag from uiState, sends each edit back through updateMessage, and calls submit
 * when the button is pressed. On entering composition, the screen hides the app's bottom bar and
 * sets the standard top bar title through LocalAppUiState. It then listens on submitSuccess and
 * calls onBack for each emission. The layout is a scrolling column holding an intro band, a
 * labelled text field, a hint and the submit button.
 */
package com.dallalix.mystery.ui.profile.usersuggestion

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.dallalix.mystery.navigation.core.LocalAppUiState
import com.dallalix.mystery.navigation.topbar.ChildAppTopBar

/**
 * Screen-private colors for the hint texts, the required marker, the intro band and the field
 * fill; the button also falls back to HintGray when the message is blank.
 */
private val HintGray = Color(0xFF9E9E9E)
private val RequiredRed = Color(0xFFE53935)
private val SectionBg = Color(0xFFF5F5F5)
private val FieldBg = Color(0xFFFAFAFA)

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UserSuggestionScreen(
    onBack: () -> Unit,
    viewModel: UserSuggestionViewModel = hiltViewModel()
) {
    val appUiState = LocalAppUiState.current
    val uiState by viewModel.uiState.collectAsState()
    // Keyed on Unit, so it runs once each time the screen enters composition, not on every
    // recomposition; it adjusts shared app chrome while the local Scaffold still draws its own top
    // bar.
    LaunchedEffect(Unit) {
        appUiState.setBottomBarVisibility(false)
        appUiState.setStandardTopBar("意见反馈")
    }

    // collect suspends until the screen leaves composition, so this runs in its own effect; every
    // value emitted by submitSuccess navigates back through onBack, the same callback the top
    // bar's back action uses.
    LaunchedEffect(Unit) {
        viewModel.submitSuccess.collect {
            onBack()
        }
    }

    // Padding comes before verticalScroll, so the scroll viewport is inset by the Scaffold's bar
    // space and its content starts below the top bar.
    Scaffold(
        topBar = {
            ChildAppTopBar(toolbarTitle = "意见反馈", barScrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior(), onBackPressed = onBack)
        }
    ) { paddingValues ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .verticalScroll(rememberScrollState())
                    .background(MaterialTheme.colorScheme.surface)
            ) {
                // Full-width tinted band with the introductory text, drawn above the padded form
                // section.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(SectionBg)
                        .padding(horizontal = 16.dp, vertical = 12.dp)
                ) {
                    Text(
                        text = "欢迎留下您的宝贵意见或建议，我们会认真阅读并持续改进产品体验。感谢您的支持！",
                        style = MaterialTheme.typography.bodySmall,
                        color = HintGray,
                        lineHeight = 18.sp
                    )
                }

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp)
                ) {
                    LabelWithRequired("反馈内容")
                    Spacer(modifier = Modifier.height(6.dp))
                    // Read once per recomposition and shared by the field and canSubmit, so both
                    // work from the same message.
                    val feedbackValue = uiState.message
                    // Controlled field: it shows only what uiState.message holds, so typed text
                    // appears after updateMessage changes the state and the new value flows back.
                    // clip precedes background so the fill follows the rounded corners, and
                    // padding comes last so it insets the text inside the border. The field is at
                    // least 120dp tall and shows up to six lines.
                    BasicTextField(
                        value = feedbackValue,
                        onValueChange = viewModel::updateMessage,
                        modifier = Modifier
                            .fillMaxWidth()
                            .heightIn(min = 120.dp)
                            .clip(RoundedCornerShape(8.dp))
                            .background(FieldBg)
                            .border(1.dp, Color(0xFFEEEEEE), RoundedCornerShape(8.dp))
                            .padding(horizontal = 12.dp, vertical = 12.dp),
                        textStyle = androidx.compose.ui.text.TextStyle(
                            color = MaterialTheme.colorScheme.onSurface,
                            fontSize = 14.sp
                        ),
                        maxLines = 6
                    )
                    Text(
                        text = "请详细描述您的意见或建议",
                        style = MaterialTheme.typography.bodySmall,
                        color = HintGray,
                        modifier = Modifier.padding(top = 4.dp)
                    )

                    Spacer(modifier = Modifier.height(24.dp))

                    // A blank or whitespace-only message gives false, for example "   "; this only
                    // switches the button colors, while enabled below follows isLoading alone.
                    val canSubmit = feedbackValue.isNotBlank()
                    Button(
                        onClick = { viewModel.submit() },
                        enabled = !uiState.isLoading,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(48.dp),
                        shape = RoundedCornerShape(8.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = if (canSubmit) MaterialTheme.colorScheme.primary else HintGray,
                            contentColor = if (canSubmit) MaterialTheme.colorScheme.onPrimary else Color.White
                        )
                    ) {
                        // Shows the in-progress label while isLoading is true, the same state that
                        // disables the button.
                        Text(
                            text = if (uiState.isLoading) "提交中..." else "提交",
                            style = MaterialTheme.typography.titleMedium
                        )
                    }
            }
        }
    }
}

/**
 * Draws a field label followed by a red asterisk in one row, to mark the field as required.
 */
@Composable
private fun LabelWithRequired(label: String) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            text = label,
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurface
        )
        Text(
            text = "*",
            style = MaterialTheme.typography.bodyMedium,
            color = RequiredRed
        )
    }
}

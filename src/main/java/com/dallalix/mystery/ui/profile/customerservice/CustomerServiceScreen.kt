/*
 * Builds the contact-customer-service page from two cards. One card shows the configured phone and
 * WeChat contacts. The other holds a feedback form with a phone field, a message field, up to
 * three images and a submit button. CustomerServiceViewModel owns the form state and submission.
 * The screen reads its uiState and config, forwards field edits, image picks, removals and the
 * submit tap to it, and listens on submitSuccess. The screen hides the shared top bar and draws
 * its own instead.
 */
package com.dallalix.mystery.ui.profile.customerservice

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.dallalix.mystery.navigation.core.LocalAppUiState
import com.dallalix.mystery.navigation.topbar.ChildAppTopBar

/**
 * 联系客服页：快速联系（配置中的客服电话与微信）和留言反馈（联系电话、问题描述、最多三张图片），
 * 提交成功后返回上一页
 *
 * 本文件中不捕获变量的 Composable lambda 由 `ComposableSingletons$CustomerServiceScreenKt` 提供
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CustomerServiceScreen(
    onBack: () -> Unit,
    viewModel: CustomerServiceViewModel = hiltViewModel()
) {
    // Kept as a State object and not delegated, so helper composables receive the holder itself.
    // Reads of .value happen wherever the current form state is needed.
    val uiState = viewModel.uiState.collectAsState()
    // Config is read through the view model's configManager. It may be null until it loads, and
    // the contact values below then become null.
    val config by viewModel.configManager.config.collectAsState()
    val context = LocalContext.current
    val clipboardManager = LocalClipboardManager.current
    val stateManager = LocalAppUiState.current
    // 子页面使用自己的顶部栏
    LaunchedEffect(Unit) { stateManager.hideTopBar() }
    // Collected for as long as the screen stays composed. Every submitSuccess emission is handed
    // to a CustomerServiceBackCollector built around onBack.
    LaunchedEffect(Unit) { viewModel.submitSuccess.collect(CustomerServiceBackCollector(onBack)) }
    // 选图返回的 Uri 以字符串存入状态，提交时再读取上传
    val imagePicker = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        uri?.let { viewModel.addImage(it.toString()) }
    }
    // A blank value is treated as absent. For example, a servicePhone of "" becomes null, and the
    // contact card then counts it as missing.
    val servicePhone = config?.servicePhone?.takeIf { it.isNotBlank() }
    val serviceWechat = config?.serviceWechat?.takeIf { it.isNotBlank() }

    // The back arrow in this top bar calls onBack directly. It does not go through the shared app
    // top bar.
    Scaffold(
        topBar = { ChildAppTopBar("联系客服", TopAppBarDefaults.enterAlwaysScrollBehavior(), onBack) }
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Card(modifier = Modifier.fillMaxWidth()) {
                Column(modifier = Modifier.padding(16.dp)) {
                    // hasOfficialContact is false only when both the phone and WeChat values are
                    // null after the blank check.
                    ContactInfoContent(
                        hasOfficialContact = servicePhone != null || serviceWechat != null,
                        servicePhone = servicePhone,
                        serviceWechat = serviceWechat,
                        context = context,
                        clipboardManager = clipboardManager
                    )
                }
            }
            Card(modifier = Modifier.fillMaxWidth()) {
                Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    CustomerServiceSectionHeader(title = "留言反馈", description = "留下联系电话与问题描述，客服会尽快与您联系。")
                    // The phone field's label is drawn from a shared lambda that captures nothing.
                    `ComposableSingletons$CustomerServiceScreenKt`.phoneLabel()
                    // Receives the view model and the state holder, so the field reads the current
                    // value and reports edits itself.
                    PhoneFieldContent(viewModel, uiState)
                    `ComposableSingletons$CustomerServiceScreenKt`.messageLabel()
                    MessageFieldContent(viewModel, uiState)
                    // onRemove goes straight to removeImageAt with the tapped index. onAdd opens
                    // the system photo picker limited to images. The add tile disappears at three
                    // images.
                    CustomerServiceImageRow(
                        imageUris = uiState.value.imageUris,
                        onRemove = viewModel::removeImageAt,
                        onAdd = {
                            imagePicker.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
                        },
                        removeIcon = `ComposableSingletons$CustomerServiceScreenKt`.removeImageIcon
                    )
                    // Disabled while the view model reports isLoading, so a running submission
                    // cannot be started again.
                    Button(
                        onClick = viewModel::submit,
                        enabled = !uiState.value.isLoading,
                        modifier = Modifier.fillMaxWidth().height(48.dp)
                    ) {
                        // The button's content is built from the same state holder, so the label
                        // follows the loading state.
                        SubmitLabelContent(uiState)
                    }
                }
            }
        }
    }
}

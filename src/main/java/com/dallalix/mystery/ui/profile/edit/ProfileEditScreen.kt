package com.dallalix.mystery.ui.profile.edit

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import coil.compose.AsyncImage
import com.dallalix.mystery.R
import com.dallalix.mystery.navigation.core.LocalAppUiState

/**
 * 编辑资料：头像（相册选择后随保存上传）、昵称、个性签名
 */
@Composable
fun ProfileEditScreen(
    onBackClick: () -> Unit,
    viewModel: ProfileEditViewModel = hiltViewModel()
) {
    val stateManager = LocalAppUiState.current
    LaunchedEffect(Unit) {
        stateManager.setChildAppTopBar(title = "编辑资料", onBackPressed = onBackClick)
    }
    // 保存成功后返回上一页
    LaunchedEffect(Unit) {
        viewModel.onSuccess.collect { onBackClick() }
    }

    val uiState by viewModel.uiState.collectAsState()
    val pickAvatar = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        uri?.let { viewModel.updateAvatar(it.toString()) }
    }

    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // 新选的图片优先，其次是已保存的头像
        AsyncImage(
            model = uiState.avatarUri ?: uiState.user?.avatar?.takeIf { it.isNotBlank() } ?: R.drawable.user_avatar,
            contentDescription = "头像",
            placeholder = painterResource(R.drawable.user_avatar),
            error = painterResource(R.drawable.user_avatar),
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .size(88.dp)
                .clip(CircleShape)
                .clickable {
                    pickAvatar.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
                }
        )
        OutlinedTextField(
            value = uiState.nickname,
            onValueChange = viewModel::updateNickname,
            label = { Text("昵称") },
            singleLine = true,
            modifier = Modifier.fillMaxWidth()
        )
        OutlinedTextField(
            value = uiState.personalSignature,
            onValueChange = viewModel::updatePersonalSignature,
            label = { Text("个性签名") },
            minLines = 3,
            modifier = Modifier.fillMaxWidth()
        )
        Button(
            onClick = viewModel::save,
            enabled = !uiState.isLoading,
            modifier = Modifier.fillMaxWidth()
        ) {
            if (uiState.isLoading) CircularProgressIndicator(modifier = Modifier.size(20.dp))
            else Text("保存")
        }
    }
}

/*
 * Backs the profile edit screen by copying the stored user into editable nickname and signature
 * fields, taking UI edits plus a picked avatar URI, and saving them. The collector started in init
 * keeps the user in uiState, and save() does nothing but show a message until that user is
 * non-null. A save runs in order: read and upload the avatar if one was picked, send a modify
 * request with the resulting URL, then emit on onSuccess. isLoading stays true for the whole save.
 */
package com.dallalix.mystery.ui.profile.edit

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dallalix.mystery.data.remote.api.FileService
import com.dallalix.mystery.data.remote.core.model.NetworkResult
import com.dallalix.mystery.data.remote.model.request.MemberModifyRequest
import com.dallalix.mystery.data.repository.user.UserRepository
import com.dallalix.mystery.ui.snackbar.SnackBarManager
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 编辑资料 VM：加载当前用户信息 + 更新。
 */
@HiltViewModel
class ProfileEditViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val userRepository: UserRepository,
    private val fileService: FileService,
) : ViewModel() {
    private val _uiState = MutableStateFlow(ProfileEditUiState())
    val uiState: StateFlow<ProfileEditUiState> = _uiState.asStateFlow()

    /**
     * With no replay or buffer, emit reaches only collectors active at that moment; without one,
     * the success event is dropped.
     */
    private val _onSuccess = MutableSharedFlow<Boolean>()
    val onSuccess: SharedFlow<Boolean> = _onSuccess.asSharedFlow()

    init {
        viewModelScope.launch {
            // ifEmpty fills a field only while it is empty, so later user emissions don't
            // overwrite typing: typed "Ann" stays "Ann" when the user arrives as "Bob", but a
            // cleared field is refilled.
            userRepository.getUser().collect { user ->
                _uiState.update {
                    it.copy(
                        user = user,
                        nickname = it.nickname.ifEmpty { user?.nickname ?: "" },
                        personalSignature = it.personalSignature.ifEmpty { user?.personalSignature ?: "" },
                    )
                }
            }
        }
    }

    fun updateNickname(nickname: String) {
        _uiState.update { it.copy(nickname = nickname) }
    }

    fun updatePersonalSignature(signature: String) {
        _uiState.update { it.copy(personalSignature = signature) }
    }

    fun updateAvatar(uri: String) {
        _uiState.update { it.copy(avatarUri = uri) }
    }

    fun save() {
        val user = _uiState.value.user ?: run {
            SnackBarManager.showMessage("请先登录")
            return
        }
        // Values are read before launching, so the save uses what was on screen at the call.
        val nickname = _uiState.value.nickname.trim()
        val signature = _uiState.value.personalSignature.trim()
        val avatarUri = _uiState.value.avatarUri
        viewModelScope.launch {
            try {
                _uiState.update { it.copy(isLoading = true) }
                // The current avatar URL is sent unchanged when no URI was picked or no part could
                // be built.
                var avatarUrl = user.avatar

                if (!avatarUri.isNullOrEmpty()) {
                    // Reading the picked file blocks, so it runs on the IO dispatcher; any
                    // exception it throws lands in the catch below.
                    val avatarPart = withContext(Dispatchers.IO) { createAvatarPart(avatarUri) }
                    if (avatarPart != null) {
                        val uploadRes = fileService.upload(file = avatarPart, category = "avatar")
                        val uploadedUrl = uploadRes.data?.url
                        // A failed upload returns before the modify request, so no profile change
                        // is sent.
                        if (!uploadRes.isSuccessful || uploadedUrl == null) {
                            SnackBarManager.showMessage(uploadRes.message)
                            return@launch
                        }
                        avatarUrl = uploadedUrl
                    }
                }

                // Trimmed blank text becomes null; "  " trims to "" and is sent as null.
                val modifyRes = userRepository.modify(
                    request = MemberModifyRequest(
                        nickname = nickname.takeIf { it.isNotBlank() },
                        avatar = avatarUrl,
                        personalSignature = signature.takeIf { it.isNotBlank() },
                    ),
                )
                // Result kinds other than Success and Error show no message.
                when (modifyRes) {
                    is NetworkResult.Success -> {
                        SnackBarManager.showMessage("保存成功")
                        _onSuccess.emit(true)
                    }
                    is NetworkResult.Error -> SnackBarManager.showMessage(modifyRes.message ?: "保存失败")
                    else -> {}
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so a cancelled save is not reported as a failure.
                throw e
            } catch (e: Exception) {
                SnackBarManager.showMessage(e.message ?: "保存失败")
            } finally {
                // Also runs on the early return after a failed upload, so loading never sticks.
                _uiState.update { it.copy(isLoading = false) }
            }
        }
    }

    /**
     * The whole file is loaded into memory. The MIME type falls back to image/jpeg, and the part
     * name and file name are fixed whatever the content.
     */
    private fun createAvatarPart(uriString: String): MultipartBody.Part? {
        val uri = Uri.parse(uriString) ?: return null
        val stream = context.contentResolver.openInputStream(uri) ?: return null
        val bytes = stream.use { it.readBytes() }
        val mimeType = context.contentResolver.getType(uri) ?: "image/jpeg"
        val body = bytes.toRequestBody(mimeType.toMediaTypeOrNull())
        return MultipartBody.Part.createFormData(
            name = "file",
            filename = "avatar.jpg",
            body = body,
        )
    }
}

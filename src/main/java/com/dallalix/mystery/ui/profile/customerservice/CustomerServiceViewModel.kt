/*
 * Holds the state of a customer-service form (phone, message, picked image URIs and a loading
 * flag) and sends it to the server. The screen edits the form through the update and image
 * methods, then calls submit. submit validates the trimmed text and uploads each image through
 * FileService. It then sends the returned URLs with the text to CustomerService.create. Success is
 * reported through a snackbar and a one-shot submitSuccess event. Every error ends with only a
 * snackbar message.
 */
package com.dallalix.mystery.ui.profile.customerservice

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dallalix.mystery.data.remote.api.CustomerService
import com.dallalix.mystery.data.remote.api.FileService
import com.dallalix.mystery.data.remote.core.manager.ConfigManager
import com.dallalix.mystery.data.remote.model.request.CustomerServiceCreateRequest
import com.dallalix.mystery.ui.snackbar.SnackBarManager
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

@HiltViewModel
class CustomerServiceViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val customerServiceApi: CustomerService,
    private val fileService: FileService,
    val configManager: ConfigManager,
) : ViewModel() {

    /**
     * Single source of truth for the form; every mutator replaces the whole state via copy inside
     * update.
     */
    private val _uiState = MutableStateFlow(CustomerServiceUiState())
    val uiState: StateFlow<CustomerServiceUiState> = _uiState.asStateFlow()

    /**
     * With no replay, an emission made while nothing is collecting is dropped, so the screen must
     * be collecting before submit completes.
     */
    private val _submitSuccess = MutableSharedFlow<Unit>()
    val submitSuccess: SharedFlow<Unit> = _submitSuccess.asSharedFlow()

    fun updatePhone(phone: String) {
        _uiState.update { it.copy(phone = phone) }
    }

    fun updateMessage(message: String) {
        _uiState.update { it.copy(message = message) }
    }

    /**
     * Extra images beyond MAX_IMAGES are ignored silently; the same URI can be added twice.
     */
    fun addImage(uri: String) {
        _uiState.update {
            if (it.imageUris.size < MAX_IMAGES) it.copy(imageUris = it.imageUris + uri) else it
        }
    }

    /**
     * Removes by position, not by value, so an out-of-range index leaves the list unchanged.
     */
    fun removeImageAt(index: Int) {
        _uiState.update { it.copy(imageUris = it.imageUris.filterIndexed { i, _ -> i != index }) }
    }

    /**
     * The message is checked before the phone, so with both blank only the message prompt appears.
     * Both are trimmed, so whitespace-only input counts as blank.
     */
    fun submit() {
        val phone = _uiState.value.phone.trim()
        val message = _uiState.value.message.trim()
        if (message.isBlank()) {
            SnackBarManager.showMessage("请填写问题描述")
            return
        }
        if (phone.isBlank()) {
            SnackBarManager.showMessage("请填写您的联系电话")
            return
        }
        // Snapshot taken before launching, so images added or removed during the upload do not
        // change what is sent.
        val imageUris = _uiState.value.imageUris

        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }
            try {
                // 上传图片
                val imagePaths = mutableListOf<String>()
                for (uri in imageUris) {
                    // An image whose bytes cannot be read is skipped without a message, so fewer
                    // URLs than picked images may be sent.
                    val part = withContext(Dispatchers.IO) { createImagePart(uri) } ?: continue
                    val resp = fileService.upload(part, category = "customer_service")
                    if (resp.isSuccessful && resp.data?.url != null) {
                        imagePaths.add(resp.data.url)
                    } else {
                        SnackBarManager.showMessage(resp.message)
                        // Any failed upload aborts the whole submission. The finally block still
                        // clears the isLoading flag.
                        return@launch
                    }
                }
                // Only the first three URLs are sent. With one uploaded image, image2Url and
                // image3Url are null.
                val resp = customerServiceApi.create(
                    CustomerServiceCreateRequest(
                        userPhone = phone,
                        content = message,
                        image1Url = imagePaths.getOrNull(0),
                        image2Url = imagePaths.getOrNull(1),
                        image3Url = imagePaths.getOrNull(2),
                    )
                )
                if (resp.isSuccessful) {
                    SnackBarManager.showMessage("提交成功，客服将尽快处理")
                    _submitSuccess.emit(Unit)
                } else {
                    SnackBarManager.showMessage(resp.message)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                SnackBarManager.showMessage(e.message ?: "提交失败")
            } finally {
                // Runs on success, on an early return@launch and on an exception, so isLoading
                // never stays true.
                _uiState.update { it.copy(isLoading = false) }
            }
        }
    }

    /**
     * Reads the whole image into memory. It falls back to image/jpeg when the resolver reports no
     * type, and to image.jpg when the URI has no last path segment.
     */
    private fun createImagePart(uriString: String): MultipartBody.Part? {
        val uri = Uri.parse(uriString) ?: return null
        val bytes = context.contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: return null
        val mimeType = context.contentResolver.getType(uri) ?: "image/jpeg"
        val requestBody = bytes.toRequestBody(mimeType.toMediaTypeOrNull())
        return MultipartBody.Part.createFormData("file", uri.lastPathSegment ?: "image.jpg", requestBody)
    }
}

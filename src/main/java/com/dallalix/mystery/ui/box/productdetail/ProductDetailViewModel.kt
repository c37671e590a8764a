/*
 * Loads one product's details within a box and exposes the result as a read-only state flow. Both
 * ids come from the navigation route stored in saved state. The first load starts in init, and
 * getProductDetail can be called again to retry, resetting the state to Loading each time.
 */
package com.dallalix.mystery.ui.box.productdetail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute

import com.dallalix.mystery.data.repository.auth.AuthRepository
import com.dallalix.mystery.data.repository.box.BoxRepository
import com.dallalix.mystery.navigation.ProductDetailRoute

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ProductDetailViewModel @Inject constructor(
    private val boxRepository: BoxRepository,
    private val authRepository: AuthRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * The product is fetched by both the box id and the product id from this route.
     */
    private val route = savedStateHandle.toRoute<ProductDetailRoute>()
    val boxId: Int = route.boxId
    val productId: Int = route.productId

    private val _uiState = MutableStateFlow<ProductDetailUiState>(ProductDetailUiState.Loading)
    val uiState: StateFlow<ProductDetailUiState> = _uiState.asStateFlow()

    init {
        getProductDetail()
    }

    /**
     * Forwards to the auth repository and does not change uiState; it suspends, so callers must
     * use a coroutine.
     */
    suspend fun isLoggedIn(): Boolean = authRepository.isLoggedIn()

    fun getProductDetail() {
        viewModelScope.launch {
            _uiState.value = ProductDetailUiState.Loading
            try {
                val resp = boxRepository.getProductInfo(boxId, productId)
                // Success needs both a successful response and non-null data; otherwise the server
                // message, or a fallback text, becomes the error.
                if (resp.isSuccessful && resp.data != null) {
                    _uiState.value = ProductDetailUiState.Success(resp.data)
                } else {
                    _uiState.value = ProductDetailUiState.Error(resp.message ?: "获取商品详情失败")
                }
            } catch (e: Exception) {
                // Any thrown exception ends in Error, using the exception's message or a fallback
                // text.
                _uiState.value = ProductDetailUiState.Error(e.message ?: "网络错误")
            }
        }
    }
}

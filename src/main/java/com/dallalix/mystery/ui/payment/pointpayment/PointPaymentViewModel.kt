/*
 * Runs a points-payment checkout screen. It reads the box and product ids from the navigation
 * route and loads the product info, a default address and the area tree into one state flow. The
 * screen then adjusts the quantity and submits an order from that state. Each loader started in
 * init runs in its own coroutine, so they can finish in any order. Each one changes only its own
 * fields through copy-on-update, and submitOrder checks the combined state before it sends
 * anything.
 */
package com.dallalix.mystery.ui.payment.pointpayment

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.dallalix.mystery.data.remote.core.manager.ConfigManager
import com.dallalix.mystery.data.remote.core.model.NetworkResult
import com.dallalix.mystery.data.remote.model.request.PointOrderGenerateRequest
import com.dallalix.mystery.data.remote.model.response.AreaTree
import com.dallalix.mystery.data.repository.box.BoxRepository
import com.dallalix.mystery.data.repository.pointorder.PointOrderRepository
import com.dallalix.mystery.data.repository.user.AddressRepository
import com.dallalix.mystery.domain.system.RefreshAreaTreeUseCase
import com.dallalix.mystery.navigation.PointPaymentRoute
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * 积分支付页 ViewModel
 *
 * - productId、boxId 从路由参数恢复
 * - unitPoints 直接从 BoxProductInfoResponse.product.pointsPrice 读取
 */
@HiltViewModel
class PointPaymentViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val configManager: ConfigManager,
    private val boxRepository: BoxRepository,
    private val addressRepository: AddressRepository,
    private val pointOrderRepository: PointOrderRepository,
    private val refreshAreaTreeUseCase: RefreshAreaTreeUseCase
) : ViewModel() {

    /**
     * The route arguments come from the SavedStateHandle, so the two ids below can be restored
     * along with the saved state.
     */
    private val route = savedStateHandle.toRoute<PointPaymentRoute>()

    val boxId: Int = route.boxId
    val productId: Int = route.productId

    private val _uiState = MutableStateFlow(PointPaymentUiState())
    val uiState: StateFlow<PointPaymentUiState> = _uiState.asStateFlow()

    init {
        // This collector keeps the state in step with the shared area tree, and it is also how a
        // refresh started by loadAreaTree reaches the state.
        configManager.areaTree
            .onEach { tree -> _uiState.update { it.copy(areaTree = tree) } }
            .launchIn(viewModelScope)
        loadAreaTree()
        loadProductInfo()
        loadDefaultAddress()
    }

    private fun loadAreaTree() {
        viewModelScope.launch {
            val cached = configManager.areaTree.value
            // On an empty cache this only triggers the refresh; the refreshed tree arrives through
            // the collector started in init, not here.
            if (cached.isEmpty()) {
                refreshAreaTreeUseCase()
            } else {
                _uiState.update { it.copy(areaTree = cached) }
            }
        }
    }

    private fun loadProductInfo() {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoadingProduct = true, productError = null) }
            val response = boxRepository.getProductInfo(boxId, productId)
            if (response.isSuccessful && response.data != null) {
                val info = response.data
                // A missing product or pointsPrice gives 0 points, which submitOrder later rejects
                // with the product-error message.
                val points = info.product?.pointsPrice?.toInt() ?: 0
                _uiState.update {
                    it.copy(
                        isLoadingProduct = false,
                        productInfo = info,
                        unitPoints = points,
                        productError = null
                    )
                }
            } else {
                // A failed or empty response clears the loading flag and stores the server
                // message, or a fixed fallback if there is none.
                _uiState.update {
                    it.copy(isLoadingProduct = false, productError = response.message ?: "获取商品信息失败")
                }
            }
        }
    }

    private fun loadDefaultAddress() {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoadingAddress = true) }
            val result = addressRepository.getAddressList()
            if (result is NetworkResult.Success) {
                val list = result.data ?: emptyList()
                // This prefers the address flagged as default, else the first in the list; an
                // empty list leaves selectedAddress null, which blocks submission.
                val defaultAddress = list.firstOrNull { it.isDefault } ?: list.firstOrNull()
                _uiState.update { it.copy(selectedAddress = defaultAddress, isLoadingAddress = false) }
            } else if (result is NetworkResult.Error) {
                _uiState.update { it.copy(isLoadingAddress = false) }
            } else {
                _uiState.update { it.copy(isLoadingAddress = false) }
            }
        }
    }

    /**
     * On a failure or null data, the earlier selection is kept and only the loading flag is
     * cleared.
     */
    fun loadAddressById(addressId: Int) {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoadingAddress = true) }
            when (val result = addressRepository.getAddressInfo(addressId)) {
                is NetworkResult.Success -> {
                    result.data?.let { addr -> _uiState.update { it.copy(selectedAddress = addr, isLoadingAddress = false) } }
                        ?: _uiState.update { it.copy(isLoadingAddress = false) }
                }
                else -> _uiState.update { it.copy(isLoadingAddress = false) }
            }
        }
    }

    /**
     * A blank code gives an empty string, and a code not found in the tree is returned unchanged
     * as its own label.
     */
    fun getAreaName(code: String?): String {
        if (code.isNullOrBlank()) return ""
        return findAreaName(_uiState.value.areaTree, code) ?: code
    }

    /**
     * The search is depth-first and checks each node before its children, so the first match in
     * list order wins.
     */
    private fun findAreaName(areaTree: List<AreaTree>, code: String): String? {
        areaTree.forEach { node ->
            if (node.value == code) return node.label
            val found = node.children?.let { findAreaName(it, code) }
            if (found != null) return found
        }
        return null
    }

    fun setQuantity(qty: Int) {
        // Values below 1 are ignored; for example, setQuantity(0) leaves the quantity as it was.
        if (qty >= 1) _uiState.update { it.copy(quantity = qty) }
    }

    fun incrementQuantity() {
        // The quantity is capped at 999; for example, 999 stays 999.
        _uiState.update { state -> state.copy(quantity = (state.quantity + 1).coerceAtMost(999)) }
    }

    fun decrementQuantity() {
        // The quantity never drops below 1; for example, 1 stays 1.
        _uiState.update { state -> state.copy(quantity = (state.quantity - 1).coerceAtLeast(1)) }
    }

    /**
     * 提交积分订单
     * @param onSuccess 提交成功后的回调
     */
    fun submitOrder(onSuccess: () -> Unit) {
        viewModelScope.launch {
            // One snapshot is read, and the checks and the request below all use its address,
            // quantity and total.
            val state = _uiState.value
            // A second tap while an order is on its way places no second order.
            if (state.isSubmitting) return@launch
            val addr = state.selectedAddress
            if (addr == null) {
                _uiState.update { it.copy(submitError = "请选择收货地址") }
                return@launch
            }
            // This catches the 0 points produced when the product info had no price.
            if (state.productInfo == null || state.unitPoints <= 0) {
                _uiState.update { it.copy(submitError = "商品信息异常，请返回重试") }
                return@launch
            }
            // The flag is set before the suspending call, so a tap arriving during the request
            // hits the guard above.
            _uiState.update { it.copy(isSubmitting = true, submitError = null) }

            // The total is taken from the snapshot's totalPoints and sent as a Double.
            val result = pointOrderRepository.generatePointOrder(
                PointOrderGenerateRequest(
                    productId,
                    addr.id,
                    state.quantity,
                    state.totalPoints.toDouble()
                )
            )

            if (result is NetworkResult.Success) {
                _uiState.update { it.copy(isSubmitting = false, submitError = null) }
                // The callback runs only after the flag and the error are cleared.
                onSuccess()
            } else if (result is NetworkResult.Error) {
                _uiState.update { it.copy(isSubmitting = false, submitError = result.message ?: "积分订单提交失败") }
            } else {
                // Results that are neither Success nor Error only clear the flag and set no
                // message.
                _uiState.update { it.copy(isSubmitting = false) }
            }
        }
    }

    /**
     * The screen calls this once it has shown submitError, so the same message is not shown again.
     */
    fun clearSubmitError() {
        _uiState.update { it.copy(submitError = null) }
    }
}

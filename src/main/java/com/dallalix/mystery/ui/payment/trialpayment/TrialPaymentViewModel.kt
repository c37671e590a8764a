/*
 * Drives the trial purchase screen for the box whose id comes from the navigation route. Startup
 * begins observing the cached area tree, then starts three independent loads for price options,
 * the area tree and a default address. All of these write into one StateFlow of
 * TrialPaymentUiState, and the UI changes the selection through selectAddress, loadAddressById and
 * selectPurchaseOption. generateTrialOrder reads a snapshot of that state, builds the order
 * request and reports the outcome as a one-shot event on a separate SharedFlow.
 */
package com.dallalix.mystery.ui.payment.trialpayment

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.dallalix.mystery.data.remote.core.manager.ConfigManager
import com.dallalix.mystery.data.remote.core.model.NetworkResult
import com.dallalix.mystery.data.remote.model.request.OrderGenerateRequest
import com.dallalix.mystery.data.remote.model.response.Address
import com.dallalix.mystery.data.remote.model.response.AreaTree
import com.dallalix.mystery.data.repository.box.BoxRepository
import com.dallalix.mystery.data.repository.order.OrderRepository
import com.dallalix.mystery.data.repository.user.AddressRepository
import com.dallalix.mystery.domain.system.RefreshAreaTreeUseCase
import com.dallalix.mystery.navigation.TrialPaymentRoute
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// 试玩购买 ViewModel
@HiltViewModel
class TrialPaymentViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val configManager: ConfigManager,
    private val boxRepository: BoxRepository,
    private val addressRepository: AddressRepository,
    private val orderRepository: OrderRepository,
    private val refreshAreaTreeUseCase: RefreshAreaTreeUseCase
) : ViewModel() {

    /**
     * toRoute rebuilds the typed route from the saved navigation arguments, so boxId stays fixed
     * for the life of this ViewModel and feeds both the price lookup and the order request.
     */
    private val route: TrialPaymentRoute = savedStateHandle.toRoute()
    private val boxId: Int = route.boxId

    /**
     * Every write goes through update with copy, which reapplies the lambda if another coroutine
     * changed the state at the same time, so concurrent loads do not drop each other's fields.
     */
    private val _uiState = MutableStateFlow(TrialPaymentUiState())
    val uiState: StateFlow<TrialPaymentUiState> = _uiState.asStateFlow()

    // 下单结果事件。通过 SharedFlow 向 UI 推送 success / error。
    private val _trialOrderResult = MutableSharedFlow<NetworkResult<Unit>>()
    /**
     * The SharedFlow has no replay, so a result emitted while no collector is active is lost
     * rather than delivered later.
     */
    val trialOrderResult: SharedFlow<NetworkResult<Unit>> = _trialOrderResult.asSharedFlow()

    /**
     * The collector starts before the loads, so a refresh triggered by loadAreaTree reaches the UI
     * through onEach.
     */
    init {
        // 监听地区树缓存
        configManager.areaTree
            .onEach { _uiState.update { state -> state.copy(areaTree = it) } }
            .launchIn(viewModelScope)
        // The three loads run as separate coroutines with no ordering between them.
        loadPurchaseOptions()
        loadAreaTree()
        loadDefaultAddress()
    }

    private fun loadPurchaseOptions() {
        viewModelScope.launch {
            // On failure or null data the state is left alone: options stay at their default and
            // totalAmount is unchanged.
            val resp = boxRepository.getPricesByBoxId(boxId)
            if (resp.isSuccessful && resp.data != null) {
                // Missing fields fall back to id 0, an empty title and price "0". A price of 19.9
                // becomes the string "19.9".
                val options = resp.data.map { dto ->
                    TrialPurchaseOption(
                        id = dto.id ?: 0,
                        title = dto.title ?: "",
                        price = dto.price?.toString() ?: "0"
                    )
                }
                // totalAmount starts as the first option's price, or "0" when the list is empty.
                // After that, selectPurchaseOption keeps it in step with the chosen index.
                val firstPrice = options.firstOrNull()?.price ?: "0"
                _uiState.update { it.copy(purchaseOptions = options, totalAmount = firstPrice) }
            }
        }
    }

    private fun loadAreaTree() {
        viewModelScope.launch {
            // This reads the cache once at launch time.
            val tree = configManager.areaTree.value
            if (tree.isEmpty()) {
                // 缓存为空时触发拉取，onEach 自动更新 UI
                refreshAreaTreeUseCase()
            } else {
                _uiState.update { it.copy(areaTree = tree) }
            }
        }
    }

    private fun loadDefaultAddress() {
        viewModelScope.launch {
            // Every branch below clears isLoadingAddress, including an empty address list.
            _uiState.update { it.copy(isLoadingAddress = true) }
            when (val result = addressRepository.getAddressList()) {
                is NetworkResult.Success -> {
                    // A success with null data is handled as an empty list.
                    val list = result.data ?: emptyList()
                    // 优先取默认地址，若无则取列表第一个
                    val defaultAddress = list.find { it.isDefault } ?: list.firstOrNull()
                    _uiState.update { it.copy(selectedAddress = defaultAddress, isLoadingAddress = false) }
                }
                is NetworkResult.Error -> {
                    _uiState.update { it.copy(isLoadingAddress = false) }
                }
                else -> {
                    _uiState.update { it.copy(isLoadingAddress = false) }
                }
            }
        }
    }

    /**
     * 生成试玩订单。
     */
    fun generateTrialOrder() {
        viewModelScope.launch {
            // The request uses this snapshot, so selections made after launch do not affect it.
            val state = _uiState.value
            val address = state.selectedAddress
            if (address == null) {
                _trialOrderResult.emit(NetworkResult.Error("请选择收货地址"))
                return@launch
            }
            if (state.purchaseOptions.isEmpty()) {
                _trialOrderResult.emit(NetworkResult.Error("请选择购买套餐"))
                return@launch
            }
            // The index comes from selectPurchaseOption and defaults to the state's initial value.
            val selectedOption = state.purchaseOptions[state.selectedOptionIndex]
            // The address id is sent as a string, and the amount is the selected option's price
            // string unchanged.
            val request = OrderGenerateRequest(
                boxId = boxId,
                purchasePriceId = selectedOption.id,
                addressId = address.id.toString(),
                payWayCode = "002",
                amount = selectedOption.price,
                couponId = null
            )
            // Result types other than Success and Error emit no event.
            when (val result = orderRepository.generateTrialOrder(request)) {
                is NetworkResult.Success -> {
                    // A success without data is reported to the UI as an error.
                    if (result.data != null) {
                        _trialOrderResult.emit(NetworkResult.Success(Unit))
                    } else {
                        _trialOrderResult.emit(NetworkResult.Error("试玩订单创建失败，请重试"))
                    }
                }
                is NetworkResult.Error -> {
                    _trialOrderResult.emit(NetworkResult.Error(result.message ?: "试玩订单创建失败"))
                }
                else -> Unit
            }
        }
    }

    /**
     * This sets the address locally without any network call.
     */
    fun selectAddress(address: Address) {
        _uiState.update { it.copy(selectedAddress = address) }
    }

    fun loadAddressById(addressId: Int) {
        viewModelScope.launch {
            // Every branch clears isLoadingAddress. A success with no data keeps the current
            // address.
            _uiState.update { it.copy(isLoadingAddress = true) }
            when (val result = addressRepository.getAddressInfo(addressId)) {
                is NetworkResult.Success -> {
                    result.data?.let { address ->
                        _uiState.update { it.copy(selectedAddress = address, isLoadingAddress = false) }
                    } ?: run {
                        _uiState.update { it.copy(isLoadingAddress = false) }
                    }
                }
                is NetworkResult.Error -> {
                    _uiState.update { it.copy(isLoadingAddress = false) }
                }
                else -> {
                    _uiState.update { it.copy(isLoadingAddress = false) }
                }
            }
        }
    }

    fun getAreaName(code: String?): String {
        if (code.isNullOrBlank()) return ""
        // When no node matches, the raw code is returned. For example, "110000" with an empty tree
        // yields "110000".
        return findAreaName(_uiState.value.areaTree, code) ?: code
    }

    /**
     * The search is depth-first. It checks each node's value before descending into its children
     * and returns the first label found, so on duplicate values the earlier branch wins.
     */
    private fun findAreaName(areaTree: List<AreaTree>, code: String): String? {
        for (area in areaTree) {
            if (area.value == code) return area.label
            area.children?.let { children ->
                findAreaName(children, code)?.let { return it }
            }
        }
        return null
    }

    /**
     * totalAmount is derived from purchaseOptions inside the same update, so the index and the
     * amount stay consistent.
     */
    fun selectPurchaseOption(index: Int) {
        // An index outside the options sets totalAmount to "0".
        _uiState.update { it.copy(selectedOptionIndex = index, totalAmount = it.purchaseOptions.getOrNull(index)?.price ?: "0") }
    }
}

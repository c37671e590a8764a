/*
 * Drives a checkout screen for one box. It builds a single PaymentUiState from the box's price
 * options, the user's coupons, the address list, a region tree and a fixed list of pay methods,
 * and turns the user's choices into an order request. Startup loads run in separate coroutines.
 * Coupons are the exception: they wait for price options, because coupon eligibility depends on
 * the selected option's price. Option and coupon selections go through recalcTotalAmount so the
 * shown total stays discounted, and generateOrder reports its outcome once through paymentResult.
 */
package com.dallalix.mystery.ui.payment.payment

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dallalix.mystery.R
import com.dallalix.mystery.data.remote.core.manager.ConfigManager
import com.dallalix.mystery.data.remote.core.model.NetworkResult
import com.dallalix.mystery.data.remote.model.request.CouponListRequest
import com.dallalix.mystery.data.remote.model.request.OrderGenerateRequest
import com.dallalix.mystery.data.remote.model.response.AreaTree
import com.dallalix.mystery.data.remote.model.response.CouponResponse
import com.dallalix.mystery.data.repository.box.BoxRepository
import com.dallalix.mystery.data.repository.coupon.CouponRepository
import com.dallalix.mystery.data.repository.order.OrderRepository
import com.dallalix.mystery.data.repository.user.AddressRepository
import com.dallalix.mystery.domain.system.RefreshAreaTreeUseCase
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

class PaymentViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val configManager: ConfigManager,
    private val boxRepository: BoxRepository,
    private val addressRepository: AddressRepository,
    private val orderRepository: OrderRepository,
    private val couponRepository: CouponRepository,
    private val refreshAreaTreeUseCase: RefreshAreaTreeUseCase,
) : ViewModel() {

    /**
     * The navigation argument must be present, because a missing "boxId" throws at construction
     * through the non-null assertion.
     */
    private val boxId: Int = savedStateHandle.get<Int>("boxId")!!

    /**
     * Every mutation uses update, so coroutines finishing at the same time each apply their copy
     * to the latest state instead of overwriting one another.
     */
    private val _uiState = MutableStateFlow(PaymentUiState())
    val uiState: StateFlow<PaymentUiState> = _uiState.asStateFlow()

    /** 支付结果：成功时携带支付订单串与支付方式，失败时携带错误信息 */
    private val _paymentResult = MutableSharedFlow<NetworkResult<PaymentOrderResult>>()
    /**
     * Results are one-shot events. The shared flow has no replay, so an outcome emitted while no
     * collector is active is not delivered later.
     */
    val paymentResult: SharedFlow<NetworkResult<PaymentOrderResult>> = _paymentResult.asSharedFlow()

    /**
     * The collector keeps areaTree in step with the config manager for the ViewModel's lifetime,
     * so any tree the manager publishes later also reaches the UI.
     */
    init {
        // 监听行政区划数据变化
        configManager.areaTree
            .onEach { tree ->
                _uiState.update { it.copy(areaTree = tree) }
            }
            .launchIn(viewModelScope)

        // These loads launch independent coroutines that may finish in any order, and each writes
        // only its own fields.
        loadPurchaseOptions()
        loadAreaTree()

        // 支付方式列表（写死）
        val methods = listOf(
            PaymentMethod(
                code = "002",
                name = "支付宝",
                icon = R.drawable.ali_pay,
            ),
        ).let {
            // With the flag true the list holds the "002" method first and then "001", so index 0
            // selects "002". The code strings are what generateOrder sends as payWayCode.
            if (SHOW_WECHAT_PAY_ON_PAYMENT_SCREEN) {
                it + PaymentMethod(
                    code = "001",
                    name = "微信",
                    icon = R.drawable.wx_pay,
                )
            } else {
                it
            }
        }
        // Index 0 is valid here because the list always has at least one entry.
        _uiState.update { it.copy(paymentMethods = methods, selectedPaymentMethodIndex = 0) }

        // 拉默认地址回显
        loadDefaultAddress()
    }

    /**
     * Only a successful, non-null response fills options. On failure purchaseOptions stays as it
     * was and coupons are never fetched, so generateOrder's empty-options check blocks ordering.
     */
    private fun loadPurchaseOptions() {
        viewModelScope.launch {
            val result = boxRepository.getPricesByBoxId(boxId)
            if (result.isSuccessful && result.data != null) {
                // Missing DTO fields fall back to id 0, an empty title and price "0". Prices stay
                // strings and are parsed back wherever money is computed, so an unparsable price
                // counts as 0.0.
                val options = result.data.map { dto ->
                    PurchaseOption(
                        id = dto.id ?: 0,
                        title = dto.title.orEmpty(),
                        price = dto.price?.toString() ?: "0",
                        originalPrice = dto.originalPrice?.toString() ?: "0",
                        false,
                    )
                }
                // totalAmount here is the raw first price, not "%.2f"-formatted. If the coupon
                // call succeeds, loadCoupons replaces it through recalcTotalAmount.
                _uiState.update {
                    it.copy(
                        purchaseOptions = options,
                        // 默认选中第一个买法，总价跟着更新
                        totalAmount = options.firstOrNull()?.price ?: "0",
                    )
                }
                // loadCoupons reads the selected option's price from state, which would give 0.0
                // if options were not yet stored.
                loadCoupons()  // 买法加载完再拉优惠券
            }
        }
    }

    private fun loadAreaTree() {
        viewModelScope.launch {
            val tree = configManager.areaTree.value
            // An empty cached tree triggers a refresh instead of being stored. Otherwise the
            // cached tree is copied in directly.
            if (tree.isEmpty()) {
                // 缓存为空，触发刷新
                refreshAreaTreeUseCase()
            } else {
                _uiState.update { it.copy(areaTree = tree) }
            }
        }
    }

    private fun loadCoupons() {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoadingCoupons = true) }
            // The full response is kept as unusedCoupons, so later option changes can re-filter
            // without another request.
            when (val result = couponRepository.getCouponList(CouponListRequest(status = 0))) {
                is NetworkResult.Success -> {
                    val coupons = result.data ?: emptyList()
                    val currentState = _uiState.value
                    // The amount comes from a snapshot taken before the update, so eligibility
                    // uses the option selected when the response arrived.
                    val currentAmount = currentState.purchaseOptions
                        .getOrNull(currentState.selectedOptionIndex)
                        ?.price?.toDoubleOrNull() ?: 0.0

                    val available = filterAvailableCoupons(coupons, currentAmount)
                    _uiState.update {
                        // 已选优惠券可能因门槛变化而不可用，此处校验并清除
                        val selected = it.selectedCoupon?.takeIf { sel ->
                            available.any { coupon -> coupon.id == sel.id }
                        }
                        // A previously chosen coupon survives only if its id is still eligible.
                        // recalcTotalAmount then formats the discounted total.
                        recalcTotalAmount(
                            it.copy(
                                unusedCoupons = coupons,
                                availableCoupons = available,
                                selectedCoupon = selected,
                                isLoadingCoupons = false,
                            )
                        )
                    }
                }
                is NetworkResult.Error -> {
                    // 优惠券加载失败不报错，直接给空列表
                    _uiState.update { it.copy(unusedCoupons = emptyList(), availableCoupons = emptyList(), isLoadingCoupons = false) }
                }
                else -> _uiState.update { it.copy(isLoadingCoupons = false) }
            }
        }
    }

    /**
     * 过滤当前金额可用的优惠券
     * - type == 2（无门槛）：始终可用
     * - usableMoney <= orderAmount：可用
     *   典型规则：usableMoney=50, money=20 表示"满50减20"，下单50时可用
     * - 其余（usableMoney > orderAmount）：不可用
     */
    private fun filterAvailableCoupons(
        coupons: List<CouponResponse>,
        orderAmount: Double,
    ): List<CouponResponse> {
        // Example with order amount 99.0: a type 1 coupon with usableMoney 50 passes because 50 <=
        // 99, one with 100 is dropped, and a type 2 coupon passes regardless.
        return coupons.filter { coupon ->
            val isNoCondition = coupon.type == 2
            if (isNoCondition) return@filter true
            // A coupon without usableMoney counts as threshold 0, so it is eligible for any
            // non-negative amount.
            val usableMoney = coupon.usableMoney ?: 0.0
            usableMoney <= orderAmount
        }
    }

    /**
     * 根据已选优惠券重新计算总价：显示为优惠后最终金额
     */
    private fun recalcTotalAmount(state: PaymentUiState): PaymentUiState {
        // Trace: price "99" with coupon money 20.0 gives 79.0, shown as "79.00". Money 120.0 is
        // clamped to "0.00", and an out-of-range index or unparsable price gives base 0.0.
        val basePrice = state.purchaseOptions
            .getOrNull(state.selectedOptionIndex)
            ?.price?.toDoubleOrNull() ?: 0.0
        val couponMoney = state.selectedCoupon?.money ?: 0.0
        val finalAmount = (basePrice - couponMoney).coerceAtLeast(0.0)
        return state.copy(totalAmount = "%.2f".format(finalAmount))
    }

    /**
     * Passing null clears the coupon. A non-null coupon is applied as given, without checking it
     * against availableCoupons.
     */
    fun selectCoupon(coupon: CouponResponse?) {
        _uiState.update { recalcTotalAmount(it.copy(selectedCoupon = coupon)) }
    }

    /** 对外透出：把成功/失败结果塞给 View 层处理 */
    fun generateOrder() {
        viewModelScope.launch {
            // One snapshot serves all checks and the request, so selection changes made after this
            // point do not affect this order.
            val state = _uiState.value

            // 前置校验
            if (state.selectedAddress == null) {
                _paymentResult.emit(NetworkResult.Error("请选择收货地址"))
                return@launch
            }

            // Options that failed to load or are still loading leave nothing to order.
            if (state.purchaseOptions.isEmpty()) {
                _paymentResult.emit(NetworkResult.Error("请选择购买套餐"))
                return@launch
            }
            // Both lookups need an in-range index, which selectPurchaseOption gives.
            val payMode = state.paymentMethods[state.selectedPaymentMethodIndex].code
            // amount carries the option's listed price string, while any coupon goes separately as
            // couponId.
            val paymentMoney = state.purchaseOptions[state.selectedOptionIndex].price

            // addressId is sent as a string, and couponId is null when no coupon is selected.
            val request = OrderGenerateRequest(
                boxId = boxId,
                purchasePriceId = state.purchaseOptions[state.selectedOptionIndex].id,
                addressId = state.selectedAddress.id.toString(),
                payWayCode = payMode,
                amount = paymentMoney,
                couponId = state.selectedCoupon?.id,
            )

            // Loading or other NetworkResult states emit nothing, so the view receives no event
            // for them.
            when (val result = orderRepository.generateOrder(request)) {
                is NetworkResult.Success -> {
                    val orderStr = result.data?.orderStr
                    // A success without a non-blank order string is reported as a failure, so the
                    // view only gets an order string together with its pay method code.
                    if (orderStr.isNullOrBlank()) {
                        _paymentResult.emit(NetworkResult.Error("订单生成失败，请重试"))
                    } else {
                        _paymentResult.emit(NetworkResult.Success(PaymentOrderResult(orderStr, payMode)))
                    }
                }
                is NetworkResult.Error -> _paymentResult.emit(NetworkResult.Error(result.message ?: "订单生成失败"))
                else -> {}
            }
        }
    }

    /**
     * The default-flagged address wins, then the first in the list, then null for an empty list.
     * An error leaves the current selection untouched.
     */
    fun loadDefaultAddress() {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoadingAddress = true) }
            when (val result = addressRepository.getAddressList()) {
                is NetworkResult.Success -> {
                    val list = result.data ?: emptyList()
                    val default = list.firstOrNull { it.isDefault } ?: list.firstOrNull()
                    _uiState.update { it.copy(selectedAddress = default, isLoadingAddress = false) }
                }
                is NetworkResult.Error -> {
                    // 拉不到默认地址不报错，保持空状态即可
                    _uiState.update { it.copy(isLoadingAddress = false) }
                }
                else -> _uiState.update { it.copy(isLoadingAddress = false) }
            }
        }
    }

    /**
     * Sets the address with no request, so a loadDefaultAddress or loadAddressById that finishes
     * afterwards overwrites it.
     */
    fun selectAddress(address: com.dallalix.mystery.data.remote.model.response.Address) {
        _uiState.update { it.copy(selectedAddress = address) }
    }

    /** 按 id 拉取地址详情并设为已选地址 */
    fun loadAddressById(addressId: Int) {
        // Replaces the selection only when the request returns an address. A null body or an error
        // keeps the previous address and only clears the loading flag.
        viewModelScope.launch {
            _uiState.update { it.copy(isLoadingAddress = true) }
            when (val result = addressRepository.getAddressInfo(addressId)) {
                is NetworkResult.Success -> {
                    val address = result.data
                    if (address != null) {
                        _uiState.update { it.copy(selectedAddress = address, isLoadingAddress = false) }
                    } else {
                        _uiState.update { it.copy(isLoadingAddress = false) }
                    }
                }
                is NetworkResult.Error -> _uiState.update { it.copy(isLoadingAddress = false) }
                else -> _uiState.update { it.copy(isLoadingAddress = false) }
            }
        }
    }

    /**
     * 根据行政区划编码查找中文名（含递归子树查找）
     */
    fun getAreaName(code: String?): String {
        // Null or blank codes give an empty string, and an unknown code is returned unchanged, so
        // the UI always has text to show.
        if (code.isNullOrBlank()) return ""
        return findAreaName(_uiState.value.areaTree, code) ?: code
    }

    /**
     * Depth-first search that checks each node before its children and returns the first match in
     * list order, so a code that appears twice resolves to the earliest one.
     */
    private fun findAreaName(areaTree: List<AreaTree>, code: String): String? {
        for (area in areaTree) {
            if (area.value == code) return area.label
            area.children?.let { children ->
                val name = findAreaName(children, code)
                if (name != null) return name
            }
        }
        return null
    }

    /**
     * The index is stored as given. An index outside purchaseOptions gives base price 0.0, which
     * leaves only type 2 coupons or those with threshold at most 0.
     */
    fun selectPurchaseOption(index: Int) {
        _uiState.update { current ->
            val updated = current.copy(selectedOptionIndex = index)
            val basePrice = updated.purchaseOptions.getOrNull(index)?.price?.toDoubleOrNull() ?: 0.0

            // 重新过滤当前金额下可用的优惠券，清除已不满足门槛的
            val available = filterAvailableCoupons(current.unusedCoupons, basePrice)
            // Filtering starts from unusedCoupons, the full fetched list, so moving to a pricier
            // option can bring back coupons dropped for a cheaper one.
            val selected = updated.selectedCoupon?.takeIf { sel -> available.any { it.id == sel.id } }

            recalcTotalAmount(updated.copy(availableCoupons = available, selectedCoupon = selected))
        }
    }

    /**
     * Callers must pass an index within paymentMethods, because generateOrder indexes that list
     * with it directly.
     */
    fun selectPaymentMethod(index: Int) {
        _uiState.update { it.copy(selectedPaymentMethodIndex = index) }
    }

    companion object {
        /**
         * Setting this false leaves only the "002" method in the list.
         */
        private const val SHOW_WECHAT_PAY_ON_PAYMENT_SCREEN = true
    }
}

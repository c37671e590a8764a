/*
 * Loads a member box's detail once, when the ViewModel is created, and derives its product name,
 * its price and the points that price is worth under a configured ratio. The screen reads these
 * through read-only StateFlows and watches uiState, which starts at LoadingDetail and then becomes
 * Idle or Error. redeem sends the computed points for this box. On success it returns the state to
 * Idle and emits a one-shot redeemSuccess event. clearError lets the screen dismiss an error.
 */
package com.dallalix.mystery.ui.cabinet.pointsredemption

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.dallalix.mystery.data.remote.core.manager.ConfigManager
import com.dallalix.mystery.data.remote.core.model.NetworkResult
import com.dallalix.mystery.data.remote.model.request.PointsRedemptionRedeemRequest
import com.dallalix.mystery.data.remote.model.response.MemberBoxDetailResponse
import com.dallalix.mystery.data.repository.memberbox.MemberBoxRepository
import com.dallalix.mystery.data.repository.pointsredeem.PointsRedeemRepository
import com.dallalix.mystery.navigation.PointsRedemptionRoute
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
class PointsRedemptionViewModel @Inject constructor(
    private val pointsRedeemRepository: PointsRedeemRepository,
    private val memberBoxRepository: MemberBoxRepository,
    private val configManager: ConfigManager,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Decodes the typed navigation route from saved state; its memberBoxId is used by both the
     * detail request and the redeem request.
     */
    private val route = savedStateHandle.toRoute<PointsRedemptionRoute>()
    val memberBoxId: Int = route.memberBoxId

    // ---- 商品信息 StateFlow ----

    private val _productName = MutableStateFlow<String?>(null)
    val productName: StateFlow<String?> = _productName.asStateFlow()

    private val _productPrice = MutableStateFlow(0.0)
    val productPrice: StateFlow<Double> = _productPrice.asStateFlow()

    /**
     * Stays 0 until a detail load succeeds, and is also 0 when the price or ratio is missing or
     * not positive; redeem does nothing while it is 0.
     */
    private val _points = MutableStateFlow(0L)
    val points: StateFlow<Long> = _points.asStateFlow()

    // ---- 界面状态 StateFlow ----

    private val _uiState = MutableStateFlow<PointsRedemptionUiState>(PointsRedemptionUiState.LoadingDetail)
    /**
     * Starts at LoadingDetail so the screen shows the detail spinner before the launched load
     * runs.
     */
    val uiState: StateFlow<PointsRedemptionUiState> = _uiState.asStateFlow()

    /**
     * With no replay, a success emitted while nothing collects is not delivered later.
     */
    private val _redeemSuccess = MutableSharedFlow<Unit>()
    val redeemSuccess: SharedFlow<Unit> = _redeemSuccess.asSharedFlow()

    init {
        loadDetail()
    }

    // ---- 积分计算 ----

    /**
     * 从盒子详情中提取商品价格。
     * 查找 [boxContentsList] 中 productId 匹配的项，取其 product.price；
     * 找不到时 fallback 到 [MemberBoxDetailResponse.boxSinglePrice]。
     */
    private fun getProductPrice(detail: MemberBoxDetailResponse): Double {
        // Without a productId no item can be matched, so the box's single price is used, or 0.0 if
        // that is null too.
        val productId = detail.productId
            ?: return detail.boxSinglePrice?.toDouble() ?: 0.0
        // The first content entry whose product id equals productId is used; entries with a null
        // product never match.
        val product = detail.boxContentsList
            ?.firstOrNull { it.product?.id == productId }
        // A match with a null price also falls back to boxSinglePrice.
        return product?.product?.price?.toDouble()
            ?: detail.boxSinglePrice?.toDouble()
            ?: 0.0
    }

    /**
     * 兑换积分 = floor(商品价格 × 兑换比例)。
     * 兑换比例从系统配置 [pointRedemptionRatio] 字符串转换。
     */
    private fun calculateRedeemPoints(
        productPrice: Double,
        pointRedemptionRatio: String?,
    ): Long {
        if (productPrice <= 0) return 0L
        // A null or unparsable ratio string becomes 0.0, which the next check turns into 0 points.
        val ratio = pointRedemptionRatio?.toDoubleOrNull() ?: 0.0
        if (ratio <= 0) return 0L
        // For example, price 99.5 and ratio "0.8" give 79.6, which is floored to 79 points.
        return kotlin.math.floor(productPrice * ratio).toLong()
    }

    // ---- 加载逻辑 ----

    /**
     * 加载盒子详情。
     * 成功后由 [getProductPrice] 提取商品价格，
     * 并通过 [configManager] 获取 [pointRedemptionRatio] 计算兑换积分。
     */
    private fun loadDetail() {
        viewModelScope.launch {
            _uiState.value = PointsRedemptionUiState.LoadingDetail
            memberBoxRepository.getMemberBoxDetail(memberBoxId)
                .onSuccess { detail ->
                    if (detail == null) {
                        // A successful call with no detail counts as an error, and return@launch
                        // ends the coroutine before the product flows are written.
                        _uiState.value = PointsRedemptionUiState.Error("未找到盲盒详情")
                        return@launch
                    }

                    val price = getProductPrice(detail)
                    // Reads only the current config value; a null config leaves the ratio null,
                    // which yields 0 points.
                    val config = configManager.getConfig().first()
                    val redeemPoints = calculateRedeemPoints(price, config?.pointRedemptionRatio)

                    // The product flows are set before Idle, so once the screen sees Idle the
                    // name, price and points are in place.
                    _productName.value = detail.productName
                    _productPrice.value = price
                    _points.value = redeemPoints
                    _uiState.value = PointsRedemptionUiState.Idle
                }
                .onFailure { e ->
                    _uiState.value = PointsRedemptionUiState.Error(
                        e.message ?: "获取盲盒详情失败",
                    )
                }
        }
    }

    fun redeem() {
        // Blocks redeeming zero points, including before the detail has loaded.
        if (_points.value <= 0L) return
        viewModelScope.launch {
            _uiState.value = PointsRedemptionUiState.Loading
            val request = PointsRedemptionRedeemRequest(
                memberBoxId = memberBoxId,
                points = _points.value,
            )
            when (val result = pointsRedeemRepository.redeem(request)) {
                is NetworkResult.Success -> {
                    _uiState.value = PointsRedemptionUiState.Idle
                    // Idle is set before the event, so the state is settled when the screen reacts
                    // to the success.
                    _redeemSuccess.emit(Unit)
                }
                is NetworkResult.Error -> {
                    // Falls back to a generic failure text when the error has no message.
                    _uiState.value = PointsRedemptionUiState.Error(result.message ?: "兑换失败")
                }
                is NetworkResult.Loading -> {
                    _uiState.value = PointsRedemptionUiState.Loading
                }
            }
        }
    }

    fun clearError() {
        // Only an Error is reset; while loading or idle this call changes nothing.
        if (_uiState.value is PointsRedemptionUiState.Error) {
            _uiState.value = PointsRedemptionUiState.Idle
        }
    }
}

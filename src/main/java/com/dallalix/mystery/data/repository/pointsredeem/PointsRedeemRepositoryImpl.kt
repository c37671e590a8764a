/*
 * Implements the redemption repository on PointsRedeemService, running each call through
 * BaseRepository's safeApiCall. Paging returns the service result unchanged. Redeem rebuilds the
 * result so that callers get Unit on success, whatever the service sent back.
 */
package com.dallalix.mystery.data.repository.pointsredeem

import com.dallalix.mystery.data.remote.api.PointsRedeemService
import com.dallalix.mystery.data.remote.core.model.NetworkResult
import com.dallalix.mystery.data.remote.core.model.PageResult
import com.dallalix.mystery.data.remote.model.request.PointsRedeemPageRequest
import com.dallalix.mystery.data.remote.model.request.PointsRedemptionRedeemRequest
import com.dallalix.mystery.data.remote.model.response.PointsRedemptionAppPageItemResponse
import com.dallalix.mystery.data.repository.base.BaseRepository
import javax.inject.Inject

/**
 * 积分兑换记录仓库实现：对接兑换记录接口。
 */
class PointsRedeemRepositoryImpl @Inject constructor(
    private val pointsRedeemService: PointsRedeemService
) : BaseRepository(), PointsRedeemRepository {

    override suspend fun getPointsRedemptionPage(
        request: PointsRedeemPageRequest
    ): NetworkResult<PageResult<PointsRedemptionAppPageItemResponse>?> {
        return safeApiCall {
            pointsRedeemService.page(request)
        }
    }

    override suspend fun redeem(request: PointsRedemptionRedeemRequest): NetworkResult<Unit?> {
        val result = safeApiCall {
            pointsRedeemService.redeem(request)
        }
        // The when covers the three NetworkResult cases. A rebuilt Error keeps only the message. A
        // null message becomes the fallback text "未知错误", so an Error returned from here always has
        // text to show.
        return when (result) {
            is NetworkResult.Success -> NetworkResult.Success(Unit)
            is NetworkResult.Error -> NetworkResult.Error(result.message ?: "未知错误")
            is NetworkResult.Loading -> NetworkResult.Loading()
        }
    }
}

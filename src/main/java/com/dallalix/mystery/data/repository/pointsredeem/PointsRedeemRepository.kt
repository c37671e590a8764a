/*
 * Declares the points-redemption contract, which covers paging through redemption records and
 * submitting a redeem request. Both calls suspend and report through NetworkResult. Redeem carries
 * no payload, so callers check only for success or error.
 */
package com.dallalix.mystery.data.repository.pointsredeem

import com.dallalix.mystery.data.remote.core.model.NetworkResult
import com.dallalix.mystery.data.remote.core.model.PageResult
import com.dallalix.mystery.data.remote.model.request.PointsRedeemPageRequest
import com.dallalix.mystery.data.remote.model.request.PointsRedemptionRedeemRequest
import com.dallalix.mystery.data.remote.model.response.PointsRedemptionAppPageItemResponse

/**
 * 积分兑换记录仓库接口：定义兑换记录查询与兑换的数据契约。
 */
interface PointsRedeemRepository {
    suspend fun getPointsRedemptionPage(
        request: PointsRedeemPageRequest
    ): NetworkResult<PageResult<PointsRedemptionAppPageItemResponse>?>

    suspend fun redeem(request: PointsRedemptionRedeemRequest): NetworkResult<Unit?>
}

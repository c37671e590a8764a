/*
 * Serves the coupon list by passing the request to CouponService inside BaseRepository's
 * safeApiCall. That call turns the response, or any thrown exception other than cancellation, into
 * a NetworkResult.
 */
package com.dallalix.mystery.data.repository.coupon

import com.dallalix.mystery.data.remote.api.CouponService
import com.dallalix.mystery.data.remote.core.model.NetworkResult
import com.dallalix.mystery.data.remote.model.request.CouponListRequest
import com.dallalix.mystery.data.remote.model.response.CouponResponse
import com.dallalix.mystery.data.repository.base.BaseRepository

import javax.inject.Inject

/**
 * 优惠券Repository实现
 */
class CouponRepositoryImpl @Inject constructor(
    private val couponService: CouponService
) : BaseRepository(), CouponRepository {

    override suspend fun getCouponList(
        request: CouponListRequest
    ): NetworkResult<List<CouponResponse>> {
        // A business failure becomes Error carrying the server message, while success gives
        // Success even when data is null.
        return safeApiCall {
            couponService.list(request)
        }
    }
}

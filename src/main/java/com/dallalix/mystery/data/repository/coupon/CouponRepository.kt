/*
 * Declares the coupon data source. Its single call takes a CouponListRequest and returns either
 * the coupon list or an error message as a NetworkResult.
 */
package com.dallalix.mystery.data.repository.coupon

import com.dallalix.mystery.data.remote.core.model.NetworkResult
import com.dallalix.mystery.data.remote.model.request.CouponListRequest
import com.dallalix.mystery.data.remote.model.response.CouponResponse

/**
 * 优惠券Repository接口
 */
interface CouponRepository {
    suspend fun getCouponList(request: CouponListRequest): NetworkResult<List<CouponResponse>>
}

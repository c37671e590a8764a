/*
 * Lists redemption items page by page and submits a redemption, each as a JSON POST.
 */
package com.dallalix.mystery.data.remote.api

import com.dallalix.mystery.data.remote.core.model.ApiResponse
import com.dallalix.mystery.data.remote.core.model.PageResult
import com.dallalix.mystery.data.remote.model.request.PointsRedeemPageRequest
import com.dallalix.mystery.data.remote.model.request.PointsRedemptionRedeemRequest
import com.dallalix.mystery.data.remote.model.response.PointsRedemptionAppPageItemResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface PointsRedeemService {
    
    @POST("app/pointsRedemption/page")
    suspend fun page(@Body request: PointsRedeemPageRequest): ApiResponse<PageResult<PointsRedemptionAppPageItemResponse>>
    
    /**
     * The data is typed as Void, so no value can be read from it; only the ApiResponse itself is
     * of use.
     */
    @POST("app/pointsRedemption/redeem")
    suspend fun redeem(@Body request: PointsRedemptionRedeemRequest): ApiResponse<Void>
}

/*
 * Implements the points-order repository by passing each request unchanged to PointOrderService
 * inside BaseRepository's safeApiCall. The NetworkResult from that call is returned as is, with no
 * mapping or caching. The service instance comes in through constructor injection.
 */
package com.dallalix.mystery.data.repository.pointorder

import com.dallalix.mystery.data.remote.api.PointOrderService
import com.dallalix.mystery.data.remote.core.model.NetworkResult
import com.dallalix.mystery.data.remote.core.model.PageResult
import com.dallalix.mystery.data.remote.model.request.PointOrderAppPageRequest
import com.dallalix.mystery.data.remote.model.request.PointOrderGenerateRequest
import com.dallalix.mystery.data.remote.model.response.PointOrderAppPageItemResponse
import com.dallalix.mystery.data.repository.base.BaseRepository
import javax.inject.Inject

class PointOrderRepositoryImpl @Inject constructor(
    private val pointOrderService: PointOrderService
) : BaseRepository(), PointOrderRepository {

    override suspend fun generatePointOrder(
        request: PointOrderGenerateRequest
    ): NetworkResult<Map<String, String>?> {
        // The generated map is passed through untouched, so callers read any keys from it
        // themselves.
        return safeApiCall {
            pointOrderService.generate(request)
        }
    }

    override suspend fun getPointOrderPage(
        request: PointOrderAppPageRequest
    ): NetworkResult<PageResult<PointOrderAppPageItemResponse>?> {
        return safeApiCall {
            pointOrderService.page(request)
        }
    }
}

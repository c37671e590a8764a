/*
 * Answers both logistics lookups by passing the matching LogisticsService call as a lambda to
 * safeApiCall, inherited from BaseRepository, which produces the NetworkResult. The class holds no
 * state beyond the injected service.
 */
package com.dallalix.mystery.data.repository.logistics

import com.dallalix.mystery.data.remote.api.LogisticsService
import com.dallalix.mystery.data.remote.core.model.NetworkResult
import com.dallalix.mystery.data.remote.model.response.Logistics
import com.dallalix.mystery.data.repository.base.BaseRepository
import javax.inject.Inject

/**
 * Logistics repository implementation.
 */
class LogisticsRepositoryImpl @Inject constructor(
    private val logisticsService: LogisticsService
) : BaseRepository(),
    LogisticsRepository {

    /**
     * The order serial goes to the service unchanged.
     */
    override suspend fun getPointsOrderLogistics(orderSn: String): NetworkResult<Logistics> =
        safeApiCall { logisticsService.getPointsOrderLogistics(orderSn) }

    /**
     * The box id is forwarded as given.
     */
    override suspend fun getMemberBoxLogistics(boxId: Int): NetworkResult<Logistics> =
        safeApiCall { logisticsService.getMemberBoxLogistics(boxId) }
}

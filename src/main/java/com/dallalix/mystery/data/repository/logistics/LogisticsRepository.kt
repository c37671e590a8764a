/*
 * Declares the two logistics lookups, one keyed by a points order serial and one by a member box
 * id.
 */
package com.dallalix.mystery.data.repository.logistics

import com.dallalix.mystery.data.remote.core.model.NetworkResult
import com.dallalix.mystery.data.remote.model.response.Logistics

/**
 * Logistics repository.
 */
interface LogisticsRepository {

    suspend fun getPointsOrderLogistics(orderSn: String): NetworkResult<Logistics>

    suspend fun getMemberBoxLogistics(boxId: Int): NetworkResult<Logistics>
}

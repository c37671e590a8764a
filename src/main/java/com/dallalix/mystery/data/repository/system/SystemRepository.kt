/*
 * Pairs one-shot suspend refresh calls, which fetch from the network, with flows that callers
 * collect to observe the current config and area tree.
 */
package com.dallalix.mystery.data.repository.system

import com.dallalix.mystery.data.remote.core.model.NetworkResult
import com.dallalix.mystery.data.remote.model.response.AreaTree
import com.dallalix.mystery.data.remote.model.response.ConfigResponse
import kotlinx.coroutines.flow.Flow

interface SystemRepository {
    suspend fun refreshAppConfig(): NetworkResult<ConfigResponse>
    /**
     * The value is nullable, so collectors must handle the case where no config is available.
     */
    fun getAppConfig(): Flow<ConfigResponse?>

    suspend fun refreshAreaTree(): NetworkResult<List<AreaTree>>
    fun getAreaTree(): Flow<List<AreaTree>>
}

/*
 * Fetches the app config and the area tree through safeApiCall and saves each successful, non-null
 * payload through its DAO. Readers collect the DAO flows, so a successful refresh reaches them
 * through the stored copy. The refresh result is also returned to the caller as received. A
 * failure, or success with null data, leaves the stored copy untouched.
 */
package com.dallalix.mystery.data.repository.system

import com.dallalix.mystery.data.local.dao.AreaTreeDao
import com.dallalix.mystery.data.local.dao.ConfigDao
import com.dallalix.mystery.data.local.entity.AreaTreeEntity
import com.dallalix.mystery.data.local.entity.ConfigEntity
import com.dallalix.mystery.data.remote.api.SystemService
import com.dallalix.mystery.data.remote.core.model.NetworkResult
import com.dallalix.mystery.data.remote.model.response.AreaTree
import com.dallalix.mystery.data.remote.model.response.ConfigResponse
import com.dallalix.mystery.data.repository.base.BaseRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SystemRepositoryImpl @Inject constructor(
    private val systemService: SystemService,
    private val configDao: ConfigDao,
    private val areaTreeDao: AreaTreeDao
) : BaseRepository(), SystemRepository {

    override suspend fun refreshAppConfig(): NetworkResult<ConfigResponse> {
        val result = safeApiCall { systemService.getAppConfig() }
        if (result is NetworkResult.Success) {
            // Success with null data writes nothing, so the previously saved config stays visible
            // to readers.
            result.data?.let { configDao.saveConfig(ConfigEntity(config = it)) }
        }
        return result
    }

    override fun getAppConfig(): Flow<ConfigResponse?> {
        // A missing stored entity is emitted as null.
        return configDao.getConfig().map { it?.config }
    }

    override suspend fun refreshAreaTree(): NetworkResult<List<AreaTree>> {
        val result = safeApiCall { systemService.getAreaTree() }
        if (result is NetworkResult.Success) {
            result.data?.let { areaTreeDao.saveAreaTree(AreaTreeEntity(areaTree = it)) }
        }
        return result
    }

    override fun getAreaTree(): Flow<List<AreaTree>> {
        // A missing entity becomes an empty list, so collectors never receive null.
        return areaTreeDao.getAreaTree().map { it?.areaTree ?: emptyList() }
    }
}

/*
 * Returns SystemRepository's app-config Flow unchanged to callers. Emitted values are nullable, so
 * collectors must handle a missing config.
 */
package com.dallalix.mystery.domain.system

import com.dallalix.mystery.data.remote.model.response.ConfigResponse
import com.dallalix.mystery.data.repository.system.SystemRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetAppConfigUseCase @Inject constructor(
    private val systemRepository: SystemRepository
) {
    operator fun invoke(): Flow<ConfigResponse?> = systemRepository.getAppConfig()
}

/*
 * Suspends on SystemRepository.refreshAppConfig and returns its NetworkResult unchanged, so
 * callers handle success or failure; must run inside a coroutine.
 */
package com.dallalix.mystery.domain.system

import com.dallalix.mystery.data.remote.core.model.NetworkResult
import com.dallalix.mystery.data.remote.model.response.ConfigResponse
import com.dallalix.mystery.data.repository.system.SystemRepository
import javax.inject.Inject

class RefreshAppConfigUseCase @Inject constructor(
    private val systemRepository: SystemRepository
) {
    suspend operator fun invoke(): NetworkResult<ConfigResponse> = systemRepository.refreshAppConfig()
}

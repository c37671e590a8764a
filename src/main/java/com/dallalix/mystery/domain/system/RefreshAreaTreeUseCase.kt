/*
 * Suspends on SystemRepository.refreshAreaTree and returns its NetworkResult list unchanged,
 * leaving success and failure handling to callers inside a coroutine.
 */
package com.dallalix.mystery.domain.system

import com.dallalix.mystery.data.remote.core.model.NetworkResult
import com.dallalix.mystery.data.remote.model.response.AreaTree
import com.dallalix.mystery.data.repository.system.SystemRepository
import javax.inject.Inject

class RefreshAreaTreeUseCase @Inject constructor(
    private val systemRepository: SystemRepository
) {
    suspend operator fun invoke(): NetworkResult<List<AreaTree>> = systemRepository.refreshAreaTree()
}

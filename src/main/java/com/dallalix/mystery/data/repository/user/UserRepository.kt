/*
 * Defines the current user's contract: a Flow of the stored UserEntity, whose emissions may be
 * null, plus suspend calls for local updates and remote operations.
 */
package com.dallalix.mystery.data.repository.user

import com.dallalix.mystery.data.local.entity.UserEntity
import com.dallalix.mystery.data.remote.core.model.NetworkResult
import com.dallalix.mystery.data.remote.model.request.MemberModifyRequest
import kotlinx.coroutines.flow.Flow

interface UserRepository {
    fun getUser(): Flow<UserEntity?>
    /**
     * Returns no user itself; within this interface, only getUser exposes user data.
     */
    suspend fun fetchAndSaveUserData(): NetworkResult<Unit>
    suspend fun updateUserLocal(user: UserEntity?)
    suspend fun clearUser()
    suspend fun modify(request: MemberModifyRequest): NetworkResult<Unit>
    suspend fun cancel(): NetworkResult<Unit>
}

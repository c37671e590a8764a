/*
 * Keeps the locally stored user profile in step with the server: remote calls go through
 * UserService, and profile data reaches callers only through UserDao, never directly from a
 * network response. modify and cancel call the server first and touch local storage only after a
 * successful response. modify re-fetches the profile through fetchAndSaveUserData, and cancel
 * clears the stored user. Each suspend network path turns a non-successful response or a thrown
 * exception into NetworkResult.Error, while coroutine cancellation is rethrown.
 */
package com.dallalix.mystery.data.repository.user

import com.dallalix.mystery.data.local.dao.UserDao
import com.dallalix.mystery.data.local.entity.UserEntity
import com.dallalix.mystery.data.remote.api.UserService
import com.dallalix.mystery.data.remote.core.model.NetworkResult
import com.dallalix.mystery.data.remote.model.request.MemberModifyRequest

import javax.inject.Inject

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow

/**
 * 用户仓库实现
 *
 * 🎯 设计模式：Single Source of Truth (SSOT)
 *
 * 所有用户数据的读取必须通过 Room，不允许直接返回网络数据。
 *
 * 数据流向：
 * ```
 * Network → Repository → Room → Flow → UI
 * ```
 *
 * 读写职责：
 * - fetchAndSaveUserData()：从网络获取用户信息并写入 Room
 * - getUser()：从 Room 读取用户信息（供 UI 使用）
 *
 * @see UserRepository
 * @see UserDao
 */
class UserRepositoryImpl @Inject constructor(
    private val userService: UserService,
    private val userDao: UserDao
) : UserRepository {

    // ===================================
    // RemoteData
    // ===================================

    override suspend fun modify(request: MemberModifyRequest): NetworkResult<Unit> = try {
        val result = userService.modify(request)
        if (!result.isSuccessful) NetworkResult.Error(result.message)
        else {
            // The result of the re-fetch becomes the result of modify, so a change the server
            // accepted still returns Error if the follow-up profile fetch fails.
            fetchAndSaveUserData()
        }
    } catch (e: CancellationException) {
        // Rethrowing keeps cancellation propagating to the caller's coroutine instead of being
        // reported as an ordinary network error.
        throw e
    } catch (e: Exception) {
        // Exceptions without a message fall back to a fixed text, so Error always carries a
        // non-null message.
        NetworkResult.Error(e.message ?: "网络错误")
    }

    override suspend fun cancel(): NetworkResult<Unit> = try {
        val result = userService.cancel()
        if (!result.isSuccessful) NetworkResult.Error(result.message)
        else {
            // The local row is cleared only after the server confirms, so a failed cancel leaves
            // the stored profile untouched.
            clearUser()
            NetworkResult.Success(Unit)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        NetworkResult.Error(e.message ?: "网络错误")
    }

    // ===================================
    // LocalData
    // ===================================

    override fun getUser(): Flow<UserEntity?> = userDao.getUser()

    override suspend fun fetchAndSaveUserData(): NetworkResult<Unit> = try {
        val response = userService.fetchUserData()

        if (!response.isSuccessful) {
            NetworkResult.Error(response.message)
        } else {
            val userResponse = response.data
            // A successful response with no body counts as an error, and nothing is written to
            // Room in that case.
            if (userResponse == null) {
                NetworkResult.Error("获取用户信息为空")
            } else {
                // 转换为 Entity 并存入 Room；本地只缓存一份用户信息，固定存在 id = 1 的行（UserDao 按该行读写）
                val userEntity = UserEntity(
                    id = 1,
                    nickname = userResponse.nickname,
                    avatar = userResponse.avatar,
                    phone = userResponse.phone,
                    personalSignature = userResponse.personalSignature,
                    points = userResponse.points,
                )
                userDao.insertUser(userEntity)
                NetworkResult.Success(Unit)
            }
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        NetworkResult.Error(e.message ?: "网络错误")
    }

    override suspend fun clearUser() {
        userDao.clearUser()
    }

    /**
     * Writes to Room only; no request is sent to the server. A null user writes nothing.
     */
    override suspend fun updateUserLocal(user: UserEntity?) {
        user?.let { userDao.insertUser(it) }
    }
}

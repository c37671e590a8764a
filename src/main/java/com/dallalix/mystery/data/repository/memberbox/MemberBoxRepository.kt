/*
 * Declares member box access: a paged Flow of boxes for a nullable status, and a single detail
 * lookup wrapped in Kotlin Result.
 */
package com.dallalix.mystery.data.repository.memberbox

import androidx.paging.PagingData
import com.dallalix.mystery.data.remote.model.response.MemberBoxDetailResponse
import com.dallalix.mystery.data.remote.model.response.MemberBoxPageResponse
import kotlinx.coroutines.flow.Flow

interface MemberBoxRepository {

    fun getMemberBoxPagingData(status: Int?): Flow<PagingData<MemberBoxPageResponse>>

    suspend fun getMemberBoxDetail(id: Int): Result<MemberBoxDetailResponse?>
}

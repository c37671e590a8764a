package com.dallalix.mystery.data.repository.memberbox

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.dallalix.mystery.data.paging.MemberBoxPagingSource
import com.dallalix.mystery.data.remote.api.UserBoxService
import com.dallalix.mystery.data.remote.model.response.MemberBoxDetailResponse
import com.dallalix.mystery.data.remote.model.response.MemberBoxPageResponse
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Singleton
class MemberBoxRepositoryImpl @Inject constructor(
    private val userBoxService: UserBoxService
) : MemberBoxRepository {

    override fun getMemberBoxPagingData(status: Int?): Flow<PagingData<MemberBoxPageResponse>> {
        // Every load, the first included, asks for one page of 10: the paging source sends loadSize
        // as the server's pageSize with page-number keys, so a larger first load would overlap
        // page 2. Another page is requested once the list is within 6 items of its end. With
        // placeholders off, the list holds only loaded items.
        return Pager(
            config = PagingConfig(
                pageSize = 10,
                prefetchDistance = 6,
                enablePlaceholders = false,
                initialLoadSize = 10
            ),
            pagingSourceFactory = {
                MemberBoxPagingSource(userBoxService, status)
            }
        ).flow
    }

    override suspend fun getMemberBoxDetail(id: Int): Result<MemberBoxDetailResponse?> =
        runCatching {
            val response = userBoxService.getMemberBoxDetail(id)
            // A non-successful response becomes a Result failure carrying the server message.
            // runCatching also catches exceptions thrown by the call itself.
            if (!response.isSuccessful) {
                throw Exception(response.message)
            }
            response.data
        }
}

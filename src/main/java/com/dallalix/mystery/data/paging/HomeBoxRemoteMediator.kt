/*
 * Pages the home box list from the remote box service into the local Room database, where the
 * Room-backed paging source reads it. `load` picks a page number from the remote keys of the
 * anchor, first or last loaded item, fetches that page, and stores the boxes together with one
 * `HomeBoxRemoteKeys` row per box in a single transaction. Every box on a page gets the same
 * prev/next keys, so any box can be used to find its neighbouring pages. A REFRESH clears both
 * tables inside that same transaction before the fresh page is written.
 */
package com.dallalix.mystery.data.paging

import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import com.dallalix.mystery.data.local.AppDatabase
import com.dallalix.mystery.data.local.entity.HomeBoxEntity
import com.dallalix.mystery.data.local.entity.HomeBoxRemoteKeys
import com.dallalix.mystery.data.remote.api.BoxService
import com.dallalix.mystery.data.remote.model.request.BoxPageRequest
import java.io.IOException

/**
 * 首页盲盒分页的 RemoteMediator
 *
 * 职责：
 * - 根据 LoadType（REFRESH/PREPEND/APPEND）从远程拉取分页数据
 * - 在事务中写入数据库与 RemoteKeys，并维护分页键（prev/next）
 *
 * 注意：
 * - PREPEND 从首项的 prevKey 向前加载（刷新从锚点所在页开始时，补回其前面的页）
 * - 末页返回 endOfPaginationReached=true，Paging 终止追加请求
 */
@OptIn(androidx.paging.ExperimentalPagingApi::class)
class HomeBoxRemoteMediator(
    private val boxService: BoxService,
    private val database: AppDatabase
) : RemoteMediator<Int, HomeBoxEntity>() {

    /**
     * REFRESH reloads the anchor's page, PREPEND continues from the remote keys stored for the
     * first loaded item, and APPEND from those of the last loaded item.
     */
    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, HomeBoxEntity>
    ): MediatorResult {
        val page = when (loadType) {
            LoadType.REFRESH -> {
                val remoteKeys = getRemoteKeyClosestToCurrentPosition(state)
                // An anchor box stored from page 3 has nextKey 4, so page 3 is reloaded. If there
                // is no anchor, no stored keys, or the box came from the last page (nextKey null),
                // the refresh starts at page 1.
                remoteKeys?.nextKey?.minus(1) ?: 1
            }
            LoadType.PREPEND -> {
                // A refresh that reloaded page 3 keeps prevKey 2, so pages 2 and 1 load back in
                // front of it. A null prevKey means page 1 is stored; no keys at all keep
                // prepending open, as for APPEND.
                val remoteKeys = getRemoteKeyForFirstItem(state)
                remoteKeys?.prevKey ?: return MediatorResult.Success(endOfPaginationReached = remoteKeys != null)
            }
            LoadType.APPEND -> {
                val remoteKeys = getRemoteKeyForLastItem(state)
                // Keys with a null nextKey mean the last page is already stored, so appending
                // ends. With no keys at all, Success is returned without a fetch and appending
                // stays open.
                val nextKey = remoteKeys?.nextKey
                if (nextKey == null) {
                    return MediatorResult.Success(endOfPaginationReached = remoteKeys != null)
                }
                nextKey
            }
        }

        return try {
            val response = boxService.getBoxPage(
                BoxPageRequest(
                    page,
                    state.config.pageSize,
                    null,
                    true
                )
            )

            val data = response.data
            // A failed response or a missing body becomes an Error carrying the server message, or
            // the fallback text.
            if (!response.isSuccessful || data == null) {
                return MediatorResult.Error(Exception(response.message ?: "未知错误"))
            }

            // An empty list ends paging even if the page count says more remain. For example, page
            // 2 of 2 gives false.
            val hasMore = data.list.isNotEmpty() && (page < data.pages)

            // Clearing and inserting in one transaction means observers never see an emptied table
            // between a refresh and its new rows. A throw rolls back all of it.
            database.withTransaction<MediatorResult> {
                if (loadType == LoadType.REFRESH) {
                    database.homeBoxRemoteKeysDao().clearAll()
                    database.homeBoxDao().clearAll()
                }

                // All boxes of one page share these keys. Page 1 has no previous page.
                val prevKey = if (page == 1) null else page - 1
                val nextKey = if (hasMore) page + 1 else null

                val keys = data.list.map { dto ->
                    HomeBoxRemoteKeys(
                        boxId = requireNotNull(dto.id),
                        prevKey = prevKey,
                        nextKey = nextKey
                    )
                }
                database.homeBoxRemoteKeysDao().insertAll(keys)

                val entities = data.list.mapIndexed { index, dto ->
                    HomeBoxEntity(
                        id = requireNotNull(dto.id),
                        category = dto.category,
                        title = dto.title,
                        coverImage = dto.coverImage,
                        singlePrice = dto.singlePrice,
                        indexInResponse = (page - 1) * state.config.pageSize + index
                    )
                }
                database.homeBoxDao().insertAll(entities)
                MediatorResult.Success(endOfPaginationReached = !hasMore)
            }
        } catch (e: IOException) {
            // Network failures and all other exceptions both end up as a retryable
            // MediatorResult.Error.
            MediatorResult.Error(e)
        } catch (e: Exception) {
            MediatorResult.Error(e)
        }
    }

    private suspend fun getRemoteKeyForLastItem(state: PagingState<Int, HomeBoxEntity>): HomeBoxRemoteKeys? {
        // Empty pages are skipped. The keys are then looked up by the id of the page's edge box.
        val lastPage = state.pages.lastOrNull { it.data.isNotEmpty() } ?: return null
        val lastItem = lastPage.data.lastOrNull() ?: return null
        return database.homeBoxRemoteKeysDao().getRemoteKeysForBox(lastItem.id)
    }

    private suspend fun getRemoteKeyForFirstItem(state: PagingState<Int, HomeBoxEntity>): HomeBoxRemoteKeys? {
        val firstPage = state.pages.firstOrNull { it.data.isNotEmpty() } ?: return null
        val firstItem = firstPage.data.firstOrNull() ?: return null
        return database.homeBoxRemoteKeysDao().getRemoteKeysForBox(firstItem.id)
    }

    private suspend fun getRemoteKeyClosestToCurrentPosition(state: PagingState<Int, HomeBoxEntity>): HomeBoxRemoteKeys? {
        val anchor = state.anchorPosition ?: return null
        // The anchor is a list position. The item nearest to it gives the box id whose stored keys
        // name its page.
        val closestItem = state.closestItemToPosition(anchor) ?: return null
        return database.homeBoxRemoteKeysDao().getRemoteKeysForBox(closestItem.id)
    }
}

/*
 * Feeds box pages from BoxService into Room for Paging. load() picks a page number from the remote
 * key stored for the anchor item or the last loaded item, fetches that page for the category, and
 * in one transaction either replaces or extends the box and key tables. Both helper lookups read
 * BoxRemoteKeys by box id, so every inserted box needs a key row holding its page neighbours;
 * otherwise later APPEND and REFRESH calls cannot find its page.
 */
package com.dallalix.mystery.data.paging

import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import com.dallalix.mystery.data.local.AppDatabase
import com.dallalix.mystery.data.local.entity.BoxEntity
import com.dallalix.mystery.data.local.entity.BoxRemoteKeys
import com.dallalix.mystery.data.remote.api.BoxService
import com.dallalix.mystery.data.remote.model.request.BoxPageRequest
import java.io.IOException

/**
 * 商城盲盒分页的 RemoteMediator（支持品类筛选）
 *
 * 职责：
 * - 根据 LoadType（REFRESH/PREPEND/APPEND）按品类从远程拉取分页数据
 * - 在事务中写入数据库与 RemoteKeys，并维护分页键（prev/next）
 *
 * 注意：
 * - PREPEND 默认不加载
 * - 末页返回 endOfPaginationReached=true，Paging 终止追加请求
 * - category 为 null 时不筛选品类
 */
@OptIn(androidx.paging.ExperimentalPagingApi::class)
class BoxRemoteMediator(
    private val boxService: BoxService,
    private val database: AppDatabase,
    private val category: String?
) : RemoteMediator<Int, BoxEntity>() {

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, BoxEntity>
    ): MediatorResult {
        val page = when (loadType) {
            LoadType.REFRESH -> {
                // Example: an anchor key with nextKey 4 sits on page 3, so page 3 is reloaded. An
                // anchor on the last page has nextKey null, so REFRESH falls back to page 1.
                val remoteKeys = getRemoteKeyClosestToCurrentPosition(state)
                // 重新加载锚点所在页，无锚点或无键时从第 1 页开始
                remoteKeys?.nextKey?.minus(1) ?: 1
            }
            LoadType.PREPEND -> {
                // 默认不支持向前加载，直接标记为已到达分页末尾
                return MediatorResult.Success(endOfPaginationReached = true)
            }
            LoadType.APPEND -> {
                val remoteKeys = getRemoteKeyForLastItem(state)
                // Example: when the last loaded item's key holds nextKey 3, page 3 is requested.
                val nextKey = remoteKeys?.nextKey
                if (nextKey == null) {
                    // 没有任何键时保持可追加；键存在但 nextKey 为 null 表示末页已加载
                    return MediatorResult.Success(endOfPaginationReached = remoteKeys != null)
                }
                nextKey
            }
        }

        return try {
            // The request sends the page number and state.config.pageSize, and the indexInResponse
            // arithmetic below relies on the server paging with that same size.
            val response = boxService.getBoxPage(
                BoxPageRequest(
                    page,
                    state.config.pageSize,
                    category,
                    null
                )
            )

            val data = response.data
            // A failed code or null data returns an Error carrying the server message before any
            // database write, so the existing rows stay.
            if (!response.isSuccessful || data == null) {
                return MediatorResult.Error(Exception(response.message))
            }

            // 空列表或已到最后一页时停止分页
            val hasMore = data.list.isNotEmpty() && (page < data.pages)

            database.withTransaction<MediatorResult> {
                // 清空与写入在同一事务中，读取方不会看到新旧数据混杂
                if (loadType == LoadType.REFRESH) {
                    // Keys are cleared together with boxes, so no stale key points at a deleted
                    // box.
                    database.boxRemoteKeysDao().clearAll()
                    database.boxDao().clearAll()
                }

                // 同一页的所有条目使用相同的前后页键
                val prevKey = if (page == 1) null else page - 1
                // Example: page 3 of 3 gives hasMore false, so nextKey is null and pagination
                // ends. Page 2 of 3 with items gives nextKey 3.
                val nextKey = if (hasMore) page + 1 else null

                // requireNotNull throws on a box without an id. The catch below turns that into an
                // Error, and withTransaction rolls back the clears and inserts.
                val keys = data.list.map { dto ->
                    BoxRemoteKeys(
                        boxId = requireNotNull(dto.id),
                        prevKey = prevKey,
                        nextKey = nextKey
                    )
                }
                database.boxRemoteKeysDao().insertAll(keys)

                // 全局位置，用于保持服务端返回顺序
                val entities = data.list.mapIndexed { index, dto ->
                    BoxEntity(
                        id = requireNotNull(dto.id),
                        category = dto.category,
                        title = dto.title,
                        coverImage = dto.coverImage,
                        singlePrice = dto.singlePrice,
                        indexInResponse = (page - 1) * state.config.pageSize + index
                    )
                }
                // indexInResponse is (page - 1) * pageSize + index. Example: page 3 with size 20
                // puts the third item at 42, so ordering by it keeps server order across pages.
                database.boxDao().insertAll(entities)
                MediatorResult.Success(endOfPaginationReached = !hasMore)
            }
        } catch (e: IOException) {
            MediatorResult.Error(e)
        } catch (e: Exception) {
            MediatorResult.Error(e)
        }
    }

    private suspend fun getRemoteKeyForLastItem(state: PagingState<Int, BoxEntity>): BoxRemoteKeys? {
        // Picks the last page that holds items, because trailing pages can be empty. Nothing
        // loaded yields null, which load() treats as still able to append.
        val lastPage = state.pages.lastOrNull { it.data.isNotEmpty() } ?: return null
        val lastItem = lastPage.data.lastOrNull() ?: return null
        return database.boxRemoteKeysDao().getRemoteKeysForBox(lastItem.id)
    }

    private suspend fun getRemoteKeyClosestToCurrentPosition(state: PagingState<Int, BoxEntity>): BoxRemoteKeys? {
        // Without an anchor this yields null, so REFRESH starts from page 1.
        val anchor = state.anchorPosition ?: return null
        val closestItem = state.closestItemToPosition(anchor) ?: return null
        return database.boxRemoteKeysDao().getRemoteKeysForBox(closestItem.id)
    }
}

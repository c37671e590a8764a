/*
 * Loads member boxes page by page straight from the user box service, optionally filtered by
 * status, with no local cache. Page numbers serve as keys, starting at 1, and prev/next keys are
 * derived from the current page and the server's total page count.
 */
package com.dallalix.mystery.data.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.dallalix.mystery.data.remote.api.UserBoxService
import com.dallalix.mystery.data.remote.model.request.MemberBoxPageRequest
import com.dallalix.mystery.data.remote.model.response.MemberBoxPageResponse
import java.io.IOException

/**
 * 会员盲盒分页加载源
 *
 * 职责：
 * - 基于 PagingSource 从远程接口分页加载 [MemberBoxPageResponse]
 *
 * 事件与状态：
 * - Refresh：按刷新键重新加载
 * - Append：继续加载下一页
 * - LoadResult：成功 [LoadResult.Page] / 失败 [LoadResult.Error]
 *
 * 约束条件：
 * - 分页参数 pageNum/pageSize 由远程接口定义
 */
class MemberBoxPagingSource(
    private val userBoxService: UserBoxService,
    private val status: Int?
) : PagingSource<Int, MemberBoxPageResponse>() {

    /**
     * 支持列表从指定锚位置刷新
     *
     * 通过当前锚点对应的页面前后键计算刷新后应加载的页号。
     */
    override fun getRefreshKey(state: PagingState<Int, MemberBoxPageResponse>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        // A closest page with prevKey 2 is page 3. For the first page, prevKey is null, so a
        // nextKey of 2 gives page 1.
        state.closestPageToPosition(anchorPosition)?.prevKey?.let { return it + 1 }
        state.closestPageToPosition(anchorPosition)?.nextKey?.let { return it - 1 }
        return null
    }

    /**
     * 加载指定页
     *
     * @param params 包含 `key`(页号，从1开始) 与加载数量 `loadSize`
     */
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MemberBoxPageResponse> {
        // The initial load has no key and starts at page 1.
        val page = params.key ?: 1
        return try {
            // The page size sent is Paging's loadSize for this call.
            val response = userBoxService.getMemberBoxPage(
                MemberBoxPageRequest(
                    pageNum = page,
                    pageSize = params.loadSize,
                    status = status
                )
            )
            val data = response.data
            if (!response.isSuccessful || data == null) {
                // response.message may be null, which leaves the exception without a message.
                LoadResult.Error(Exception(response.message))
            } else {
                val items = data.list
                // The list ends when a page comes back empty or when the last reported page has
                // been reached.
                val hasNext = items.isNotEmpty() && page < data.pages
                LoadResult.Page(
                    data = items,
                    prevKey = if (page == 1) null else page - 1,
                    nextKey = if (hasNext) page + 1 else null
                )
            }
        } catch (e: IOException) {
            // I/O and other exceptions both become LoadResult.Error, which Paging can retry.
            LoadResult.Error(e)
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}

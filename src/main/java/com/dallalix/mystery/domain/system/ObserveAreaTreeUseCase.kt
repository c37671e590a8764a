package com.dallalix.mystery.domain.system

import com.dallalix.mystery.data.remote.model.response.AreaTree
import com.dallalix.mystery.data.repository.system.SystemRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

// #region 模块：System UseCase — 地区
// 对应 DI 路径：com.dallalix.mystery.data.repository.system.SystemRepository → ObserveAreaTreeUseCase / RefreshAreaTreeUseCase
// 职责：
// - ObserveAreaTreeUseCase：返回地区树 Flow
// - RefreshAreaTreeUseCase：刷新地区树并返回网络结果

class ObserveAreaTreeUseCase @Inject constructor(
    private val systemRepository: SystemRepository
) {
    /**
     * Passes the repository's area tree Flow through untouched, so empty lists and errors reach
     * collectors as emitted.
     */
    operator fun invoke(): Flow<List<AreaTree>> = systemRepository.getAreaTree()
}
// #endregion

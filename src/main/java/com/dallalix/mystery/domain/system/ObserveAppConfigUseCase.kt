package com.dallalix.mystery.domain.system

import com.dallalix.mystery.data.remote.model.response.ConfigResponse
import com.dallalix.mystery.data.repository.system.SystemRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

// #region 模块：System UseCase — 配置
// 对应 DI 路径：com.dallalix.mystery.data.repository.system.SystemRepository → ObserveAppConfigUseCase / RefreshAppConfigUseCase
// 职责：
// - ObserveAppConfigUseCase：返回配置 Flow
// - RefreshAppConfigUseCase：刷新配置并返回网络结果

class ObserveAppConfigUseCase @Inject constructor(
    private val systemRepository: SystemRepository
) {
    /**
     * Does no work itself; the repository Flow is passed through as is, and collecting it is the
     * caller's job.
     */
    operator fun invoke(): Flow<ConfigResponse?> = systemRepository.getAppConfig()
}
// #endregion

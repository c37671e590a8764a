/*
 * Wraps the root navigation host in one shared-transition layout and publishes that layout's scope
 * through a composition local. Every destination reads the same scope, so shared elements with a
 * matching key can animate across screens.
 */
package com.dallalix.mystery

import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionLayout
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import com.dallalix.mystery.navigation.RootNavHost

/**
 * 提供跨目的地的共享转场（主包海报 + 盲盒包装）所需的 [SharedTransitionScope]。
 * 由 [MainScreenContent] 提供；默认值为 null。
 */
@ExperimentalSharedTransitionApi
val LocalSharedTransitionScope = compositionLocalOf<SharedTransitionScope?> { null }


@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
/**
 * 主屏幕内容组合函数
 * <p>
 * 根据导航状态渲染不同的屏幕页面，实现应用的主要导航逻辑
 */
fun MainScreenContent() {

    // 根级包共享转场作用域：
    // 跨所有目的地为主包海报使用同一作用域，使 key="package" 匹配 portalbox 包装的转场层。
    SharedTransitionLayout {
        // Composables below this provider read the layout's scope from LocalSharedTransitionScope;
        // outside it they get the null default.
        CompositionLocalProvider(LocalSharedTransitionScope provides this@SharedTransitionLayout) {
            RootNavHost()
        }
    }
}

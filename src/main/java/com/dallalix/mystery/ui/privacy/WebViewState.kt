package com.dallalix.mystery.ui.privacy

/**
 * 用于保存 WebView 状态的数据类
 */
data class WebViewState(
    val url: String,
    val title: String
)

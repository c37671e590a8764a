package com.dallalix.mystery.ui.profile.pointorder

/** 状态 Tab */
data class PointOrderStatusTab(
    val label: String,
    val status: String?
)

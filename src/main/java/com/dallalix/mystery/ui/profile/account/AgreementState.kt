package com.dallalix.mystery.ui.profile.account

/** 协议展示状态：标题与地址。 */
data class AgreementState(val url: String, val title: String)

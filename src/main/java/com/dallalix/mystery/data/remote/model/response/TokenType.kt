package com.dallalix.mystery.data.remote.model.response

/**
 * Token 类型，如 {"value":"Bearer"}
 */
data class TokenType(
    val value: String?
)

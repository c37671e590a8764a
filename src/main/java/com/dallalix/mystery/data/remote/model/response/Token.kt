/*
 * Holds a token string with issue and expiry times, plus an optional type and scopes.
 */
package com.dallalix.mystery.data.remote.model.response

data class Token(
    val tokenValue: String,
    val issuedAt: String,
    val expiresAt: String,
    val tokenType: TokenType?,
    val scopes: List<String>?
)

/*
 * Holds an access Token and a refresh Token as one response.
 */
package com.dallalix.mystery.data.remote.model.response

data class LoginResponse(
    val accessToken: Token,
    val refreshToken: Token
)

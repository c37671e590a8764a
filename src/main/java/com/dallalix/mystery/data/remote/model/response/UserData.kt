/*
 * Holds a user's name, id and avatar URL, all as non-null strings.
 */
package com.dallalix.mystery.data.remote.model.response

data class UserData(
    val username: String,
    val userId: String,
    val avatarUrl: String
)

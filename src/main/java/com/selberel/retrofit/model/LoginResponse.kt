/*
 * Pairs a token string with a User under success, and both the wrapper and the pair implement
 * Serializable.
 */
package com.selberel.retrofit.model

import java.io.Serializable

data class LoginResponse(val success: Success) : Serializable {
    data class Success(val token: String, val user: User) : Serializable
}

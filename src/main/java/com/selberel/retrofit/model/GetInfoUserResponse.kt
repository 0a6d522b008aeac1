/*
 * Response body whose success object nests exactly one User value.
 */
package com.selberel.retrofit.model

import java.io.Serializable

data class GetInfoUserResponse (
    val success: Success
) : Serializable{
    data class Success (

        val user: User
    ): Serializable
}

/*
 * Wraps a single success string and, unlike most models here, is not Serializable.
 */
package com.selberel.model

data class ResetPasswordResponse(
    val success: String
)

/*
 * Holds sign-up fields in an open, non-data class, so subclasses may extend it but no equals or
 * copy is generated.
 */
package com.selberel.retrofit.model

open class RegistrationRequest(
    val name: String,
    val surname: String,
    val email: String,
    val facebook_id: Long,
    val postal_code: String,
    val password: String,
    val gender: String,
    val birthday: Int,
    val phone_number: String
)

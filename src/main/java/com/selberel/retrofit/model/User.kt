/*
 * Serializable user profile; @Keep stops code shrinking from removing it, var fields can be edited
 * in place, while ids and email stay fixed.
 */
package com.selberel.retrofit.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class User(
    val id: Long,
    val radio_id: Int,
    var name: String,
    var surname: String,
    val facebook_id: Long,
    val email: String,
    var postal_code: String,
    var gender: String,
    var birthday: Int,
    val is_active: Int,
    var total_time: Long,
    var url_photo: String?,
    var phone_number: String?
) : Serializable

/*
 * Serializable wrapper whose success field carries a User object.
 */
package com.selberel.retrofit.model

import java.io.Serializable

data class UploadPhotoUserResponse (
    val success : User
): Serializable{
}

/*
 * Bundles id, ext and a base64 string into one immutable request object.
 */
package com.selberel.model

data class UploadPhotoUserRequest(
    val id: String, val ext: String, val base64: String
)

/*
 * Holds the photo-deletion reply, a single success string that is Java-serializable.
 */
package com.selberel.retrofit.model

import java.io.Serializable

data class DeletePhotoUserResponse(val success: String) : Serializable

/*
 * Receives one of three upload outcomes: a network failure, a successful body, or a non-2xx
 * status.
 */
package com.selberel.manager

import com.selberel.retrofit.model.UploadPhotoUserResponse

interface UploadPhotoUserCallbackInterface {
    fun onUploadPhotoUserFailure(throwable: Throwable)
    fun onUploadPhotoUserSuccess(uploadPhotoUserResponse: UploadPhotoUserResponse)
    fun onUploadPhotoUserError(errorCode: Int, errorMessage: String)
}

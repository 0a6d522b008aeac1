/*
 * Receives the delete-photo outcome: a response on success, a code and message on error, or a
 * throwable.
 */
package com.selberel.manager

import com.selberel.retrofit.model.DeletePhotoUserResponse

interface DeletePhotoUserCallbackInterface {

    fun onDeletePhotoUserSuccess(deletePhotoUserResponse: DeletePhotoUserResponse)

    fun onDeletePhotoUserError(errorCode: Int, errorMessage: String)

    fun onDeletePhotoUserFailure(throwable: Throwable)
}

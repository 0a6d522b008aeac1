/*
 * Receives the edit-user-info outcome: a response on success, a code and message on error, or a
 * throwable.
 */
package com.selberel.manager

import com.selberel.retrofit.model.EditUserInfoResponse

interface EditUserInfoCallbackInterface {

    fun onEditUserInfoSuccess(editUserInfoResponse: EditUserInfoResponse)

    fun onEditUserInfoError(errorCode: Int, errorMessage: String)

    fun onEditUserInfoFailure(throwable: Throwable)
}

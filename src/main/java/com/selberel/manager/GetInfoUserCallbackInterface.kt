/*
 * Receives the user-info outcome: a response on success, a code and message on error, or a
 * throwable.
 */
package com.selberel.manager

import com.selberel.retrofit.model.GetInfoUserResponse

interface GetInfoUserCallbackInterface {

    fun onGetInfoUserSuccess(getInfoUserResponse: GetInfoUserResponse)

    fun onGetInfoUserError(errorCode: Int, errorMessage: String)

    fun onGetInfoUserFailure(throwable: Throwable)
}

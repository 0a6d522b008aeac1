/*
 * Receives the home-info outcome: a response on success, a code and message on error, or a
 * throwable.
 */
package com.selberel.manager

import com.selberel.retrofit.model.GetHomeInfoResponse

interface GetHomeInfoCallbackInterface {

    fun onGetHomeInfoSuccess(getHomeInfoResponse: GetHomeInfoResponse)

    fun onGetHomeInfoError(errorCode: Int, errorMessage: String)

    fun onGetHomeInfoFailure(throwable: Throwable)
}

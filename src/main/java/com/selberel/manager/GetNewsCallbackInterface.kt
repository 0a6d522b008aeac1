/*
 * Receives the news outcome: a response on success, a code and message, or a throwable.
 */
package com.selberel.manager

import com.selberel.retrofit.model.GetNewsResponse

interface GetNewsCallbackInterface {

    fun onGetNewsSuccess(getNewsResponse: GetNewsResponse)

    fun onGetNewsError(errorCode: Int, errorMessage: String)

    fun onGetNewsFailure(throwable: Throwable)
}

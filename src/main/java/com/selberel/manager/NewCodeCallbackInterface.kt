/*
 * Receives the new-code outcome: a response on success, a code and message, or a throwable.
 */
package com.selberel.manager

import com.selberel.retrofit.model.NewCodeResponse

interface NewCodeCallbackInterface {

    fun onNewCodeSuccess(newCodeResponse: NewCodeResponse)

    fun onNewCodeError(errorCode: Int, errorMessage: String)

    fun onNewCodeFailure(throwable: Throwable)
}

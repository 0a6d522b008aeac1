/*
 * Receives the radio-info outcome: an InfoRadioResponse on success, a code and message on error,
 * or a throwable.
 */
package com.selberel.manager

import com.selberel.model.InfoRadioResponse

interface GetInfoRadioCallbackInterface {

    fun onGetInfoRadioSuccess(infoRadioResponse: InfoRadioResponse)

    fun onGetInfoRadioError(errorCode: Int, errorMessage: String)

    fun onGetInfoRadioFailure(throwable: Throwable)
}

/*
 * Receives the radio-menu outcome: a response on success, a code and message on error, or a
 * throwable.
 */
package com.selberel.manager

import com.selberel.retrofit.model.GetMenuRadioResponse

interface GetMenuRadioCallbackInterface {

    fun onGetMenuRadioSuccess(getMenuRadioResponse: GetMenuRadioResponse)

    fun onGetMenuRadioError(errorCode: Int, errorMessage: String)

    fun onGetMenuRadioFailure(throwable: Throwable)
}

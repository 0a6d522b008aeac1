/*
 * Receives the thematic-radio outcome: a GetThematicsRadioResponse on success, a code and message
 * on error, or a throwable.
 */
package com.selberel.manager

import com.selberel.retrofit.model.GetThematicsRadioResponse

interface GetThematicsRadioCallbackInterface {

    fun onGetThematicsRadioSuccess(getThematicsRadioResponse: GetThematicsRadioResponse)

    fun onGetThematicsRadioError(errorCode: Int, errorMessage: String)

    fun onGetThematicsRadioFailure(throwable: Throwable)
}

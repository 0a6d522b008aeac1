/*
 * Receives the on-air metadata outcome: a GetOnAirMetadataResponse on success, a code and message
 * on error, or a throwable.
 */
package com.selberel.manager

import com.selberel.model.GetOnAirMetadataResponse

interface GetOnAirMetadataCallbackInterface {

    fun onGetOnAirMetadataResponseSuccess(getOnAirMetadataResponse: GetOnAirMetadataResponse)

    fun onGetOnAirMetadataResponseError(errorCode: Int, errorMessage: String)

    fun onGetOnAirMetadataResponseFailure(throwable: Throwable)
}

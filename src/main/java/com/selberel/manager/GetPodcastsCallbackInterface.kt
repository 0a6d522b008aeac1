/*
 * Receives the podcasts outcome: a response on success, a code and message on error, or a
 * throwable.
 */
package com.selberel.manager

import com.selberel.model.GetPodcastsResponse

interface GetPodcastsCallbackInterface {

    fun onGetPodcastsSuccess(getPodcastsResponse: GetPodcastsResponse)

    fun onGetPodcastsError(errorCode: Int, errorMessage: String)

    fun onGetPodcastsFailure(throwable: Throwable)
}

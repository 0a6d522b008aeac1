/*
 * Receives the podcast-category outcome: a GetPodcastsCategoryResponse on success, a code and
 * message on error, or a throwable.
 */
package com.selberel.manager

import com.selberel.model.GetPodcastsCategoryResponse

interface GetPodcastsCategoryCallbackInterface {

    fun onGetPodcastsCategorySuccess(getPodcastsCategoryResponse: GetPodcastsCategoryResponse)

    fun onGetPodcastsCategoryError(errorCode: Int, errorMessage: String)

    fun onGetPodcastsCategoryFailure(throwable: Throwable)
}

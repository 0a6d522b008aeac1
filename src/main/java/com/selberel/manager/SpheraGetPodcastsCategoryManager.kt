/*
 * Fetches the list of podcast categories and forwards the outcome to the callback interface given
 * at construction. callPodcastsCategory enqueues the request and returns immediately. When the
 * call completes, one callback runs: success with the body, error with status code and message, or
 * failure with the exception.
 */
package com.selberel.manager

import com.selberel.model.GetPodcastsCategoryResponse
import com.selberel.retrofit.RetrofitManager
import com.selberel.retrofit.api.SpheraAPI

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SpheraGetPodcastsCategoryManager(val getPodcastsCategoryCallbackInterface: GetPodcastsCategoryCallbackInterface) {

    fun callPodcastsCategory() {
        val spheraAPI: SpheraAPI = RetrofitManager.getRetrofitInstance(SpheraAPI::class.java) as SpheraAPI
        spheraAPI.getPodcastsCategory().enqueue(object : Callback<GetPodcastsCategoryResponse> {

            override fun onResponse(call: Call<GetPodcastsCategoryResponse>?, response: Response<GetPodcastsCategoryResponse>?) {
                // Only statuses 200 through 299 reach the success callback; everything else,
                // including redirects left unfollowed and client errors, is reported as an error.
                if (response!!.isSuccessful) {
                    getPodcastsCategoryCallbackInterface.onGetPodcastsCategorySuccess(response.body()!!)
                } else {
                    getPodcastsCategoryCallbackInterface.onGetPodcastsCategoryError(response.code(), response.message())
                }
            }

            // Runs when no HTTP response arrives or the body cannot be converted, so no status
            // code exists.
            override fun onFailure(call: Call<GetPodcastsCategoryResponse>?, t: Throwable?) {
                getPodcastsCategoryCallbackInterface.onGetPodcastsCategoryFailure(t!!)
            }

        })
    }
}

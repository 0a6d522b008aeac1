/*
 * Fetches the podcasts of one category, identified by the id given to callPodcasts, and reports
 * the result through the callback interface given at construction. The id goes unchanged into
 * getPodcasts. The request is asynchronous, and one success, error or failure callback follows
 * each call.
 */
package com.selberel.manager

import com.selberel.model.GetPodcastsResponse
import com.selberel.retrofit.RetrofitManager
import com.selberel.retrofit.api.SpheraAPI

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SpheraGetPodcastsManager(val getPodcastsCallbackInterface: GetPodcastsCallbackInterface) {

    fun callPodcasts(podcastCategoryId: Int) {
        val spheraAPI: SpheraAPI = RetrofitManager.getRetrofitInstance(SpheraAPI::class.java) as SpheraAPI
        spheraAPI.getPodcasts(podcastCategoryId).enqueue(object : Callback<GetPodcastsResponse> {

            override fun onResponse(call: Call<GetPodcastsResponse>?, response: Response<GetPodcastsResponse>?) {
                // A status of 200 through 299 counts as success; for example, a 404 for an unknown
                // category id goes to onGetPodcastsError.
                if (response!!.isSuccessful) {
                    getPodcastsCallbackInterface.onGetPodcastsSuccess(response.body()!!)
                } else {
                    getPodcastsCallbackInterface.onGetPodcastsError(response.code(), response.message())
                }
            }

            // Reached when the request fails without an HTTP response, such as on a network error.
            override fun onFailure(call: Call<GetPodcastsResponse>?, t: Throwable?) {
                getPodcastsCallbackInterface.onGetPodcastsFailure(t!!)
            }

        })
    }
}

/*
 * Fetches the news list asynchronously and hands the outcome to the callback interface given at
 * construction. callGetNews returns at once; afterwards one callback runs: success with the parsed
 * body, error with HTTP status and message, or failure with the thrown exception.
 */
package com.selberel.manager

import com.selberel.retrofit.RetrofitManager
import com.selberel.retrofit.api.SpheraAPI
import com.selberel.retrofit.model.GetNewsResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SpheraGetNewsManager(val getNewsCallbackInterface: GetNewsCallbackInterface) {

    fun callGetNews() {
        val spheraAPI: SpheraAPI = RetrofitManager.getRetrofitInstance(SpheraAPI::class.java) as SpheraAPI
        spheraAPI.getNews().enqueue(object : Callback<GetNewsResponse> {

            override fun onResponse(call: Call<GetNewsResponse>?, response: Response<GetNewsResponse>?) {
                if (response!!.isSuccessful) {
                    getNewsCallbackInterface.onGetNewsSuccess(response.body()!!)
                } else {
                    getNewsCallbackInterface.onGetNewsError(response.code(), response.message())
                }
            }

            // Reached instead of onResponse when no HTTP response is obtained, for example on a
            // network error.
            override fun onFailure(call: Call<GetNewsResponse>?, t: Throwable?) {
                getNewsCallbackInterface.onGetNewsFailure(t!!)
            }

        })
    }
}

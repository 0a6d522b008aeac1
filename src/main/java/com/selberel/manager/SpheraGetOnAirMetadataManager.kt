/*
 * Fetches on-air metadata for a caller-supplied url and reports the result through the callback
 * interface given at construction. The url is passed unchanged to getOnAirMetadata. The request
 * runs asynchronously, and exactly one of the success, error or failure callbacks follows each
 * call to callGetOnAirMetadata.
 */
package com.selberel.manager

import com.selberel.model.GetOnAirMetadataResponse
import com.selberel.retrofit.RetrofitManager
import com.selberel.retrofit.api.SpheraAPI

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SpheraGetOnAirMetadataManager(val getOnAirMetadataCallbackInterface: GetOnAirMetadataCallbackInterface) {

    fun callGetOnAirMetadata(url: String) {
        val spheraAPI: SpheraAPI = RetrofitManager.getRetrofitInstance(SpheraAPI::class.java) as SpheraAPI
        spheraAPI.getOnAirMetadata(url).enqueue(object : Callback<GetOnAirMetadataResponse> {

            override fun onResponse(call: Call<GetOnAirMetadataResponse>?, response: Response<GetOnAirMetadataResponse>?) {
                // A 2xx status passes the parsed body on; a 500, for instance, goes to the error
                // callback with code 500 and the server's message.
                if (response!!.isSuccessful) {
                    getOnAirMetadataCallbackInterface.onGetOnAirMetadataResponseSuccess(response.body()!!)
                } else {
                    getOnAirMetadataCallbackInterface.onGetOnAirMetadataResponseError(response.code(), response.message())
                }
            }

            // Covers transport and conversion problems, where no HTTP status is available to
            // report.
            override fun onFailure(call: Call<GetOnAirMetadataResponse>?, t: Throwable?) {
                getOnAirMetadataCallbackInterface.onGetOnAirMetadataResponseFailure(t!!)
            }

        })
    }
}

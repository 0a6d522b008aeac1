/*
 * Requests radio info over HTTP and hands the outcome to the callback interface supplied at
 * construction. callGetInfoRadio only enqueues the call and returns at once; later exactly one of
 * three callbacks runs: success with the parsed body, error with status and message, or failure
 * with the exception.
 */
package com.selberel.manager

import com.selberel.model.InfoRadioResponse
import com.selberel.retrofit.RetrofitManager
import com.selberel.retrofit.api.SpheraAPI

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SpheraGetInfoRadioManager(val getInfoRadioCallbackInterface: GetInfoRadioCallbackInterface) {

    fun callGetInfoRadio() {
        val spheraAPI: SpheraAPI = RetrofitManager.getRetrofitInstance(SpheraAPI::class.java) as SpheraAPI
        spheraAPI.getInfoRadio().enqueue(object : Callback<InfoRadioResponse> {

            override fun onResponse(call: Call<InfoRadioResponse>?, response: Response<InfoRadioResponse>?) {
                // isSuccessful holds for status 200 through 299, so a 404 goes to
                // onGetInfoRadioError with code 404 and its reason phrase.
                if (response!!.isSuccessful) {
                    getInfoRadioCallbackInterface.onGetInfoRadioSuccess(response.body()!!)
                } else {
                    getInfoRadioCallbackInterface.onGetInfoRadioError(response.code(), response.message())
                }
            }

            override fun onFailure(call: Call<InfoRadioResponse>?, t: Throwable?) {
                getInfoRadioCallbackInterface.onGetInfoRadioFailure(t!!)
            }

        })
    }
}

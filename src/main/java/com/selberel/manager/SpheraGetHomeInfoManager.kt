/*
 * Fetches home info without any login token and forwards the result to the callback interface
 * supplied at construction. Each call to callGetHomeInfo queues one asynchronous request. A 2xx
 * response delivers its parsed body to the success callback. Any other code goes to the error
 * callback with the code and message, and a transport failure goes to the failure callback.
 */
package com.selberel.manager

import com.selberel.retrofit.RetrofitManager
import com.selberel.retrofit.api.SpheraAPI
import com.selberel.retrofit.model.GetHomeInfoResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SpheraGetHomeInfoManager(val getHomeInfoCallbackInterface: GetHomeInfoCallbackInterface)
{
    fun callGetHomeInfo()
    {
        val retrofitInstance = RetrofitManager.getRetrofitInstanceFor2ndVersionApi(SpheraAPI::class.java) as SpheraAPI
        val call = retrofitInstance.getHomeInfo()
        call.enqueue(object : Callback<GetHomeInfoResponse>
        {
            override fun onResponse(call: Call<GetHomeInfoResponse>?, response: Response<GetHomeInfoResponse>?)
            {
                if (response?.isSuccessful!!)
                {
                    getHomeInfoCallbackInterface.onGetHomeInfoSuccess(response.body()!!)
                } else
                {
                    getHomeInfoCallbackInterface.onGetHomeInfoError(response.code(), response.message())
                }
            }

            override fun onFailure(call: Call<GetHomeInfoResponse>?, t: Throwable?)
            {
                getHomeInfoCallbackInterface.onGetHomeInfoFailure(t!!)
            }
        })
    }
}

/*
 * Fetches the radio menu and reports the result through the callback interface given at
 * construction. It differs from the neighbouring managers in taking its API instance from
 * getRetrofitInstanceFor2ndVersionApi. The call is enqueued, so callGetMenuRadio returns before
 * any callback runs.
 */
package com.selberel.manager

import com.selberel.retrofit.RetrofitManager
import com.selberel.retrofit.api.SpheraAPI
import com.selberel.retrofit.model.GetMenuRadioResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SpheraGetMenuRadioManager(val getMenuRadioCallbackInterface: GetMenuRadioCallbackInterface) {

    fun callGetMenuRadio() {
        val spheraAPI: SpheraAPI = RetrofitManager.getRetrofitInstanceFor2ndVersionApi(SpheraAPI::class.java) as SpheraAPI
        spheraAPI.getMenuRadio().enqueue(object : Callback<GetMenuRadioResponse> {

            override fun onResponse(call: Call<GetMenuRadioResponse>?, response: Response<GetMenuRadioResponse>?) {
                // Statuses 200 through 299 count as success; any other status goes to the error
                // callback.
                if (response!!.isSuccessful) {
                    getMenuRadioCallbackInterface.onGetMenuRadioSuccess(response.body()!!)
                } else {
                    getMenuRadioCallbackInterface.onGetMenuRadioError(response.code(), response.message())
                }
            }

            override fun onFailure(call: Call<GetMenuRadioResponse>?, t: Throwable?) {
                // Retrofit takes this path when no usable response exists, such as a network error
                // or a body that cannot be converted.
                getMenuRadioCallbackInterface.onGetMenuRadioFailure(t!!)
            }

        })
    }
}

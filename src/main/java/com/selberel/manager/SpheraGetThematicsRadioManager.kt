/*
 * Fetches the thematic radio data from the second-version API without blocking the caller, and
 * hands the outcome to the callback given at construction. That outcome is the parsed body on a
 * successful response, the status code and message on any other response, or the throwable when
 * the request itself fails.
 */
package com.selberel.manager

import com.selberel.retrofit.RetrofitManager
import com.selberel.retrofit.api.SpheraAPI
import com.selberel.retrofit.model.GetThematicsRadioResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SpheraGetThematicsRadioManager(val getThematicsRadioCallbackInterface: GetThematicsRadioCallbackInterface) {

    public fun callGetThematicsRadio()
    {
        val call = (RetrofitManager.getRetrofitInstanceFor2ndVersionApi(SpheraAPI::class.java) as SpheraAPI)
            .getThematicsRadio()

        call.enqueue(object : Callback<GetThematicsRadioResponse> {
            override fun onResponse(call: Call<GetThematicsRadioResponse>?, response: Response<GetThematicsRadioResponse>?) {
                // Retrofit's isSuccessful covers codes 200 to 299, so a 404, for example, reaches
                // onGetThematicsRadioError with code 404.
                if (response?.isSuccessful!!)
                {
                    getThematicsRadioCallbackInterface.onGetThematicsRadioSuccess(response.body()!!)
                }
                else
                {
                    getThematicsRadioCallbackInterface.onGetThematicsRadioError(response.code(), response.message())
                }
            }

            override fun onFailure(call: Call<GetThematicsRadioResponse>?, t: Throwable?) {
                getThematicsRadioCallbackInterface.onGetThematicsRadioFailure(t!!)
            }
        })
    }
}

/*
 * Loads the signed-in user's info, sending the login token kept in shared preferences as the
 * authorization header. The request is made only when a stored login with a non-empty token
 * exists. The result arrives asynchronously through the callback interface as success with the
 * body, error with status and message, or failure with the exception.
 */
package com.selberel.manager

import com.selberel.model.LoginWrapper
import com.selberel.retrofit.RetrofitManager
import com.selberel.retrofit.api.SpheraAPI
import com.selberel.retrofit.model.GetInfoUserResponse
import com.selberel.utility.SharedPrefsUtility

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SpheraGetInfoUserManager(val getInfoUserCallbackInterface: GetInfoUserCallbackInterface) {

    fun callGetInfoUser() {
        val loginWrapper: LoginWrapper? = SharedPrefsUtility.prefLoginWrapper
        // When there is no saved login, no loginResponse or an empty token, nothing is sent and no
        // callback is ever invoked, so the caller gets no answer at all.
        if (loginWrapper != null && loginWrapper.loginResponse != null && loginWrapper.loginResponse!!.success.token.isNotEmpty()) {
            val spheraAPI: SpheraAPI = RetrofitManager.getRetrofitInstance(SpheraAPI::class.java) as SpheraAPI
            // The header value is HEADER_AUTHORIZATION_PREFIX followed directly by the token, with
            // no separator added here.
            spheraAPI.getInfoUser(RetrofitManager.HEADER_AUTHORIZATION_PREFIX + loginWrapper.loginResponse!!.success.token).enqueue(object : Callback<GetInfoUserResponse> {

                override fun onResponse(call: Call<GetInfoUserResponse>?, response: Response<GetInfoUserResponse>?) {
                    if (response!!.isSuccessful) {
                        getInfoUserCallbackInterface.onGetInfoUserSuccess(response.body()!!)
                    } else {
                        getInfoUserCallbackInterface.onGetInfoUserError(response.code(), response.message())
                    }
                }

                override fun onFailure(call: Call<GetInfoUserResponse>?, t: Throwable?) {
                    getInfoUserCallbackInterface.onGetInfoUserFailure(t!!)
                }

            })
        }
    }
}

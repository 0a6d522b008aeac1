/*
 * Sends a password-reset request for an email through SpheraAPI, without checking the email first.
 * The asynchronous outcome goes to ResetPasswordCallbackInterface: a 2xx response becomes success
 * with the parsed body, any other code becomes an error, and a call that fails to complete becomes
 * a failure with its throwable.
 */
package com.selberel.manager

import com.selberel.model.ResetPasswordResponse
import com.selberel.retrofit.RetrofitManager
import com.selberel.retrofit.api.SpheraAPI

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SpheraResetPasswordManager(val resetPasswordCallbackInterface: ResetPasswordCallbackInterface) {

    fun callResetPassword(email: String) {
        (RetrofitManager.getRetrofitInstance(SpheraAPI::class.java) as SpheraAPI)
            .resetPassword(email)
            .enqueue(object: Callback<ResetPasswordResponse> {
                override fun onFailure(call: Call<ResetPasswordResponse>?, t: Throwable?) {
                    resetPasswordCallbackInterface.onResetPasswordFailure(t!!)
                }

                override fun onResponse(call: Call<ResetPasswordResponse>?, response: Response<ResetPasswordResponse>?) {
                    if (response?.isSuccessful!!) {
                        resetPasswordCallbackInterface.onResetPasswordSuccess(response.body()!!)
                    } else {
                        // Unlike registration, the error text is the HTTP status message, not a
                        // message taken from the response body.
                        resetPasswordCallbackInterface.onResetPasswordError(response.code(), response.message())
                    }
                }
            })
    }
}

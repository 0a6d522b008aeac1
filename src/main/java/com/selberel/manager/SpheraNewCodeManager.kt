/*
 * Asks the server for a new code for the given email and password, without blocking the caller.
 * The outcome goes to the callback: the body on success, the code and message on any other
 * response, or the throwable when the request fails.
 */
package com.selberel.manager

import com.selberel.retrofit.RetrofitManager
import com.selberel.retrofit.api.SpheraAPI
import com.selberel.retrofit.model.NewCodeResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SpheraNewCodeManager(val newCodeCallbackInterface: NewCodeCallbackInterface) {

    public fun callNewCode(email: String, password: String)
    {
        val call = (RetrofitManager.getRetrofitInstance(SpheraAPI::class.java) as SpheraAPI)
            .newCode(email, password)

        call.enqueue(object : Callback<NewCodeResponse>
        {
            override fun onResponse(call: Call<NewCodeResponse>?, response: Response<NewCodeResponse>?)
            {
                // Any 2xx status counts as success. A 401, for example, reaches onNewCodeError
                // with code 401 and the response's message.
                if (response?.isSuccessful()!!)
                {
                    newCodeCallbackInterface.onNewCodeSuccess(response.body()!!)
                }
                else
                {
                    newCodeCallbackInterface.onNewCodeError(response.code(), response.message())
                }
            }

            override fun onFailure(call: Call<NewCodeResponse>?, t: Throwable?)
            {
                newCodeCallbackInterface.onNewCodeFailure(t!!)
            }
        })
    }
}

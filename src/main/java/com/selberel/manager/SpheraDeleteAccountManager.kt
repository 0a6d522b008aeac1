/*
 * Sends an authenticated delete-account request and reports the result through the callback
 * interface given at construction. The bearer token comes from the stored login wrapper. The
 * request is built only when the wrapper, its login response and a non-empty token are all
 * present. Otherwise callDeleteAccount returns without sending anything and without calling any
 * callback.
 */
package com.selberel.manager

import com.selberel.retrofit.RetrofitManager
import com.selberel.retrofit.api.SpheraAPI
import com.selberel.retrofit.model.DeleteAccountResponse
import com.selberel.utility.SharedPrefsUtility
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SpheraDeleteAccountManager(val deleteAccountCallbackInterface: DeleteAccountCallbackInterface)
{
    fun callDeleteAccount()
    {
        val prefLoginWrapper = SharedPrefsUtility.prefLoginWrapper

        if (prefLoginWrapper != null
            && prefLoginWrapper.loginResponse != null
            && prefLoginWrapper.loginResponse.success.token.isNotEmpty()
        )
        {
            val retrofitInstance = RetrofitManager.getRetrofitInstance(SpheraAPI::class.java) as SpheraAPI
            val call = retrofitInstance.deleteAccount(RetrofitManager.HEADER_AUTHORIZATION_PREFIX + prefLoginWrapper.loginResponse.success.token)
            call.enqueue(object : Callback<DeleteAccountResponse>
            {
                override fun onResponse(call: Call<DeleteAccountResponse>, response: Response<DeleteAccountResponse>)
                {
                    // Codes outside 200 to 299, such as 401, go to the error callback with the
                    // HTTP code and status message instead of the success path.
                    if (response.isSuccessful)
                    {
                        deleteAccountCallbackInterface.onDeleteAccountSuccess(response.body()!!)
                    } else
                    {
                        deleteAccountCallbackInterface.onDeleteAccountError(response.code(), response.message())
                    }
                }

                override fun onFailure(call: Call<DeleteAccountResponse>, t: Throwable)
                {
                    deleteAccountCallbackInterface.onDeleteAccountFailure(t)
                }
            })
        }
    }
}

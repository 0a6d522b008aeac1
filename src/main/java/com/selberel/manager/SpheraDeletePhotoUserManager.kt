/*
 * Asks the server to delete the logged-in user's photo, using the bearer token from the stored
 * login, and reports the outcome through the callback interface passed in. The call is queued with
 * Retrofit's enqueue, so callDeletePhotoUser returns before any callback fires. Without a stored,
 * non-empty token, no request is made and no callback is invoked.
 */
package com.selberel.manager

import com.selberel.retrofit.RetrofitManager
import com.selberel.retrofit.api.SpheraAPI
import com.selberel.retrofit.model.DeletePhotoUserResponse
import com.selberel.utility.SharedPrefsUtility
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SpheraDeletePhotoUserManager(val deletePhotoUserCallbackInterface: DeletePhotoUserCallbackInterface)
{
    fun callDeletePhotoUser()
    {
        val prefLoginWrapper = SharedPrefsUtility.prefLoginWrapper

        if (prefLoginWrapper != null
            && prefLoginWrapper.loginResponse != null
            && prefLoginWrapper.loginResponse.success.token.isNotEmpty()
        )
        {
            val retrofitInstance = RetrofitManager.getRetrofitInstance(SpheraAPI::class.java) as SpheraAPI
            // The Authorization value is the prefix constant followed directly by the token, and
            // the endpoint takes no other argument.
            val call = retrofitInstance.deletePhotoUser(RetrofitManager.HEADER_AUTHORIZATION_PREFIX + prefLoginWrapper.loginResponse.success.token)
            call.enqueue(object : Callback<DeletePhotoUserResponse>
            {
                override fun onResponse(call: Call<DeletePhotoUserResponse>, response: Response<DeletePhotoUserResponse>)
                {
                    if (response.isSuccessful)
                    {
                        deletePhotoUserCallbackInterface.onDeletePhotoUserSuccess(response.body()!!)
                    } else
                    {
                        deletePhotoUserCallbackInterface.onDeletePhotoUserError(response.code(), response.message())
                    }
                }

                // Reached when no usable HTTP response arrives, for example on a network error, as
                // opposed to a non-2xx code handled above.
                override fun onFailure(call: Call<DeletePhotoUserResponse>, t: Throwable)
                {
                    deletePhotoUserCallbackInterface.onDeletePhotoUserFailure(t)
                }
            })
        }
    }
}

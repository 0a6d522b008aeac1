/*
 * Validates edited profile fields, serialises them to JSON, Base64-encodes the result and sends it
 * with the stored login token, reporting back through the callback interface given at
 * construction. doEditUserInfo is the entry point. Missing required fields produce an immediate
 * error callback with the internal-app-error code. A CAP rejected by checkCap ends the flow
 * without any request from this class. Only after validation, and with a login that has a positive
 * user id and a non-empty token, does callEditUserInfo queue the request and map its response to
 * the success, error or failure callback.
 */
package com.selberel.manager

import com.google.gson.Gson
import com.selberel.R
import com.selberel.constants.MainConstants
import com.selberel.retrofit.RetrofitManager
import com.selberel.retrofit.api.SpheraAPI
import com.selberel.retrofit.model.EditUserInfoRequest
import com.selberel.retrofit.model.EditUserInfoResponse
import com.selberel.ui.activity.MenuActivity
import com.selberel.utility.CentralizedMethods
import com.selberel.utility.SharedPrefsUtility
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SpheraEditUserInfoManager(val editUserInfoCallbackInterface: EditUserInfoCallbackInterface)
{
    fun doEditUserInfo(
        menuActivity: MenuActivity,
        name: String,
        surname: String,
        dataNascita: String,
        isMaschio: Boolean?,
        email: String,
        password: String,
        cap: String,
        telefono: String,
    )
    {
        // Only name, surname, birth date, gender and CAP are required here; email, password and
        // telefono are passed on even when empty. A null isMaschio counts as a missing field.
        if (name.isNotEmpty() &&
            surname.isNotEmpty() &&
            dataNascita.isNotEmpty() &&
            isMaschio != null &&
            cap.isNotEmpty()
        )
        {
            if (CentralizedMethods.checkCap(menuActivity, cap, null, editUserInfoCallbackInterface))
            {
                val prefLoginWrapper = SharedPrefsUtility.prefLoginWrapper
                // If no valid login is stored, the method ends silently, with neither a request
                // nor a callback.
                if (prefLoginWrapper != null
                    && prefLoginWrapper.loginResponse != null
                    && prefLoginWrapper.loginResponse.success.user.id > 0
                    && prefLoginWrapper.loginResponse.success.token.isNotEmpty()
                )
                {
                    val authorizationToken = prefLoginWrapper.loginResponse.success.token
                    // The payload combines the user id and facebook_id from the stored login with
                    // the edited fields. Gender and birthday are converted by CentralizedMethods
                    // helpers before Gson serialises the object, and the JSON string is then
                    // Base64-encoded.
                    val editUserInfoRequestBase64 = CentralizedMethods.getBase64FromString(
                        Gson().toJson(
                            EditUserInfoRequest(
                                prefLoginWrapper.loginResponse.success.user.id,
                                name,
                                surname,
                                email,
                                prefLoginWrapper.loginResponse.success.user.facebook_id,
                                cap,
                                password,
                                CentralizedMethods.getGender(isMaschio),
                                CentralizedMethods.getBirthday(dataNascita),
                                telefono,
                            )
                        )
                    )

                    callEditUserInfo(editUserInfoRequestBase64, authorizationToken)
                }
            }
        } else
        {
            editUserInfoCallbackInterface.onEditUserInfoError(
                MainConstants.Companion.ResponseCode.INTERNAL_APP_ERROR.id,
                menuActivity.getString(R.string.toast_error_registration_incomplete_fields)
            )
        }
    }

    private fun callEditUserInfo(editUserInfoRequestBase64: String, authorizationToken: String)
    {
        val retrofitInstance = RetrofitManager.getRetrofitInstance(SpheraAPI::class.java) as SpheraAPI
        val call = retrofitInstance.editUserInfo(RetrofitManager.HEADER_AUTHORIZATION_PREFIX + authorizationToken, editUserInfoRequestBase64)

        call.enqueue(object : Callback<EditUserInfoResponse>
        {
            override fun onResponse(call: Call<EditUserInfoResponse>?, response: Response<EditUserInfoResponse>?)
            {
                if (response?.isSuccessful!!)
                {
                    editUserInfoCallbackInterface.onEditUserInfoSuccess(response.body()!!)
                } else
                {
                    // Here the error text comes from getWsErrorMessage applied to the response,
                    // rather than from the plain HTTP status message used by the other managers.
                    editUserInfoCallbackInterface.onEditUserInfoError(response?.code()!!, CentralizedMethods.getWsErrorMessage(response))
                }
            }

            override fun onFailure(call: Call<EditUserInfoResponse>?, t: Throwable?)
            {
                editUserInfoCallbackInterface.onEditUserInfoFailure(t!!)
            }
        })
    }
}

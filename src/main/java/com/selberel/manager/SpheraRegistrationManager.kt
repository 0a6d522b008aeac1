/*
 * Validates a registration form and, if the input is complete, valid and the personal-data consent
 * is given, sends it to the server. The values become a RegistrationRequest, which is serialized
 * to JSON with Gson, encoded as Base64 and passed to SpheraAPI.register. The asynchronous outcome
 * reaches RegistrationCallbackInterface as success, error or failure. Empty fields and missing
 * consent are reported here with the INTERNAL_APP_ERROR code.
 */
package com.selberel.manager

import com.google.gson.Gson
import com.selberel.R
import com.selberel.constants.MainConstants
import com.selberel.retrofit.RetrofitManager
import com.selberel.retrofit.api.SpheraAPI
import com.selberel.retrofit.model.RegistrationRequest
import com.selberel.retrofit.model.RegistrationResponse
import com.selberel.ui.activity.MenuActivity
import com.selberel.utility.CentralizedMethods

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SpheraRegistrationManager(val registrationCallbackInterface: RegistrationCallbackInterface) {

    fun doRegistration(menuActivity: MenuActivity, name: String, surname: String, dataNascita: String,
                       isMaschio: Boolean?, email: String, password: String, cap: String,
                       trattDatiPersonali: Boolean, telefono: String, emailRepeat: String, passwordRepeat: String) {

        // telefono is the only field that may be empty, and whitespace counts as filled; a null
        // isMaschio counts as a missing field.
        if(name.isNotEmpty() && surname.isNotEmpty() &&
                dataNascita.isNotEmpty() && isMaschio != null &&
                email.isNotEmpty() && password.isNotEmpty() && cap.isNotEmpty() &&
                emailRepeat.isNotEmpty() && passwordRepeat.isNotEmpty())
        {
            // The checks run in order and stop at the first one that fails; they receive the
            // callback interface, and this method itself reports nothing when one of them fails.
            if(CentralizedMethods.checkEmail(menuActivity, email, emailRepeat, registrationCallbackInterface, null) &&
                    CentralizedMethods.checkPassword(menuActivity, password, passwordRepeat, registrationCallbackInterface, null) &&
                    CentralizedMethods.checkCap(menuActivity, cap, registrationCallbackInterface, null))
            {
                if(trattDatiPersonali)
                {
                    val registrationRequest = RegistrationRequest(name, surname, email, -1,
                        cap, password, CentralizedMethods.getGender(isMaschio), CentralizedMethods.getBirthday(dataNascita),
                        telefono)
                    val registrationRequestJson = Gson().toJson(registrationRequest)
                    // The request body is the Base64 text of the JSON, not the JSON itself.
                    val registrationRequestBase64 = CentralizedMethods.getBase64FromString(registrationRequestJson)

                    callRegistration(registrationRequestBase64)
                }
                else
                {
                    registrationCallbackInterface.onRegistrationError(
                        MainConstants.Companion.ResponseCode.INTERNAL_APP_ERROR.id,
                        menuActivity.getString(R.string.toast_error_registration_personal_data))
                }
            }
        }
        else
        {
            registrationCallbackInterface.onRegistrationError(
                MainConstants.Companion.ResponseCode.INTERNAL_APP_ERROR.id,
                menuActivity.getString(R.string.toast_error_registration_incomplete_fields))
        }
    }

    /**
     * enqueue runs the call asynchronously, and Retrofit delivers the callbacks on Android's main
     * thread.
     */
    private fun callRegistration(registrationRequestBase64: String)
    {
        (RetrofitManager.getRetrofitInstance(SpheraAPI::class.java) as SpheraAPI)
            .register(registrationRequestBase64)
            .enqueue(object: Callback<RegistrationResponse> {
                override fun onFailure(call: Call<RegistrationResponse>?, t: Throwable?) {
                    // Failure covers a call that could not complete at all, such as a network
                    // error, rather than an HTTP error status.
                    registrationCallbackInterface.onRegistrationFailure(t!!)
                }

                override fun onResponse(call: Call<RegistrationResponse>?, response: Response<RegistrationResponse>?) {
                    // isSuccessful means an HTTP code from 200 to 299; any other code goes to
                    // onRegistrationError.
                    if (response?.isSuccessful!!) {
                        registrationCallbackInterface.onRegistrationSuccess(response.body()!!)
                    } else {
                        // The error carries the HTTP code and the message that getWsErrorMessage
                        // extracts from the response.
                        registrationCallbackInterface.onRegistrationError(response?.code()!!, CentralizedMethods.getWsErrorMessage(response))
                    }
                }
            })
    }
}

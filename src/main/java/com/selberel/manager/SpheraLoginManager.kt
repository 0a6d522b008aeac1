/*
 * Logs a user in, either with email and password or with Facebook profile data, and on launch
 * replays stored credentials as an autologin. checkLoginStatus reads the stored login and either
 * calls doLogin or opens the home menu. doLogin checks the input and picks the Facebook or plain
 * endpoint. Each network callback saves the credentials, but only for manual logins, before
 * reporting success. A response with any other code is reported as an error with its code and
 * message, and a request that fails is reported as a failure.
 */
package com.selberel.manager

import android.content.Context

import com.google.gson.Gson
import com.selberel.R
import com.selberel.constants.MainConstants
import com.selberel.model.FacebookLoginWrapper
import com.selberel.model.LoginWrapper
import com.selberel.retrofit.RetrofitManager
import com.selberel.retrofit.api.SpheraAPI
import com.selberel.retrofit.model.LoginResponse
import com.selberel.retrofit.model.RegistrationRequest
import com.selberel.utility.CentralizedMethods
import com.selberel.utility.SharedPrefsUtility

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SpheraLoginManager(val loginCallbackInterface: LoginCallbackInterface) {

    /**
     * Run at startup to decide between logging in again with stored credentials and going straight
     * to the home menu.
     */
    fun checkLoginStatus(context: Context)
    {
        val loginWrapper = SharedPrefsUtility.prefLoginWrapper
        if (loginWrapper != null && !loginWrapper!!.username.isNullOrEmpty())
        {
            if (loginWrapper!!.isLoggedWithFacebook)
            {
                // A Facebook autologin sends an empty password and relies on the stored Facebook
                // profile.
                doLogin(context, true, loginWrapper!!.username, "", true, loginWrapper!!.facebookLoginWrapper)
            }
            else
            {
                doLogin(context, true, loginWrapper!!.username, loginWrapper!!.password, false, null)
            }
        }
        else
        {
            // With no stored username the server is not contacted at all.
            CentralizedMethods.goToMenuActivity(context, MainConstants.MENU_CODE_HOME)
        }
    }

    /**
     * Takes the Facebook path only when the flag is set and the wrapper has a non-empty id, and
     * that path needs a username. Otherwise the email and password must both pass validation.
     * Failures found here are reported with the INTERNAL_APP_ERROR code and a localized message,
     * and no request is made.
     */
    fun doLogin(context: Context, isAutologin: Boolean, username: String?, password: String, isFacebookLogin: Boolean, facebookLoginWrapper: FacebookLoginWrapper?)
    {
        if (isFacebookLogin && facebookLoginWrapper != null && facebookLoginWrapper!!.id.length > 0)
        {
            if (username != null)
            {
                callFacebookLogin(isAutologin, username, password, isFacebookLogin, facebookLoginWrapper)
            }
            else
            {
                loginCallbackInterface.onLoginError(MainConstants.Companion.ResponseCode.INTERNAL_APP_ERROR.id, context.getString(R.string.fb_login_missing_email))
            }

        }
        else if (CentralizedMethods.isEmailValid(username) && CentralizedMethods.isPasswordValid(password))
        {
            callLogin(isAutologin, username!!, password, isFacebookLogin, facebookLoginWrapper)
        }
        else
        {
            loginCallbackInterface.onLoginError(MainConstants.Companion.ResponseCode.INTERNAL_APP_ERROR.id, context.getString(R.string.toast_error_credenziali_non_valide))
        }
    }

    private fun callLogin(isAutologin: Boolean, username: String, password: String, isFacebookLogin: Boolean, facebookLoginWrapper: FacebookLoginWrapper?)
    {
        val call = (RetrofitManager.getRetrofitInstance(SpheraAPI::class.java) as SpheraAPI)
            .login(username, password)

        call.enqueue(object : Callback<LoginResponse>
        {
            override fun onResponse(call: Call<LoginResponse>?, response: Response<LoginResponse>?)
            {
                // Only the exact code held in ResponseCode.OK counts as success, so any other code
                // goes to onLoginError.
                if (response != null && response.code() == MainConstants.Companion.ResponseCode.OK.id)
                {
                    // The credentials are saved before the success callback, so a listener that
                    // reads the stored login already sees them.
                    saveLoginInfoAndContinue(isAutologin, username, password, isFacebookLogin, facebookLoginWrapper, response.body())

                    loginCallbackInterface.onLoginSuccess(response.body()!!)
                }
                else
                {
                    loginCallbackInterface.onLoginError(response?.code()!!, CentralizedMethods.getWsErrorMessage(response))
                }
            }

            override fun onFailure(call: Call<LoginResponse>?, t: Throwable?)
            {
                loginCallbackInterface.onLoginFailure(t!!)
            }
        })
    }

    /**
     * Builds a registration request from the Facebook profile, serializes it to JSON with Gson and
     * base64-encodes it. It is then sent together with the username and the Facebook id, so the
     * server gets the profile data in the same call.
     */
    private fun callFacebookLogin(isAutologin: Boolean, username: String, password: String, isFacebookLogin: Boolean, facebookLoginWrapper: FacebookLoginWrapper?)
    {
        val first_name = facebookLoginWrapper!!.first_name
        val last_name = facebookLoginWrapper.last_name
        val email = facebookLoginWrapper.email
        // The Facebook id must be a decimal number, or parseLong throws NumberFormatException
        // before any request is sent.
        val uid = java.lang.Long.parseLong(facebookLoginWrapper.id)
        val gender = CentralizedMethods.getGender(facebookLoginWrapper.gender)
        val birthday = CentralizedMethods.getBirthday(facebookLoginWrapper.birthday)

        val registrationRequest = RegistrationRequest(first_name, last_name, email, uid, "", password, gender, birthday, "")

        val registrationRequestJson = Gson().toJson(registrationRequest)

        val base64Registrationrequest = CentralizedMethods.getBase64FromString(registrationRequestJson)

        val call = (RetrofitManager.getRetrofitInstance(SpheraAPI::class.java) as SpheraAPI)
            .loginWithFb(username, facebookLoginWrapper.id, base64Registrationrequest)

        call.enqueue(object : Callback<LoginResponse>
        {
            override fun onFailure(call: Call<LoginResponse>?, t: Throwable?)
            {
                loginCallbackInterface.onLoginFailure(t!!)
            }

            override fun onResponse(call: Call<LoginResponse>?, response: Response<LoginResponse>?)
            {
                // Same rule as the plain login: only ResponseCode.OK counts as success.
                if (response != null && response.code() == MainConstants.Companion.ResponseCode.OK.id)
                {
                    saveLoginInfoAndContinue(isAutologin, username, password, isFacebookLogin, facebookLoginWrapper, response.body())

                    loginCallbackInterface.onLoginSuccess(response.body()!!)
                }
                else
                {
                    loginCallbackInterface.onLoginError(response?.code()!!, CentralizedMethods.getWsErrorMessage(response))
                }
            }
        })


    }

    /**
     * Autologins skip the save because they started from credentials already stored by an earlier
     * manual login. A manual login stores the username, password, Facebook data and server
     * response together.
     */
    private fun saveLoginInfoAndContinue(isAutologin: Boolean, username: String, password: String, isFacebookLogin: Boolean, facebookLoginWrapper: FacebookLoginWrapper?, loginResponse: LoginResponse?)
    {
        if (!isAutologin)
        {
            SharedPrefsUtility.prefLoginWrapper = LoginWrapper(username, password, isFacebookLogin, facebookLoginWrapper, loginResponse)
        }
    }

}

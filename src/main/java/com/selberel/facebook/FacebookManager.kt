/*
 * Runs Facebook login for an activity and reports the outcome to facebookCallbackInterface.
 * registerLoginCallback attaches a listener to the shared LoginManager through callbackManager,
 * and login starts a read-permission login. On success, the listener sends a Graph "me" request
 * for profile fields, parses the raw JSON into FacebookLoginWrapper, adds the access token, and
 * forwards it. registerLoginCallback must run before login, or the result has no listener.
 */
package com.selberel.facebook

import android.app.Activity
import android.os.Bundle
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.selberel.model.FacebookLoginWrapper
import org.json.JSONObject
import java.util.Arrays

class FacebookManager(val contextActivity: Activity, val facebookCallbackInterface: FacebookCallbackInterface) {

    /**
     * The SDK delivers login results through this manager to the callback registered below.
     */
    var callbackManager: CallbackManager = CallbackManager.Factory.create()


    fun registerLoginCallback() {
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {

                // The token string is captured here because the Graph reply arrives later and
                // asynchronously; it is copied onto the parsed wrapper once that reply comes back.
                val accessToken = result.accessToken.token

                val request = GraphRequest.newMeRequest(result.accessToken, object : GraphRequest.GraphJSONObjectCallback {
                    override fun onCompleted(jsonObject: JSONObject?, response: GraphResponse?) {

                        // With a null response nothing is reported to facebookCallbackInterface.
                        if (response != null) {
                            try {

                                // Gson maps the JSON keys in the raw body onto
                                // FacebookLoginWrapper by field name; malformed JSON throws
                                // JsonSyntaxException, which is only printed, so no callback fires
                                // in that case.
                                val fbLoginWrapper = Gson().fromJson(response.rawResponse, FacebookLoginWrapper::class.java)
                                fbLoginWrapper.accessToken = accessToken
                                facebookCallbackInterface.doOnFacebookLoginCallback(fbLoginWrapper)
                            } catch (je: JsonSyntaxException) {
                                je.printStackTrace()
                            }
                        }
                    }
                })

                val parameters = Bundle()
                // The comma-separated "fields" list chooses which profile fields the me request
                // returns.
                parameters.putString("fields", "id, first_name, last_name, email, gender, birthday")
                request.parameters = parameters
                // onCompleted above runs only after this async call finishes.
                request.executeAsync()
            }

            override fun onCancel() {
                facebookCallbackInterface.doOnFacebookLoginCancel()
            }

            override fun onError(error: FacebookException?) {
                error?.printStackTrace()
                facebookCallbackInterface.doOnFacebookLoginError()
            }
        })
    }
    fun login() {
        // Logging out first makes every call start a new login instead of keeping the current
        // session.
        LoginManager.getInstance().logOut()
        LoginManager.getInstance().logInWithReadPermissions(contextActivity, Arrays.asList("public_profile", "email"))
    }
    fun logout() {
        LoginManager.getInstance().logOut()
    }
}

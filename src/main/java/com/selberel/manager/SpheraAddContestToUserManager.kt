/*
 * Adds a contest to the logged-in user for the contest's current session and reports the outcome
 * through the callback interface given at construction. The contest is stored in a field before
 * anything else, so it stays readable on this object once the call is made. With a stored,
 * non-empty login token, the request is queued with Retrofit, which returns at once. Its result
 * goes to success with the parsed body, to error with the HTTP code and message, or to failure
 * with the thrown error. Without a token, no request is sent; the loading view is hidden and an
 * alert dialog is shown.
 */
package com.selberel.manager

import com.selberel.R
import com.selberel.model.AddContestToUserResponse
import com.selberel.model.HomeContestItem
import com.selberel.retrofit.RetrofitManager
import com.selberel.retrofit.api.SpheraAPI
import com.selberel.ui.activity.MenuActivity
import com.selberel.utility.CentralizedMethods
import com.selberel.utility.DialogUtility
import com.selberel.utility.SharedPrefsUtility
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SpheraAddContestToUserManager(val addContestToUserCallbackInterface: AddContestToUserCallbackInterface)
{
    /**
     * Holds the contest from the latest callAddContestToUser call. It is null until the first call
     * and is overwritten by each later call.
     */
    var contest: HomeContestItem? = null

    fun callAddContestToUser(menuActivity: MenuActivity, contestToAdd: HomeContestItem)
    {
        contest = contestToAdd

        val prefLoginWrapper = SharedPrefsUtility.prefLoginWrapper

        if (prefLoginWrapper != null
            && prefLoginWrapper.loginResponse != null
            && prefLoginWrapper.loginResponse.success.token.isNotEmpty()
        )
        {
            val retrofitInstance = RetrofitManager.getRetrofitInstanceFor2ndVersionApi(SpheraAPI::class.java) as SpheraAPI
            val call = retrofitInstance.addContestToUser(RetrofitManager.HEADER_AUTHORIZATION_PREFIX + prefLoginWrapper.loginResponse.success.token, contest!!.id, contest!!.contestCurrentSession!!.id_session)
            call.enqueue(object : Callback<AddContestToUserResponse>
            {
                override fun onResponse(call: Call<AddContestToUserResponse>?, response: Response<AddContestToUserResponse>?)
                {
                    // isSuccessful is true only for HTTP codes 200 to 299, so a 404, for example,
                    // reaches the error callback with that code.
                    if (response?.isSuccessful!!)
                    {
                        addContestToUserCallbackInterface.onAddContestToUserSuccess(response.body()!!)
                    } else
                    {
                        addContestToUserCallbackInterface.onAddContestToUserError(response.code(), response.message())
                    }
                }

                override fun onFailure(call: Call<AddContestToUserResponse>?, t: Throwable?)
                {
                    addContestToUserCallbackInterface.onAddContestToUserFailure(t!!)
                }
            })
        } else
        {
            CentralizedMethods.setLoadingViewVisibility(menuActivity, false)

            DialogUtility.showAlertDialog(
                menuActivity,
                menuActivity.getString(R.string.alert_partecipa_concorso_no_login_title),
                menuActivity.getString(R.string.alert_partecipa_concorso_no_login_message),
                menuActivity.getString(R.string.alert_partecipa_concorso_no_login_btn)
            )
        }
    }
}

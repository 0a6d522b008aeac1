/*
 * Measures how long a logged-in user listens to the stream and reports the minutes to the server.
 * On start or play it first sends any session stored in preferences, then replaces the shared
 * SpheraApplication.listeningSession with one that starts now. On pause or stop it stamps that
 * session's end time, computes the minutes and sends them. Both entry points do nothing when the
 * user is not logged in or the confirmation timer has expired. A start must come before a pause or
 * stop for any time to be sent.
 */
package com.selberel.manager

import android.util.Log

import com.selberel.application.SpheraApplication
import com.selberel.retrofit.RetrofitManager
import com.selberel.retrofit.api.SpheraAPI
import com.selberel.retrofit.model.ListeningSession
import com.selberel.retrofit.model.ListeningTimeResponse
import com.selberel.utility.CentralizedMethods
import com.selberel.utility.SharedPrefsUtility

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SpheraListeningTimeManager(val listeningTimeCallbackInterface: ListeningTimeCallbackInterface) {

    /**
     * Read once at construction, so a later login or logout is not seen unless this var is set
     * again.
     */
    var isUserLogged: Boolean = CentralizedMethods.isUserLogged()
    private val LOG_TAG = "POP UP"

    /**
     * Starts a new listening session, after first reporting the one kept in preferences.
     */
    fun doOnStartOrPlayRadioStreaming(confermaAscoltoTimerPeriodExpired: Boolean)
    {
        if (isUserLogged && !confermaAscoltoTimerPeriodExpired)
        {
            //nel caso di play, metto in pausa e poi riprendo per continuare ad ascoltare - quindi prima, se presente, invio il tempo relativo alla sessione di ascolto che si era interrotta
            val lastListeningSession = SharedPrefsUtility.prefLastListeningSession
            if (lastListeningSession != null)
            {
                // Flagged true so the callback can tell a replayed stored session from one that
                // just ended.
                callListeningTime(lastListeningSession!!.timePeriodInMinutes, true)
            }

            //adesso il tempo corrente diventa il mio nuovo tempo di avvio
            SpheraApplication.listeningSession = ListeningSession(System.currentTimeMillis(), 0, 0)
            Log.i(LOG_TAG, "start time saved")
        }
    }

    /**
     * Closes the current session and reports its length in minutes.
     */
    fun doOnPauseOrStopRadioStreaming(confermaAscoltoTimerPeriodExpired: Boolean)
    {
        if (isUserLogged && !confermaAscoltoTimerPeriodExpired)
        {
            // Skips the report when no start time was ever recorded.
            if (SpheraApplication.listeningSession.startTime > 0)
            {
                //inviare questo dato al mio server
                SpheraApplication.listeningSession.endTime = System.currentTimeMillis()
                SpheraApplication.listeningSession.timePeriodInMinutes = CentralizedMethods.calculateTimePeriodInMinutes(SpheraApplication.listeningSession.startTime, SpheraApplication.listeningSession.endTime)

                // Flagged false because this is the session that just ended, not the stored one.
                callListeningTime(SpheraApplication.listeningSession.timePeriodInMinutes, false)
            }
        }
    }

    /**
     * Sends the minutes to the server only when the stored login has a non-empty token and a
     * positive user id. Otherwise nothing is sent and no callback fires.
     */
    private fun callListeningTime(timing: Int, isLastListeningSession: Boolean)
    {
        val loginWrapper = SharedPrefsUtility.prefLoginWrapper
        if (loginWrapper != null && loginWrapper.loginResponse != null && !loginWrapper.loginResponse.success.token.isNullOrEmpty() && loginWrapper.loginResponse.success.user.id > 0)
        {
            // The token goes in the authorization header after RetrofitManager's prefix, and the
            // user id and minutes are passed as parameters.
            val call = (RetrofitManager
                .getRetrofitInstance(SpheraAPI::class.java) as SpheraAPI)
                .listeningTime(RetrofitManager.HEADER_AUTHORIZATION_PREFIX+loginWrapper.loginResponse.success.token, loginWrapper.loginResponse.success.user.id, timing)

            call.enqueue(object : Callback<ListeningTimeResponse> {
                override fun onFailure(call: Call<ListeningTimeResponse>?, t: Throwable?) {
                    listeningTimeCallbackInterface.onListeningTimeFailure(t!!)
                    Log.i(LOG_TAG, "listening time send FAILURE")
                }

                override fun onResponse(call: Call<ListeningTimeResponse>?, response: Response<ListeningTimeResponse>?) {
                    // A 2xx response goes to success together with the replay flag. Any other code
                    // reaches onListeningTimeError with its code and message.
                    if (response?.isSuccessful!!)
                    {
                        listeningTimeCallbackInterface.onListeningTimeSuccess(response.body()!!, isLastListeningSession)
                        Log.i(LOG_TAG, "listening time send SUCCESS")
                    }
                    else
                    {
                        listeningTimeCallbackInterface.onListeningTimeError(response.code(), response.message())
                        Log.i(LOG_TAG, "listening time send ERROR")
                    }
                }
            })
        }
    }

    /**
     * Stores a new total listening time in the saved login, for example a total returned by the
     * server.
     */
    fun updateTotalTimeInLoginWrapperPrefs(newTotalTime: Long)
    {
        val loginWrapper = SharedPrefsUtility.prefLoginWrapper
        if (loginWrapper != null)
        {
            if (loginWrapper.loginResponse != null && loginWrapper.loginResponse.success != null && loginWrapper.loginResponse.success.user != null)
            {
                loginWrapper.loginResponse.success.user.total_time = newTotalTime
            }
            // Assigned back even when the user fields were missing, so the wrapper is then
            // rewritten unchanged.
            SharedPrefsUtility.prefLoginWrapper = loginWrapper
        }
    }
}

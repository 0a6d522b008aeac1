/*
 * Shared lifecycle hooks for the app's activities. Resume and pause toggle
 * SpheraApplication.isAppInBackground, run the listening-confirmation pop-up check, and start or
 * stop the home reload timer. Destroy shuts down the music manager's metadata and listening
 * session.
 */
package com.selberel.ui.activity

import android.os.Bundle
import android.support.v7.app.AppCompatActivity

import com.selberel.application.SpheraApplication
import com.selberel.utility.CentralizedMethods
import com.selberel.utility.SpheraTimerUtility

/**
 * Base activity with shared lifecycle logic.
 */
open class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()

        SpheraApplication.isAppInBackground = false

        doPopUpConfermaAscoltoBackgroundLogic()

        if (SpheraApplication.reloadHomeUtility == null)
            return

        // Only MenuActivity restarts the reload timer, continuing from the stored iteration count;
        // pause stops it for every activity.
        if (this is MenuActivity)
            SpheraTimerUtility.executeReloadLogic(this, SpheraApplication.reloadHomeUtility!!.timerIterationNumber)

    }

    override fun onPause() {
        super.onPause()

        SpheraApplication.isAppInBackground = true

        doPopUpConfermaAscoltoBackgroundLogic()

        if (SpheraApplication.reloadHomeUtility == null)
            return

        SpheraApplication.reloadHomeUtility!!.stopReloadLogic()
    }


    /**
     * CONFERMA ASCOLTO BACKGROUND LOGIC
     */
    private fun doPopUpConfermaAscoltoBackgroundLogic() {

        // Runs on both resume and pause. The manager and its pop-up manager are dereferenced with
        // !! only when this check passes.
        if (CentralizedMethods.isStreamingPlayingWithoutPeriodExpired()) {

            SpheraApplication
                    .musicPlayerNotificationManager!!
                    .spheraPopUpControlManager!!
                    .startPopUpTimerIfMandatory()
        }
    }


    override fun onDestroy() {

        // Runs on every activity's destroy in this order: stop metadata, stop the listening
        // session, then handle the app being killed, all before super.
        if (SpheraApplication.musicPlayerNotificationManager != null) {

            SpheraApplication.musicPlayerNotificationManager!!.stopMetadataManager(false)
            SpheraApplication.musicPlayerNotificationManager!!.stopListeningSession()

            SpheraApplication.musicPlayerNotificationManager!!.doOnAppKilled(this)
        }

        super.onDestroy()
    }
}

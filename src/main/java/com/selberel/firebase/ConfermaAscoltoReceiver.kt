/*
 * Handles a broadcast: when the intent's EXTRA_CONFERMA_ASCOLTO_DA_NOTIFICA is true, it calls
 * doOnAscoltoConfermato on the pop-up control manager held by
 * SpheraApplication.musicPlayerNotificationManager.
 */
package com.selberel.firebase

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.selberel.application.SpheraApplication
import com.selberel.constants.MainConstants

class ConfermaAscoltoReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {

        val isConfermaAscoltoDaNotifica = intent?.getBooleanExtra(MainConstants.EXTRA_CONFERMA_ASCOLTO_DA_NOTIFICA, false)
        // A null intent yields null here, and a missing extra defaults to false; either case, or
        // an absent manager, does nothing.
        if (isConfermaAscoltoDaNotifica != null && isConfermaAscoltoDaNotifica) {

            if (SpheraApplication.musicPlayerNotificationManager != null && SpheraApplication.musicPlayerNotificationManager!!.spheraPopUpControlManager != null) {

                SpheraApplication.musicPlayerNotificationManager!!.spheraPopUpControlManager!!.doOnAscoltoConfermato()
            }
        }
    }
}

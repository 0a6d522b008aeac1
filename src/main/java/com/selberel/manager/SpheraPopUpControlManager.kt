/*
 * Times how long streaming runs after a start and, once confirmDialogPeriod minutes pass, stops
 * the listening-time tracking and asks the user to confirm they are still listening.
 * startPopUpTimerIfMandatory creates a Timer that runs doTimerCheck once a second. When the
 * elapsed minutes reach the period, the check sets periodExpired, stops the timer and either posts
 * a notification (app in background) or shows a dialog. The dialog's button calls
 * doOnAscoltoConfermato, which clears the flag and restarts tracking and the timer if streaming is
 * playing. popUpTimer, timestampStartListening and periodExpired are shared by the UI thread and
 * the Timer thread.
 */
package com.selberel.manager

import android.app.Activity
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.support.v4.app.NotificationCompat
import android.text.format.DateUtils
import android.util.Log

import com.selberel.R
import com.selberel.application.SpheraApplication
import com.selberel.constants.MainConstants
import com.selberel.firebase.ConfermaAscoltoReceiver
import com.selberel.firebase.SpheraNotificationManager
import com.selberel.utility.CentralizedMethods
import com.selberel.utility.DialogUtility

import java.util.Timer
import java.util.TimerTask

data class SpheraPopUpControlManager(
        val showConfirmDialog: Boolean,
        val confirmDialogPeriod: Int,
        val spheraListeningTimeManager: SpheraListeningTimeManager,
        val activity: Activity)
{
    /**
     * Read once in init; start and stop both do nothing while it is false.
     */
    var isUserLogged: Boolean = false
    var popUpTimer: Timer? = null
    /**
     * Once set, it blocks every later start until doOnAscoltoConfermato clears it.
     */
    var periodExpired: Boolean = false

    private val LOG_TAG = "POP UP"
    private val POP_UP_TIMER_PERIOD: Long = DateUtils.SECOND_IN_MILLIS
    /**
     * Zero whenever no timer is running, because stopPopUpTimer resets it.
     */
    private var timestampStartListening: Long = 0

    init
    {
        this.isUserLogged = CentralizedMethods.isUserLogged()
    }

    // Start, check and stop run on the UI thread and the Timer's thread alike, so they take turns.
    @Synchronized
    fun startPopUpTimerIfMandatory()
    {
        // A timer starts only for a logged user, with the dialog enabled and no expiry still
        // waiting for confirmation.
        if(isUserLogged && !periodExpired && showConfirmDialog)
        {
            // Cancels any earlier timer, so repeated starts never leave two timers running and the
            // count restarts from now.
            stopPopUpTimer()
            timestampStartListening = System.currentTimeMillis()

            popUpTimer = Timer()
            // The first check runs one period after the start and then once per period, on the
            // Timer's own thread.
            popUpTimer!!.schedule(object : TimerTask() {
                override fun run() {
                    doTimerCheck()
                }

            }, POP_UP_TIMER_PERIOD, POP_UP_TIMER_PERIOD)

            Log.i(LOG_TAG, "START")
        }
    }

    @Synchronized
    private fun doTimerCheck()
    {
        Log.i(LOG_TAG, "CHECK")
        // A check that waited while the timer was stopped finds no timer and a zeroed start.
        if(popUpTimer == null) return

        val timestampCurrent = System.currentTimeMillis()
        val minutiAscoltoTrascorsi = CentralizedMethods.calculateTimePeriodInMinutes(timestampStartListening, timestampCurrent)

        // Example: with confirmDialogPeriod 30, every check whose computed minutes stay below 30
        // does nothing, and the first one that reaches 30 triggers the expiry.
        if(minutiAscoltoTrascorsi >= confirmDialogPeriod)
        {
            // Called before periodExpired is set, so it receives the value from before this
            // expiry.
            spheraListeningTimeManager.doOnPauseOrStopRadioStreaming(periodExpired)

            periodExpired = true

            // Cancelling from inside the timer's own task is allowed: the running task finishes
            // and no further runs are scheduled.
            stopPopUpTimer()

            // Still runs on the Timer thread and holds the lock, so showing the dialog has to be
            // posted to the UI thread.
            doOnPeriodExpired()
        }
    }

    private fun doOnPeriodExpired()
    {
        if(SpheraApplication.isAppInBackground)
        {
            showPushNotificationConfermaAscolto()
        }
        else
        {
            showPopUpConfermaAscolto()
        }
    }

    private fun showPushNotificationConfermaAscolto()
    {
        // The current time doubles as notification id and request code
        val notificationId = System.currentTimeMillis().toInt()

        val intent = Intent(activity, ConfermaAscoltoReceiver::class.java).apply {
            putExtra(MainConstants.EXTRA_CONFERMA_ASCOLTO_DA_NOTIFICA, true)
        }
        // A distinct request code gives each notification its own PendingIntent instead of reusing
        // an earlier one.
        val pendingIntent = PendingIntent.getBroadcast(activity, notificationId, intent, 0)

        val notificationMessage = activity.getString(R.string.pop_up_conferma_ascolto_message)

        // From API 26 a notification needs a channel id, which here comes from
        // SpheraNotificationManager.
        val notificationChannelBuilder: NotificationCompat.Builder =
                if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O)
                {
                    val popUpNotificationId =
                            SpheraNotificationManager(activity).getPopUpNotificationId()

                    NotificationCompat.Builder(activity, popUpNotificationId)
                }
                else
                {
                    NotificationCompat.Builder(activity)
                }

        val notification = notificationChannelBuilder
                .setSmallIcon(CentralizedMethods.getNotificationIcon())
                .setContentTitle(activity.getString(R.string.pop_up_conferma_ascolto_title))
                .setContentText(notificationMessage)
                .setStyle(NotificationCompat.BigTextStyle()
                        .bigText(notificationMessage))
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setContentIntent(pendingIntent)
                .setDeleteIntent(pendingIntent)
                .setAutoCancel(true)
                .setPriority(4)
                .build()

        val notificationManager =
            activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        notificationManager.notify(notificationId, notification)
    }

    private fun showPopUpConfermaAscolto()
    {
        // DialogUtility is called on the UI thread, not on the Timer thread that reached this
        // point.
        activity.runOnUiThread {
            DialogUtility.showAlertDialogOneCustomButton(
                activity,
                activity.getString(R.string.pop_up_conferma_ascolto_title),
                activity.getString(R.string.pop_up_conferma_ascolto_message),
                activity.getString(R.string.pop_up_conferma_ascolto_button),
                DialogInterface.OnClickListener { dialog, _ ->
                    doOnAscoltoConfermato()
                    dialog?.cancel()
                })
        }
    }

    fun doOnAscoltoConfermato()
    {
        // Cleared first so that startPopUpTimerIfMandatory, which checks the flag, can start
        // again.
        periodExpired = false

        // If streaming is not playing, only the flag is cleared and no timer starts.
        if (CentralizedMethods.isStreamingPlaying())
        {
            // Always receives false, since the flag was just cleared.
            spheraListeningTimeManager.doOnStartOrPlayRadioStreaming(periodExpired)

            startPopUpTimerIfMandatory()
        }
    }

    @Synchronized
    fun stopPopUpTimer()
    {
        // Does nothing for a user who is not logged, and start never creates a timer in that case.
        if(isUserLogged)
        {
            if(popUpTimer != null)
            {
                popUpTimer!!.cancel()
                popUpTimer = null

                Log.i(LOG_TAG, "STOP")
            }

            // Zeroed even when no timer existed.
            timestampStartListening = 0
        }
    }
}

/*
 * Runs the media player as a foreground service. A STARTFOREGROUND_ACTION intent builds a custom
 * RemoteViews notification and promotes the service, and the notification's buttons send further
 * intents back to this same service. Play/pause and close clicks are forwarded to the shared
 * SpheraApplication.musicPlayerNotificationManager. That manager also receives the built
 * notification and a Glide NotificationTarget, so it can refresh title, author and cover later.
 * Previous and next actions are only logged.
 */
package com.selberel.service

import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.support.v4.app.NotificationCompat
import android.util.Log
import android.view.View
import android.widget.RemoteViews

import com.bumptech.glide.request.target.NotificationTarget
import com.selberel.R
import com.selberel.application.SpheraApplication
import com.selberel.constants.MainConstants
import com.selberel.firebase.SpheraNotificationManager
import com.selberel.service.ServiceConstants.ACTION
import com.selberel.service.ServiceConstants.NOTIFICATION_ID
import com.selberel.ui.activity.MenuActivity
import com.selberel.utility.CentralizedMethods
import com.selberel.utility.ImageUtility

/**
 * Foreground service that shows the media player notification and handles its buttons.
 */
class NotificationService : Service() {

    val LOG_TAG = "NotificationService"

    /**
     * Assigned in showNotification; because it is lateinit, reading it before the first start
     * action throws.
     */
    lateinit var notification: Notification

    /**
     * Dispatches on the intent action. A null intent, as delivered when the system restarts a
     * sticky service, does nothing, and an unknown action falls through. Every path returns
     * START_STICKY, including when an IllegalStateException from a handler is caught and logged.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent != null) {
            try {
                when (intent.action) {
                    ACTION.STARTFOREGROUND_ACTION -> {
                        showNotification()
                    }

                    ACTION.PREV_ACTION -> {
                        Log.i(LOG_TAG, "Clicked Previous")
                    }

                    ACTION.PLAY_ACTION -> {
                        if (SpheraApplication.musicPlayerNotificationManager != null) {
                            SpheraApplication.musicPlayerNotificationManager!!.doOnPlayPauseClick()
                        }

                        Log.i(LOG_TAG, "Clicked Play")
                    }

                    ACTION.NEXT_ACTION -> {
                        Log.i(LOG_TAG, "Clicked Next")
                    }

                    ACTION.STOPFOREGROUND_ACTION -> {
                        // Defaults to false when the extra is absent, as in the close-button
                        // intent built in showNotification.
                        val isAppKilled = intent.getBooleanExtra(MainConstants.EXTRA_IS_APP_KILLED, false)

                        if (SpheraApplication.musicPlayerNotificationManager != null) {
                            SpheraApplication.musicPlayerNotificationManager!!.doOnCloseClick(isAppKilled)
                        }
                        Log.i(LOG_TAG, "Received Stop Foreground Intent")
                        // The manager is told to close first; then the notification is removed as
                        // the service leaves the foreground, and the service stops itself.
                        stopForeground(true)
                        stopSelf()
                    }
                }
            } catch (e: IllegalStateException) {
                Log.e(LOG_TAG, "Action ${intent.action} failed", e)
                return START_STICKY
            }

        }
        return Service.START_STICKY
    }

    override fun onBind(intent: Intent): IBinder? {
        // Used only in case of bound services.
        return null
    }

    /**
     * Show notification with a cancel button, so that the user can stop
     * playback.
     */
    private fun showNotification() {
        // Set pending intents to tell the service what to do
        val mainActivityIntent = Intent(this, MenuActivity::class.java)
        mainActivityIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        // All three pending intents use request code 0 and flags 0. The two service intents still
        // yield separate PendingIntents because their actions differ.
        val pendingIntentMainActivity = PendingIntent.getActivity(this, 0, mainActivityIntent, 0)


        // Play/pause and close button intents.
        val intentPlayPause = Intent(this, NotificationService::class.java)
        intentPlayPause.action = ACTION.PLAY_ACTION
        val pendingIntentPlayPause = PendingIntent.getService(this, 0, intentPlayPause, 0)

        val intentStopService = Intent(this, NotificationService::class.java)
        intentStopService.action = ACTION.STOPFOREGROUND_ACTION
        val pendingIntentCloseButton = PendingIntent.getService(this, 0, intentStopService, 0)


        // Creiamo le note personalizzando il canale usato solo per le versioni recenti di Android

        val builder: NotificationCompat.Builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = SpheraNotificationManager(this)

            NotificationCompat.Builder(this, notificationManager.getMediaPlayerNotificationId())
        } else {
            NotificationCompat.Builder(this)
        }

        val remoteViews = getMediaPlayerNotificationContentView(pendingIntentPlayPause, pendingIntentCloseButton)

        notification = builder
                .setContent(remoteViews)
                .setSmallIcon(CentralizedMethods.getNotificationIcon())
                .setOngoing(true).setContentIntent(pendingIntentMainActivity)
                .setOnlyAlertOnce(true)
                .build()

        // Promotes the service with the fixed id FOREGROUND_SERVICE. The NotificationTarget below
        // reuses that id, so later cover updates replace this same notification.
        startForeground(NOTIFICATION_ID.FOREGROUND_SERVICE, notification)

        // With a null manager the notification is still shown, but nothing is handed over to
        // update its metadata or cover.
        SpheraApplication.musicPlayerNotificationManager?.mediaPlayerNotification = notification
        SpheraApplication.musicPlayerNotificationManager?.notificationTarget =
                NotificationTarget(this@NotificationService, R.id.statusBarIvCover, remoteViews, notification, NOTIFICATION_ID.FOREGROUND_SERVICE)

        // Chiediamo di aggiornare i dati e la copertina del track corrente all'interno della bandierina
        SpheraApplication.musicPlayerNotificationManager?.updateMetadataInMediaPlayerNotification()
    }

    /**
     * Builds the notification body. It wires the play/pause and close buttons to the given
     * intents, shows the pause icon at first, and fills title and author from the manager.
     */
    fun getMediaPlayerNotificationContentView(pplayIntent: PendingIntent, pcloseIntent: PendingIntent): RemoteViews {
        val remoteView = RemoteViews(this.packageName, R.layout.media_player_notification_content_view)

        remoteView.setViewVisibility(R.id.statusBarIvCover, View.VISIBLE)
        remoteView.setOnClickPendingIntent(R.id.statusBarImgBtnPlayPause, pplayIntent)
        remoteView.setOnClickPendingIntent(R.id.statusBarImgBtnClose, pcloseIntent)

        ImageUtility.setRemoteViewPlayPauseButton(remoteView, R.mipmap.icon_pause, this)
        ImageUtility.setRemoteViewCloseButton(remoteView, R.mipmap.icon_close, this)

        if (SpheraApplication.musicPlayerNotificationManager != null) {

            // Empty strings are skipped, leaving whatever text the layout defines.
            if (SpheraApplication.musicPlayerNotificationManager!!.currentSongTitle.isNotEmpty())
                remoteView.setTextViewText(R.id.statusBarTvSongTitle, SpheraApplication.musicPlayerNotificationManager!!.currentSongTitle)

            if (SpheraApplication.musicPlayerNotificationManager!!.currentSongAuthor.isNotEmpty())
                remoteView.setTextViewText(R.id.statusBarTvSongAuthor, SpheraApplication.musicPlayerNotificationManager!!.currentSongAuthor)
        }

        return remoteView
    }
}

/*
 * Creates two Android notification channels, one for the media player and one for the
 * listen-confirmation pop-up, and exposes the channel IDs that notifications must use. Both create
 * methods apply the same settings: high importance, red lights and vibration. Only the ID, name
 * and description differ. A channel must be created before notifications are posted under its ID,
 * and NotificationChannel exists only from API 26.
 */
package com.selberel.firebase

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color

class SpheraNotificationManager(private val context: Context) {

    /**
     * Returns a channel ID, not a notification ID, for media player notifications.
     */
    fun getMediaPlayerNotificationId(): String {
        return MEDIA_PLAYER_CHANNEL_ID
    }

    fun createMediaPlayerNotificationChannel() {

        // IMPORTANCE_HIGH lets the channel make sound and show heads-up notifications.
        val importance = NotificationManager.IMPORTANCE_HIGH

        val mChannel = NotificationChannel(MEDIA_PLAYER_CHANNEL_ID, MEDIA_PLAYER_CHANNEL_NAME, importance)
        mChannel.description = MEDIA_PLAYER_CHANNEL_DESCRIPTION
        mChannel.enableLights(true)
        mChannel.lightColor = Color.RED
        mChannel.enableVibration(true)

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // If a channel with this ID already exists, the system keeps its importance, lights and
        // vibration and only updates the name and description.
        notificationManager.createNotificationChannel(mChannel)
    }

    fun getPopUpNotificationId(): String {
        return POP_UP_CHANNEL_ID
    }

    fun createPopUpNotificationChannel() {

        val importance = NotificationManager.IMPORTANCE_HIGH

        val mChannel = NotificationChannel(POP_UP_CHANNEL_ID, POP_UP_CHANNEL_NAME, importance)
        mChannel.description = POP_UP_CHANNEL_DESCRIPTION
        mChannel.enableLights(true)
        mChannel.lightColor = Color.RED
        mChannel.enableVibration(true)

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(mChannel)
    }

    /**
     * The system stores channels under these ID strings, so changing an ID creates a separate
     * channel instead of editing the existing one.
     */
    companion object {

        private var MEDIA_PLAYER_CHANNEL_ID = "MEDIA_PLAYER_CHANNEL"
        private var MEDIA_PLAYER_CHANNEL_NAME = "Media Player"
        private var MEDIA_PLAYER_CHANNEL_DESCRIPTION = "mostra il media player nella barra delle notifiche"

        private var POP_UP_CHANNEL_ID = "POP_UP_CHANNEL_ID"
        private var POP_UP_CHANNEL_NAME = "Pop up conferma ascolto"
        private var POP_UP_CHANNEL_DESCRIPTION = "mostra la notifica di conferma ascolto della radio"
    }
}

package com.selberel.utility

import android.content.Context
import android.util.Log

import com.onesignal.OneSignal

class OneSignalUtility {

    companion object {

        val TAG = "OneSignal"

        /**
         * Function used to disable push notifications service
         */
        fun unsubscribeFromPushNotifications() {
            // Toggles only the push subscription; the SDK stays initialized.
            OneSignal.setSubscription(false)
            Log.i(TAG, "PUSH OFF")
        }

        /**
         * Function used to enable push notifications service
         */
        fun subscribeToPushNotifications() {
            OneSignal.setSubscription(true)
            Log.i(TAG, "PUSH ON")
        }

        /**
         * Function used to initialize One Signal object
         */
        fun initPushNotifications(context: Context) {
            // Notifications stay subscribed even when the user turns them off at the system level.
            OneSignal.startInit(context)
                .unsubscribeWhenNotificationsAreDisabled(false)
                .init()

            Log.i(TAG, "PUSH INIT")
        }

    }

}

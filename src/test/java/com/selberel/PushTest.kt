/*
 * Checks under Robolectric that the app's push setup is in place once the application has started.
 * The OneSignal SDK is initialised, subscribed, and set not to unsubscribe when notifications are
 * disabled. Exactly one service in the app's own package answers the Firebase messaging event.
 * That service is found through the package manager rather than by class name, then built, given a
 * message and checked through its log.
 */
package com.selberel

import android.content.Intent
import android.os.Bundle
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.onesignal.OneSignal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class PushTest {

    @Test
    fun appStartInitialisesOneSignalAndSubscribes() {
        // SpheraApplication.onCreate has run for this test.
        assertTrue(OneSignal.isInitialized())
        assertFalse(OneSignal.isUnsubscribeWhenNotificationsAreDisabled())
        assertEquals(true, OneSignal.getSubscription())
    }

    @Test
    fun incomingFirebaseMessageReachesTheAppsMessagingService() {
        val app = RuntimeEnvironment.getApplication()
        // setPackage limits the query to services declared in this app's package, so only the
        // app's own handler of the event is counted.
        val found = app.packageManager.queryIntentServices(
            Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0)
        assertEquals(1, found.size)
        @Suppress("UNCHECKED_CAST")
        val serviceClass = Class.forName(found[0].serviceInfo.name) as Class<FirebaseMessagingService>
        val service = Robolectric.buildService(serviceClass).create().get()

        service.onMessageReceived(RemoteMessage(Bundle().apply { putString("from", "/topics/radio") }))
        assertTrue(ShadowLog.getLogsForTag("onMessageReceived").any { it.msg == "From: /topics/radio" })
    }
}

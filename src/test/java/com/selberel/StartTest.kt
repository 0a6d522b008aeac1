/*
 * Tests the splash start. With the server up, a launch reaches Home with radio info (a positive
 * id) and eight menu entries loaded. With the server stopped, the splash shows the retry dialog
 * and opens no screen. Pressing retry once the server is back starts the menu activity and reaches
 * Home.
 */
package com.selberel

import android.app.AlertDialog
import com.selberel.application.SpheraApplication
import com.selberel.ui.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun splashLoadsRadioInfoAndMenuThenOpensHome() {
        val activity = AppTestSupport.launchApp()
        AppTestSupport.awaitHome(activity)
        assertTrue(SpheraApplication.infoRadioWrapper.id > 0)
        assertEquals(8, SpheraApplication.spheraMenu.size)
    }

    @Test
    fun withTheServerDownTheRetryDialogRestartsTheChainOnceItIsUp() {
        val server = AppTestSupport.server
        val app = RuntimeEnvironment.getApplication()
        // The restart is in finally, so a failed wait does not leave the server down for later
        // tests; the dialog shown while it was down stays on screen.
        server.stop()
        try {
            Robolectric.buildActivity(SplashActivity::class.java).setup()
            AppTestSupport.waitFor("retry dialog") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        } finally {
            server.restart()
        }
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(app.getString(R.string.retry_alert_ws_error_or_failure_title), shadowOf(dialog).title)
        assertEquals(app.getString(R.string.retry_alert_ws_error_or_failure_message), shadowOf(dialog).message)
        // Checked only after the dialog appears, so no menu was started by the failed chain.
        assertNull("no screen opens while the server is down", shadowOf(app).nextStartedActivity)

        val retry = dialog.getButton(AlertDialog.BUTTON_NEUTRAL)
        assertEquals(app.getString(R.string.retry_alert_ws_error_or_failure_button), retry.text.toString())
        retry.performClick()

        val menu = AppTestSupport.startMenu(AppTestSupport.awaitStartedMenu())
        AppTestSupport.awaitHome(menu)
    }
}

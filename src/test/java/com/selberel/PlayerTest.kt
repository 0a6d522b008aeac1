/*
 * Follows the live stream through each control that can pause, resume or close it. Robolectric
 * only records started services, so the test builds NotificationService with the foreground-start
 * intent the app sent. Each later button press is checked by the intent it records and then
 * delivered by hand with runService. A pause shows up as the ExoPlayer being released and a resume
 * as a new player being created, while the play and pause icons are followed on home and footer.
 * The close path ends with the service stopped and the shared player manager cleared.
 */
package com.selberel

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.google.android.exoplayer2.SimpleExoPlayer
import com.selberel.application.SpheraApplication
import com.selberel.constants.MainConstants
import com.selberel.service.NotificationService
import com.selberel.service.ServiceConstants
import com.selberel.ui.fragment.NotizieFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PlayerTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun noPlayer() {
        // Starts each test with no player manager left in the application.
        SpheraApplication.musicPlayerNotificationManager = null
    }

    @After
    fun releasePlayer() = AppTestSupport.releasePlayer()

    /**
     * Resource id the drawable was created from, compared against R.mipmap ids.
     */
    private fun icon(view: ImageView) = shadowOf(view.drawable).createdFromResId

    /** The system's part: the service gets the intent the app (or a notification button) sent. */
    private fun runService(service: NotificationService, intent: Intent) {
        // Delivers the intent directly, as the system would; 0 is the flags and 1 the start id.
        service.onStartCommand(intent, 0, 1)
        // The condition is always true; the call matters only for what waitFor does before it
        // checks the condition.
        AppTestSupport.waitFor("service command") { true }
    }

    private fun nextServiceIntent(action: String): Intent {
        val intent = shadowOf(app).nextStartedService
        // Each call takes the next recorded start, so the order of these checks must follow the
        // order of the clicks.
        assertEquals(action, intent?.action)
        return intent
    }

    @Test
    fun liveRadioPlaysPausesFromHomeNotificationAndFooterAndCloses() {
        val activity = AppTestSupport.launchApp()
        val home = AppTestSupport.awaitHome(activity)
        val footer = activity.binding.footerPlayer!!
        // Drops the service starts recorded during launch, so the first one read later is the one
        // the play click sends.
        shadowOf(app).clearStartedServices()

        home.binding.btnHomePlayer.performClick()
        AppTestSupport.waitFor("player ready") { activity.binding.loadingView!!.root.visibility == View.GONE }
        val player = SimpleExoPlayer.getLastCreated()
        // The player must be given the radio's streaming URL from infoRadioWrapper.
        assertEquals(SpheraApplication.infoRadioWrapper.url_streaming_audio, player.mediaSource.uri.toString())
        assertTrue(player.playWhenReady)
        assertEquals(R.mipmap.icon_pause_home, icon(home.binding.btnHomePlayer))
        assertEquals(R.mipmap.icon_pause_footer_player, icon(footer.btnPlayAndPause))

        // The player's notification, from the service the play started
        val start = nextServiceIntent(ServiceConstants.ACTION.STARTFOREGROUND_ACTION)
        val controller = Robolectric.buildService(NotificationService::class.java, start).create().startCommand(0, 1)
        val service = controller.get()
        val notificationManager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = shadowOf(notificationManager).getNotification(ServiceConstants.NOTIFICATION_ID.FOREGROUND_SERVICE)
        // The notification posted under FOREGROUND_SERVICE must be the one passed to
        // startForeground.
        assertEquals(notification, shadowOf(service).lastForegroundNotification)
        val notificationView = notification.contentView.apply(app, FrameLayout(app))

        // Its pause and play
        notificationView.findViewById<View>(R.id.statusBarImgBtnPlayPause).performClick()
        // Pause and resume both go out as PLAY_ACTION. Here it pauses, which releases the player.
        runService(service, nextServiceIntent(ServiceConstants.ACTION.PLAY_ACTION))
        assertTrue(player.isReleased)
        assertEquals(R.mipmap.icon_play_home, icon(home.binding.btnHomePlayer))
        assertEquals(R.mipmap.icon_play_footer_player, icon(footer.btnPlayAndPause))
        notificationView.findViewById<View>(R.id.statusBarImgBtnPlayPause).performClick()
        runService(service, nextServiceIntent(ServiceConstants.ACTION.PLAY_ACTION))
        val resumed = SimpleExoPlayer.getLastCreated()
        assertEquals(SpheraApplication.infoRadioWrapper.url_streaming_audio, resumed.mediaSource.uri.toString())
        assertTrue(resumed.playWhenReady)
        assertEquals(R.mipmap.icon_pause_home, icon(home.binding.btnHomePlayer))

        // Its close button asks the service to stop
        notificationView.findViewById<View>(R.id.statusBarImgBtnClose).performClick()
        // The intent is only checked, not delivered, so the footer steps below still have the
        // player running.
        val closeFromNotification = nextServiceIntent(ServiceConstants.ACTION.STOPFOREGROUND_ACTION)

        // On another screen the footer player shows and has the same controls
        assertEquals(View.GONE, footer.root.visibility)
        AppTestSupport.selectMenuEntry(activity, MainConstants.MENU_CODE_NEWS)
        AppTestSupport.waitFor("news") { AppTestSupport.currentFragment(activity) is NotizieFragment }
        assertTrue(activity.isFooterPlayerVisible())
        footer.btnPlayAndPause.performClick()
        assertTrue(resumed.isReleased)
        assertEquals(R.mipmap.icon_play_footer_player, icon(footer.btnPlayAndPause))
        footer.btnPlayAndPause.performClick()
        AppTestSupport.waitFor("player ready") { activity.binding.loadingView!!.root.visibility == View.GONE }
        val playing = SimpleExoPlayer.getLastCreated()
        assertTrue(playing.playWhenReady)
        assertEquals(R.mipmap.icon_pause_footer_player, icon(footer.btnPlayAndPause))

        // The footer's close stops the stream, hides the footer and ends the notification
        footer.btnClose.performClick()
        val closeFromFooter = nextServiceIntent(ServiceConstants.ACTION.STOPFOREGROUND_ACTION)
        // Both close buttons must target the same service component.
        assertEquals(closeFromNotification.component, closeFromFooter.component)
        runService(service, closeFromFooter)
        assertTrue(playing.isReleased)
        assertTrue("the player made ready on close goes with its manager", SimpleExoPlayer.getLastCreated().isReleased)
        assertFalse(activity.isFooterPlayerVisible())
        assertTrue(shadowOf(service).isForegroundStopped)
        assertTrue(shadowOf(service).isStoppedBySelf)
        // Waited for first and then asserted, so a clearing done by later queued work still
        // counts.
        AppTestSupport.waitFor("pending starts checked") { SpheraApplication.musicPlayerNotificationManager == null }
        assertNull(SpheraApplication.musicPlayerNotificationManager)
    }
}

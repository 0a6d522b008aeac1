/*
 * Robolectric test of the TV menu entry: with the radio playing, opening it must release the radio
 * player and leave no stream playing. The TV fragment must then play the streaming video URL in
 * its VideoView, toggle pause and play with its button, and open the full-screen activity on the
 * same URL. runStartedServices runs the NotificationService commands the app queued, which
 * Robolectric only records.
 */
package com.selberel

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.selberel.application.SpheraApplication
import com.selberel.constants.MainConstants
import com.selberel.service.NotificationService
import com.selberel.ui.activity.FullScreenLandscapeVideoActivity
import com.selberel.ui.activity.MenuActivity
import com.selberel.ui.fragment.CanaleTvFragment
import com.selberel.ui.fragment.HomeFragment
import com.selberel.utility.CentralizedMethods
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVideoView

@RunWith(RobolectricTestRunner::class)
class TvChannelTest {

    /**
     * Same clean-up as after a test, so a notification manager or player left in static fields by
     * an earlier test is stopped before this one starts.
     */
    @Before
    fun noRadio() = releaseRadio()

    @After
    fun releaseRadio() {
        SpheraApplication.musicPlayerNotificationManager?.let {
            it.stopMetadataManager()
            it.stopListeningSession()
            it.spheraPopUpControlManager?.stopPopUpTimer()
        }
        SpheraApplication.musicPlayerNotificationManager = null
        // The safe call covers a run in which no player has been created yet.
        SimpleExoPlayer.getLastCreated()?.release()
    }

    /** The host's part for the player's service: each command the app started is run by NotificationService. */
    private fun runStartedServices() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (true) {
            // Each recorded intent is taken off the queue, which gives null when empty; intents
            // for other services are dropped without running.
            val intent: Intent = app.nextStartedService ?: break
            if (intent.component?.className == NotificationService::class.java.name)
                // A fresh service is created for each intent and gets it as start id 1 with no
                // flags.
                Robolectric.buildService(NotificationService::class.java, intent).create().startCommand(0, 1)
        }
    }

    private fun openMenuEntry(activity: MenuActivity, code: String) {
        AppTestSupport.selectMenuEntry(activity, code)
        // Done once the new fragment is resumed and is no longer the home screen.
        AppTestSupport.waitFor(code) { AppTestSupport.currentFragment(activity)?.isResumed == true &&
            AppTestSupport.currentFragment(activity)!!.javaClass != HomeFragment::class.java }
    }

    @Test
    fun tvChannelStopsTheRadioPlaysTheVideoStreamPausesResumesAndGoesFullScreen() {
        val activity = AppTestSupport.launchApp()
        AppTestSupport.awaitHome(activity).binding.btnHomePlayer.performClick()
        val radio = SimpleExoPlayer.getLastCreated()
        // The player reports READY only in a later posted callback, so the test waits instead of
        // checking at once.
        AppTestSupport.waitFor("radio playing") { radio.playWhenReady && radio.playbackState == Player.STATE_READY }
        runStartedServices()

        openMenuEntry(activity, MainConstants.MENU_CODE_TV)
        runStartedServices()
        assertTrue(radio.isReleased)
        assertFalse(CentralizedMethods.isStreamingPlaying())
        // The newest player, whether the released radio or one made later, must not be set to
        // play.
        assertFalse(SimpleExoPlayer.getLastCreated().playWhenReady)

        val tv = AppTestSupport.currentFragment(activity) as CanaleTvFragment
        val videoUrl = SpheraApplication.infoRadioWrapper.url_streaming_video
        val video = shadowOf(tv.binding.videoViewCanaleTv)
        assertEquals(videoUrl, video.videoURIString)
        assertEquals(ShadowVideoView.START, video.currentVideoState)
        assertEquals(activity.getString(R.string.pauseStreaming), tv.binding.btnCanaleTv.text.toString())
        // The button's word, in the radio's secondary colour over a see-through fill, must stand out from the screen.
        assertNotEquals((tv.binding.root.background as ColorDrawable).color, tv.binding.btnCanaleTv.currentTextColor)

        // Each click toggles the video: START becomes PAUSE with the play label, then back to
        // START with the pause label.
        tv.binding.btnCanaleTv.performClick()
        assertEquals(ShadowVideoView.PAUSE, video.currentVideoState)
        assertEquals(activity.getString(R.string.playStreaming), tv.binding.btnCanaleTv.text.toString())
        tv.binding.btnCanaleTv.performClick()
        assertEquals(ShadowVideoView.START, video.currentVideoState)
        assertEquals(activity.getString(R.string.pauseStreaming), tv.binding.btnCanaleTv.text.toString())

        tv.binding.ivExpandVideo.performClick()
        val fullScreenIntent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(FullScreenLandscapeVideoActivity::class.java.name, fullScreenIntent.component!!.className)
        // The started activity is only recorded, so the test builds it from that intent and runs
        // it through setup to show its video.
        val fullScreen = Robolectric.buildActivity(FullScreenLandscapeVideoActivity::class.java, fullScreenIntent).setup().get()
        val fullVideo = shadowOf(fullScreen.binding.videoViewCanaleTv)
        assertEquals(videoUrl, fullVideo.videoURIString)
        assertEquals(ShadowVideoView.START, fullVideo.currentVideoState)
    }
}

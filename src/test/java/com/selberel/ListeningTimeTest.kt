/*
 * Tracks how a logged-in user's listening time reaches the server and the saved login. Each play
 * and stop of the Home player closes a session, whose minutes are added to user.total_time. A
 * session that cannot be sent is kept in prefLastListeningSession and sent at the next play. An
 * idle timeout asks for confirmation by dialog or by notification, and switching to a podcast
 * sends the radio session before the episode starts. Session length is simulated by moving
 * SpheraApplication.listeningSession.startTime back. Before each test, application-wide player
 * state is cleared and the server's "radio" data is copied; @After releases the player and
 * restores that data.
 */
package com.selberel

import android.app.AlertDialog
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.view.View
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.gson.JsonElement
import com.selberel.application.SpheraApplication
import com.selberel.constants.MainConstants
import com.selberel.manager.LoginCallbackInterface
import com.selberel.manager.SpheraLoginManager
import com.selberel.retrofit.model.LoginResponse
import com.selberel.service.NotificationService
import com.selberel.ui.activity.MenuActivity
import com.selberel.ui.activity.SplashActivity
import com.selberel.ui.adapter.PuntatePodcastRecyclerAdapter
import com.selberel.ui.fragment.HomeFragment
import com.selberel.ui.fragment.PodcastFragment
import com.selberel.ui.fragment.PuntatePodcastFragment
import com.selberel.utility.SharedPrefsUtility
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class ListeningTimeTest {

    /**
     * Getters, so the current application and server data are read at each use.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val data get() = AppTestSupport.server.data()
    private lateinit var savedRadio: Map<String, JsonElement>

    @Before
    fun noPlayer() {
        SpheraApplication.musicPlayerNotificationManager = null
        SpheraApplication.isAppInBackground = false
        SpheraApplication.podcastEpisodePending = null
        savedRadio = AppTestSupport.copyServerData("radio")
    }

    @After
    fun releasePlayer() {
        AppTestSupport.releasePlayer()
        AppTestSupport.restoreServerData(savedRadio)
    }

    private fun logIn(email: String, password: String) {
        // Set by whichever callback runs: the LoginResponse on success, the message on error, the
        // Throwable on failure. The class check below turns an error or a failure into a failed
        // test that shows its type.
        var answer: Any? = null
        SpheraLoginManager(object : LoginCallbackInterface {
            override fun onLoginSuccess(loginResponse: LoginResponse) { answer = loginResponse }
            override fun onLoginError(errorCode: Int, errorMessage: String) { answer = errorMessage }
            override fun onLoginFailure(throwable: Throwable) { answer = throwable }
        }).doLogin(RuntimeEnvironment.getApplication(), false, email, password, false, null)
        AppTestSupport.waitFor("login") { answer != null }
        assertEquals(LoginResponse::class.java, answer!!.javaClass)
    }

    /**
     * Reads total_time from the saved login; it throws if nothing is saved.
     */
    private fun savedTotal() = SharedPrefsUtility.prefLoginWrapper!!.loginResponse!!.success.user.total_time

    /** The session running now began [minutes] ago. */
    private fun listenedFor(minutes: Int) {
        // Moves the start back by minutes × 60_000 ms, so 3 makes the session 180_000 ms older.
        // The Long literal keeps the multiplication in Long.
        SpheraApplication.listeningSession.startTime -= minutes * 60_000L
    }

    @Test
    fun eachSessionOfALoggedUserIsAddedUpAndAFailedSendIsKeptForLater() {
        AppTestSupport.createActiveAccount("anna.ascolti@example.com", "segreta1", "Anna", "Rossi")
        logIn("anna.ascolti@example.com", "segreta1")
        // A new account starts with no listening time.
        assertEquals(0L, savedTotal())
        val activity = AppTestSupport.launchApp()
        val play = AppTestSupport.awaitHome(activity).binding.btnHomePlayer

        // The first press starts a session and the second stops it; stopping sends the 3 minutes,
        // which are added asynchronously, so the test waits.
        play.performClick()
        listenedFor(3)
        play.performClick()
        AppTestSupport.waitFor("first session added up") { savedTotal() == 3L }

        play.performClick()
        listenedFor(2)
        play.performClick()
        // 3 + 2 = 5.
        AppTestSupport.waitFor("second session added up") { savedTotal() == 5L }

        // The session could not be sent (the saved login is no longer valid): it is kept
        val saved = SharedPrefsUtility.prefLoginWrapper!!
        // Only the token is replaced and the user is kept, so the server refuses the next send
        // while the saved login still exists.
        SharedPrefsUtility.prefLoginWrapper = saved.copy(loginResponse = LoginResponse(LoginResponse.Success("scaduto", saved.loginResponse!!.success.user)))
        play.performClick()
        listenedFor(4)
        play.performClick()
        // The refused 4-minute session is kept, and the total stays at 5.
        AppTestSupport.waitFor("session kept") { SharedPrefsUtility.prefLastListeningSession?.timePeriodInMinutes == 4 }
        assertEquals(5L, savedTotal())

        // Logged in again, the next play sends it first
        logIn("anna.ascolti@example.com", "segreta1")
        play.performClick()
        // The new login brings a valid token, and the next play sends the kept 4 minutes first: 5
        // + 4 = 9.
        AppTestSupport.waitFor("kept session added up") { savedTotal() == 9L }
        // After it is sent, the kept session still exists but with 0 minutes, so it is not added
        // twice.
        assertEquals(0, SharedPrefsUtility.prefLastListeningSession!!.timePeriodInMinutes)
    }

    /** As AppTestSupport.launchApp, keeping the MenuActivity's controller to send the app to the background. */
    private fun launchKeepingController(): ActivityController<MenuActivity> {
        // AppTestSupport.server is read before the splash runs; its value is not used.
        AppTestSupport.server
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // The intent the splash started is used to build MenuActivity, keeping its controller so
        // the test can later pause and stop it.
        val controller = Robolectric.buildActivity(MenuActivity::class.java, AppTestSupport.awaitStartedMenu()).setup()
        AppTestSupport.awaitHome(controller.get())
        return controller
    }

    private fun confirmationNotifications(): List<Notification> {
        val notificationManager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Filtered by title, so only confirmation notifications count and other notifications,
        // such as the player's, are ignored.
        return shadowOf(notificationManager).allNotifications.filter {
            it.extras.getString(Notification.EXTRA_TITLE) == app.getString(R.string.pop_up_conferma_ascolto_title)
        }
    }

    /** The dialog's button, whose listener the dialog runs from the main looper. */
    private fun confirm(dialog: AlertDialog) {
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun newConfirmationDialog(previous: AlertDialog?): AlertDialog {
        var dialog: AlertDialog? = null
        AppTestSupport.waitFor("confirmation dialog") {
            dialog = ShadowAlertDialog.getLatestAlertDialog()
            // The wait ends only on a dialog that differs from the previous one and is showing,
            // since the latest dialog may still be the old one.
            dialog != null && dialog !== previous && dialog!!.isShowing
        }
        assertEquals(app.getString(R.string.pop_up_conferma_ascolto_title), shadowOf(dialog).title.toString())
        return dialog!!
    }

    @Test
    fun idleListenerIsAskedToConfirmByDialogOrNotificationAndListeningTimeStopsUntilConfirmed() {
        synchronized(data) {
            // The confirmation is turned on and idle_time is set to 0, so it becomes due without
            // waiting.
            data.getAsJsonObject("radio").addProperty("popup_listen_radio", 1)
            data.getAsJsonObject("radio").addProperty("idle_time", 0)
        }
        AppTestSupport.createActiveAccount("marco.conferma@example.com", "segreta2", "Anna", "Rossi")
        logIn("marco.conferma@example.com", "segreta2")
        val controller = launchKeepingController()
        val home = AppTestSupport.currentFragment(controller.get()) as HomeFragment

        // In the foreground, once idle_time has passed: a dialog, and the session so far is sent
        home.binding.btnHomePlayer.performClick()
        listenedFor(7)
        val dialog = newConfirmationDialog(null)
        // The 7 minutes so far are sent when the session expires.
        AppTestSupport.waitFor("session sent at expiry") { savedTotal() == 7L }
        assertTrue(SpheraApplication.musicPlayerNotificationManager!!.playPause)

        // Confirmed: a new session counts until the next expiry
        confirm(dialog)
        listenedFor(2)
        val next = newConfirmationDialog(dialog)
        // 7 + 2 = 9.
        AppTestSupport.waitFor("confirmed session sent") { savedTotal() == 9L }

        // In the background: a notification instead, whose tap confirms
        confirm(next)
        listenedFor(3)
        // Pausing and stopping through the kept controller sends the app to the background.
        controller.pause().stop()
        AppTestSupport.waitFor("confirmation notification") { confirmationNotifications().size == 1 }
        // 9 + 3 = 12.
        AppTestSupport.waitFor("background session sent") { savedTotal() == 12L }
        // No new dialog was shown in the background; the latest is still the confirmed one.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() === next)
        // Sending the content intent stands in for the tap, and the idle runs what it posts on the
        // main looper.
        confirmationNotifications().single().contentIntent.send()
        shadowOf(Looper.getMainLooper()).idle()
        listenedFor(1)
        AppTestSupport.waitFor("next confirmation notification") { confirmationNotifications().size == 2 }
        // 12 + 1 = 13, after the second notification.
        AppTestSupport.waitFor("session after the notification sent") { savedTotal() == 13L }
    }

    @Test
    fun switchingFromTheRadioToAPodcastSendsTheSessionThenStartsTheEpisode() {
        AppTestSupport.createActiveAccount("luca.podcast@example.com", "segreta3", "Anna", "Rossi")
        logIn("luca.podcast@example.com", "segreta3")
        val activity = launchKeepingController().get()
        (AppTestSupport.currentFragment(activity) as HomeFragment).binding.btnHomePlayer.performClick()
        // Six minutes of radio are running when the podcast is chosen.
        listenedFor(6)

        AppTestSupport.selectMenuEntry(activity, MainConstants.MENU_CODE_PODCAST)
        AppTestSupport.waitFor("podcast categories") { (AppTestSupport.currentFragment(activity) as? PodcastFragment)?.binding?.rvPodcast?.adapter != null }
        val categories = (AppTestSupport.currentFragment(activity) as PodcastFragment).binding.rvPodcast
        // Measuring and laying out gives the list view holders, so the category at position 1 can
        // be pressed.
        categories.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        categories.layout(0, 0, 1080, categories.measuredHeight)
        categories.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        AppTestSupport.waitFor("episodes") { (AppTestSupport.currentFragment(activity) as? PuntatePodcastFragment)?.binding?.rvPuntatePodcast?.adapter != null }
        val episodes = (AppTestSupport.currentFragment(activity) as PuntatePodcastFragment).binding.rvPuntatePodcast
        // The first audio episode in the adapter's list; indexOf then gives its position to press.
        val audio = (episodes.adapter as PuntatePodcastRecyclerAdapter).puntatePodcastList.first { it.type_podcast == MainConstants.PODCAST_TYPE_AUDIO }
        episodes.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        episodes.layout(0, 0, 1080, episodes.measuredHeight)
        episodes.findViewHolderForAdapterPosition((episodes.adapter as PuntatePodcastRecyclerAdapter).puntatePodcastList.indexOf(audio))!!.itemView.performClick()

        // The system's part: NotificationService gets the close the app asked for
        AppTestSupport.serviceClosesThePlayer()

        // The radio session's 6 minutes are sent before the episode takes over.
        AppTestSupport.waitFor("radio session sent") { savedTotal() == 6L }
        // The last ExoPlayer created must be playing the chosen episode's URL.
        AppTestSupport.waitFor("episode started") { SimpleExoPlayer.getLastCreated().mediaSource.uri.toString() == audio.url_podcast }
        assertTrue(SimpleExoPlayer.getLastCreated().playWhenReady)
        assertEquals(audio.title, activity.binding.footerPlayer!!.tvSongTitle.text.toString())
    }
}

package com.selberel

import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.selberel.application.SpheraApplication
import com.selberel.constants.MainConstants
import com.selberel.model.LoginWrapper
import com.selberel.retrofit.model.LoginResponse
import com.selberel.service.NotificationService
import com.selberel.service.ServiceConstants
import com.selberel.ui.activity.MenuActivity
import com.selberel.ui.activity.SplashActivity
import com.selberel.ui.fragment.HomeFragment
import com.selberel.ui.fragment.LoginFragment
import com.selberel.ui.fragment.RegistrationFragment
import com.selberel.utility.SharedPrefsUtility
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import stub.server.RadioStubServer
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.time.Duration
import java.util.Base64

/**
 * Shared by the tests: the radio's stub server, started once per class loader, with the app's API
 * setting pointed at it before RetrofitManager is first read; and the steps several tests take the same way.
 */
object AppTestSupport {

    /**
     * Each helper that drives the app touches this first, so the API setting is in place before
     * RetrofitManager is read.
     */
    val server: RadioStubServer by lazy {
        // Retrofit answers on Android's main thread only when it finds itself on Dalvik, as on a device.
        System.setProperty("java.vm.name", "Dalvik")
        // Port 0 takes any free port, and baseUrl() gives the one that was bound.
        RadioStubServer.start(0).also { System.setProperty("sphera.api.domain", it.baseUrl()) }
    }

    /** Runs the main looper until [condition] holds: the app's calls answer on other threads. */
    fun waitFor(what: String, timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            // Idles first so callbacks posted by background threads run before the check.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            // The condition is checked before the deadline, so one that holds at the last moment
            // still passes.
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /**
     * The host's part of a start: SplashActivity runs its chain against the stub server, and the
     * MenuActivity it asks for is then created with the Intent it sent.
     */
    fun launchApp(): MenuActivity {
        // Starts the stub server before SplashActivity reads the API setting.
        server
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // Robolectric only records startActivity, so the test creates MenuActivity itself from the
        // recorded Intent.
        return startMenu(awaitStartedMenu())
    }

    fun startMenu(intent: android.content.Intent): MenuActivity {
        val activity = Robolectric.buildActivity(MenuActivity::class.java, intent).setup().get()
        // Runs whatever onCreate and onResume posted.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    fun currentFragment(activity: MenuActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer)

    /** Opens the menu entry with [code] as a tap on its row does. */
    fun selectMenuEntry(activity: MenuActivity, code: String) {
        // first() throws if no menu entry has that code.
        activity.doOnMenuItemSelected(SpheraApplication.spheraMenu.first { it.code_menu == code })
    }

    /** Waits until [activity] shows Home, and returns it. */
    fun awaitHome(activity: MenuActivity): HomeFragment {
        waitFor("home") { currentFragment(activity) is HomeFragment }
        return currentFragment(activity) as HomeFragment
    }

    /**
     * Opens a screen with [open] and leaves it by Back at once, before the answer to its call ([call], e.g.
     * "GET thematics", or its start) arrives, as a user may; runs the main looper until that answer has come,
     * and returns the left screen.
     */
    fun openAndLeave(activity: MenuActivity, call: String, open: () -> Unit): Fragment {
        // Counted before opening, so only a new call counts: with 2 earlier "GET thematics" calls,
        // it waits for the 3rd.
        val calls = server.calls().count { it.startsWith(call) }
        open()
        activity.supportFragmentManager.executePendingTransactions()
        val screen = currentFragment(activity)!!
        activity.onBackPressed()
        activity.supportFragmentManager.executePendingTransactions()
        // A null context shows the screen is detached before its answer comes back.
        assertNull("the left screen is detached", screen.context)
        waitFor(call) { server.calls().count { it.startsWith(call) } > calls }
        // The server has seen the call, but its answer may still be on its way to the app, so the
        // looper runs 500 ms more.
        val answered = System.currentTimeMillis() + 500
        waitFor("the answer to $call") { System.currentTimeMillis() > answered }
        return screen
    }

    // --- started activities and dialogs ---

    /** Waits for the next activity the app starts, which must be MenuActivity, and returns its Intent. */
    fun awaitStartedMenu(): Intent {
        var intent: Intent? = null
        waitFor("MenuActivity to be started") {
            // nextStartedActivity removes what it returns, so every Intent checked here is gone
            // for later calls.
            intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            intent != null
        }
        // Fails if the first activity started was anything other than MenuActivity.
        assertEquals(MenuActivity::class.java.name, intent!!.component!!.className)
        return intent!!
    }

    /** Forgets the activities started so far, so the next one looked at is a later one. */
    fun drainStartedActivities() {
        // Pops until the queue is empty.
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) Unit
    }

    /** Waits until the latest alert dialog is showing and [accept]ed (e.g. not an earlier one), and returns it. */
    fun awaitAlert(accept: (AlertDialog) -> Boolean = { true }): AlertDialog {
        waitFor("an alert") {
            // isShowing leaves out an earlier dialog that is dismissed but still the latest.
            ShadowAlertDialog.getLatestAlertDialog()?.let { it.isShowing && accept(it) } == true
        }
        return ShadowAlertDialog.getLatestAlertDialog()
    }

    // --- the side menu ---

    /** The side menu's list, measured and laid out so its rows are views. */
    fun layOutMenu(activity: MenuActivity): RecyclerView {
        val menu = activity.binding.rvMenu
        // Measured unspecified, then laid out at 1080 x 2000, so the list creates its rows. Before
        // that getChildAt(0) is null.
        menu.measure(0, 0); menu.layout(0, 0, 1080, 2000)
        return menu
    }

    /** The menu's header row (login or the logged user's name). */
    fun menuHeaderRow(activity: MenuActivity): View = layOutMenu(activity).getChildAt(0)

    fun headerText(activity: MenuActivity): String =
        menuHeaderRow(activity).findViewById<TextView>(R.id.tvUserNameSurname).text.toString()

    fun clickMenuHeader(activity: MenuActivity) {
        menuHeaderRow(activity).findViewById<View>(R.id.rlHeaderRoot).performClick()
    }

    /** The not-logged menu header opens the login screen, as a new user reaches it. */
    fun openLogin(activity: MenuActivity): LoginFragment {
        clickMenuHeader(activity)
        waitFor("login screen") { currentFragment(activity) is LoginFragment }
        // Drops activity starts left from earlier steps.
        drainStartedActivities()
        return currentFragment(activity) as LoginFragment
    }

    /** The login screen, then its Register button. */
    fun openRegistration(activity: MenuActivity): RegistrationFragment {
        openLogin(activity).binding.btnRegistrati.performClick()
        waitFor("registration form") { currentFragment(activity) is RegistrationFragment }
        return currentFragment(activity) as RegistrationFragment
    }

    // --- statics that outlive a test ---

    /** No saved login, no email carried over from a registration and no player: a new user's start. */
    fun resetLoginAndPlayer() {
        server
        // These statics outlive a test in the same class loader.
        SharedPrefsUtility.prefLoginWrapper = null
        SpheraApplication.emailFromRegistration = ""
        SpheraApplication.musicPlayerNotificationManager = null
    }

    /** Stops what a player left running (metadata polling, pop-up timer, the stream) and forgets it. */
    fun releasePlayer() {
        SpheraApplication.musicPlayerNotificationManager?.run {
            // Polling and the pop-up timer stop before the stream closes, so neither runs against
            // a closed player.
            stopMetadataManager(false)
            spheraPopUpControlManager?.stopPopUpTimer()
            doOnCloseClick(true)
        }
        // Cleared even when no player was running.
        SpheraApplication.musicPlayerNotificationManager = null
    }

    /** The player plays [url] and the footer player shows [title] over [author]. */
    fun assertPlaysInFooter(activity: MenuActivity, url: String, title: String, author: String) {
        val player = SimpleExoPlayer.getLastCreated()
        assertEquals(url, player.mediaSource.uri.toString())
        assertTrue(player.playWhenReady)
        assertTrue(activity.isFooterPlayerVisible())
        val footer = activity.binding.footerPlayer!!
        assertEquals(listOf(title, author), listOf(footer.tvSongTitle.text.toString(), footer.tvSongAuthor.text.toString()))
    }

    // --- the player's service ---

    /** The system's part: the next service command the app sent with [action] is run by NotificationService. */
    fun runStartedNotificationService(action: String) {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Services started with other actions are consumed and skipped.
        var intent: Intent? = app.nextStartedService
        while (intent != null && intent.action != action) intent = app.nextStartedService
        assertNotNull("a started service with $action", intent)
        // Runs onStartCommand with flags 0 and start id 1.
        Robolectric.buildService(NotificationService::class.java, intent).create().startCommand(0, 1)
    }

    /** The system's part when the app asks NotificationService to close the player. */
    fun serviceClosesThePlayer() {
        runStartedNotificationService(ServiceConstants.ACTION.STOPFOREGROUND_ACTION)
        // The pending start follows the close after 200 ms
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
    }

    // --- the stub server's data ---

    /** Deep copies of the server's data under [keys], for [restoreServerData] once a test has changed them. */
    fun copyServerData(vararg keys: String): Map<String, JsonElement> =
        synchronized(server.data()) { keys.associate { it to server.data().get(it).deepCopy() } }

    /**
     * add() replaces the value under each key with its copy.
     */
    fun restoreServerData(copies: Map<String, JsonElement>) {
        // Locks on the same data object as copyServerData.
        synchronized(server.data()) { copies.forEach { (key, value) -> server.data().add(key, value) } }
    }

    /** The radio's on-air metadata polled every second; returns copies of the data this and [setSongOnAir] change. */
    fun pollMetadataEverySecond(): Map<String, JsonElement> {
        val copies = copyServerData("radio", "on_air")
        // With a 1 second refresh, polling shows up well inside waitFor's 10 s default.
        synchronized(server.data()) { server.data().getAsJsonObject("radio").addProperty("metadata_refresh_time_sec", 1) }
        return copies
    }

    /** What the stub's on-air metadata URL answers from now on. */
    fun setSongOnAir(artist: String, title: String, coverUrl: String) {
        val song = JsonObject()
        song.addProperty("trackId", 1)
        song.addProperty("artistName", artist)
        song.addProperty("trackName", title)
        song.addProperty("artworkUrl1000", coverUrl)
        val songs = JsonArray()
        songs.add(song)
        // Replaces the whole song list, so only this song is on air.
        synchronized(server.data()) { server.data().getAsJsonObject("on_air").add("songs", songs) }
    }

    // --- accounts over HTTP on the stub server ---

    /** A form POST to the server's API with the app's Code header; the answer's code and body (error body too). */
    fun postToApi(endpoint: String, form: String, bearerToken: String? = null): Pair<Int, String> {
        val connection = URL(server.baseUrl() + "/api/v1/" + endpoint).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Code", "test")
        if (bearerToken != null) connection.setRequestProperty("Authorization", "Bearer $bearerToken")
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        connection.outputStream.use { it.write(form.toByteArray()) }
        // HttpURLConnection throws on inputStream for codes from 400 up, so their body is read
        // from errorStream.
        val stream = if (connection.responseCode < 400) connection.inputStream else connection.errorStream
        return connection.responseCode to stream.use { String(it.readBytes()) }
    }

    /** The mails the server "sent" to [email], oldest first. */
    fun mailsTo(email: String): List<JsonObject> =
        Gson().fromJson(URL(server.baseUrl() + "/mail?to=" + URLEncoder.encode(email, "UTF-8")).readText(), JsonObject::class.java)
            .getAsJsonArray("mail").map { it.asJsonObject }

    /** Opens a mailed activation link, as the user's browser would. */
    fun openActivationLink(link: String) {
        val connection = URL(link).openConnection() as HttpURLConnection
        assertEquals(200, connection.responseCode)
        // Reads the body so the request completes.
        connection.inputStream.use { it.readBytes() }
    }

    /** Registers an account as the app's form sends it (base64 JSON); it stays inactive until its link is opened. */
    fun registerAccount(email: String, password: String, name: String, surname: String,
                        gender: String = MainConstants.GENDER_WOMAN, birthday: Int = 19900515) {
        val request = JsonObject().apply {
            addProperty("name", name); addProperty("surname", surname); addProperty("email", email)
            addProperty("facebook_id", -1); addProperty("postal_code", "20100"); addProperty("password", password)
            addProperty("gender", gender); addProperty("birthday", birthday); addProperty("phone_number", "")
        }
        // The JSON is base64-encoded and then URL-encoded, because base64 may hold '+', '/' and
        // '='. A bare '+' would arrive as a space.
        val data = Base64.getEncoder().encodeToString(request.toString().toByteArray())
        // A new account answers 201.
        assertEquals(201, postToApi("register", "data=" + URLEncoder.encode(data, "UTF-8")).first)
    }

    /** A registered account, activated by the link it was mailed. */
    fun createActiveAccount(email: String, password: String, name: String, surname: String,
                            gender: String = MainConstants.GENDER_WOMAN, birthday: Int = 19900515) {
        registerAccount(email, password, name, surname, gender, birthday)
        // The last mail is the newest, in case the address has been mailed before.
        openActivationLink(mailsTo(email).last().get("link").asString)
    }

    /** Logs an active account in over HTTP and saves the answer as the app saves a login; returns the answer. */
    fun logInAndSaveAsTheAppDoes(email: String, password: String): LoginResponse {
        val (code, body) = postToApi("login", "email=" + URLEncoder.encode(email, "UTF-8") + "&password=" + password)
        // The body serves as the message, so a failed login shows what the server answered.
        assertEquals(body, 200, code)
        val response = Gson().fromJson(body, LoginResponse::class.java)
        // The saved answer makes the app start as a logged user.
        SharedPrefsUtility.prefLoginWrapper = LoginWrapper(email, password, false, null, response)
        return response
    }
}

package com.selberel

import android.app.AlertDialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.selberel.application.SpheraApplication
import com.selberel.constants.MainConstants
import com.selberel.model.LoginWrapper
import com.selberel.retrofit.model.LoginResponse
import com.selberel.ui.activity.MenuActivity
import com.selberel.ui.fragment.HomeFragment
import com.selberel.utility.SharedPrefsUtility
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.Base64

@RunWith(RobolectricTestRunner::class)
class ContestTest {

    private val server get() = AppTestSupport.server
    private val contestTitle = "Vinci due biglietti per il concerto"

    @Before
    fun setUp() {
        AppTestSupport.server
        SharedPrefsUtility.prefLoginWrapper = null
        SpheraApplication.musicPlayerNotificationManager = null
    }

    @Test
    fun aLoggedUserJoinsAContestInSessionOnce() {
        logIn("concorso.${System.nanoTime()}@example.com", "segreta1")
        val activity = AppTestSupport.launchApp()

        contestButton(activity).performClick()
        val joined = awaitAlert()
        assertEquals(activity.getString(R.string.alert_partecipa_concorso_title), shadowOf(joined).title.toString())
        // The contest's own content is the message of a first participation.
        assertEquals("Grazie! La tua partecipazione al concorso è stata registrata.", shadowOf(joined).message.toString())
        assertEquals(View.GONE, activity.binding.loadingView!!.loadingRoot.visibility)
        assertEquals(1, server.calls().count { it == "POST user/contests" })
        joined.getButton(AlertDialog.BUTTON_NEUTRAL).performClick()

        // A second try in the same session gets the server's information instead.
        contestButton(activity).performClick()
        val again = awaitAlert { it !== joined }
        assertEquals("Hai già partecipato a questa sessione del concorso", shadowOf(again).message.toString())
    }

    @Test
    fun aUserNotLoggedInIsToldToLogInAndNothingIsSent() {
        val activity = AppTestSupport.launchApp()
        val calls = server.calls().size

        contestButton(activity).performClick()
        val alert = awaitAlert()
        assertEquals(activity.getString(R.string.alert_partecipa_concorso_no_login_message), shadowOf(alert).message.toString())
        assertEquals(View.GONE, activity.binding.loadingView!!.loadingRoot.visibility)
        assertFalse(server.calls().drop(calls).contains("POST user/contests"))
    }

    // --- helpers ---

    /** The button of the contest's row in Home, laid out as the screen shows it. */
    private fun contestButton(activity: MenuActivity): View {
        AppTestSupport.waitFor("home contents") {
            (AppTestSupport.currentFragment(activity) as? HomeFragment)?.homeContentsRecyclerAdapter != null
        }
        val rows = (AppTestSupport.currentFragment(activity) as HomeFragment).binding.rvHomeContents
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1080, 20000)
        val title = descendants(rows).filterIsInstance<TextView>().first { it.id == R.id.tvContestTitle && it.text.toString() == contestTitle }
        return generateSequence(title.parent as View) { it.parent as? View }.mapNotNull { it.findViewById<View>(R.id.btnContest) }.first()
    }

    private fun descendants(view: View): Sequence<View> = sequenceOf(view) +
        ((view as? ViewGroup)?.let { group -> (0 until group.childCount).asSequence().flatMap { descendants(group.getChildAt(it)) } } ?: emptySequence())

    private fun awaitAlert(accept: (AlertDialog) -> Boolean = { true }): AlertDialog {
        AppTestSupport.waitFor("an alert") {
            ShadowAlertDialog.getLatestAlertDialog()?.let { it.isShowing && accept(it) } == true
        }
        return ShadowAlertDialog.getLatestAlertDialog()
    }

    /** A registered, activated user, logged in and saved as the app saves it. */
    private fun logIn(email: String, password: String) {
        val request = JsonObject().apply {
            addProperty("name", "Marco"); addProperty("surname", "Galli"); addProperty("email", email)
            addProperty("facebook_id", -1); addProperty("postal_code", "20100"); addProperty("password", password)
            addProperty("gender", MainConstants.GENDER_MAN); addProperty("birthday", 19850101); addProperty("phone_number", "")
        }
        post("register", "data=" + URLEncoder.encode(Base64.getEncoder().encodeToString(request.toString().toByteArray()), "UTF-8"))
        val mails = Gson().fromJson(URL(server.baseUrl() + "/mail?to=" + URLEncoder.encode(email, "UTF-8")).readText(), JsonObject::class.java)
        URL(mails.getAsJsonArray("mail").last().asJsonObject.get("link").asString).readText()
        val response = Gson().fromJson(post("login", "email=" + URLEncoder.encode(email, "UTF-8") + "&password=" + password), LoginResponse::class.java)
        SharedPrefsUtility.prefLoginWrapper = LoginWrapper(email, password, false, null, response)
    }

    private fun post(endpoint: String, form: String): String {
        val connection = URL(server.baseUrl() + "/api/v1/" + endpoint).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Code", "test")
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        connection.outputStream.use { it.write(form.toByteArray()) }
        return connection.inputStream.use { String(it.readBytes()) }
    }

}

package com.selberel

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.selberel.application.SpheraApplication
import com.selberel.constants.MainConstants
import com.selberel.ui.activity.MenuActivity
import com.selberel.ui.fragment.HomeFragment
import com.selberel.ui.fragment.LoginFragment
import com.selberel.utility.SharedPrefsUtility
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.Base64

@RunWith(RobolectricTestRunner::class)
class LoginTest {

    private val server get() = AppTestSupport.server

    @Before
    fun setUp() {
        AppTestSupport.server
        SharedPrefsUtility.prefLoginWrapper = null
        SpheraApplication.emailFromRegistration = ""
        SpheraApplication.musicPlayerNotificationManager = null
    }

    @Test
    fun rightCredentialsLogInAreSavedOpenHomeAndLogInAgainAtTheNextStart() {
        val email = newEmail()
        createActiveAccount(email, "segreta1", "Giulia", "Bianchi")

        val login = openLogin(AppTestSupport.launchApp())
        login.binding.etEmail.setText(email)
        login.binding.etPassword.setText("segreta1")
        login.binding.btnAccedi.performClick()

        val home = awaitStartedMenu()
        assertEquals(MainConstants.MENU_CODE_HOME, home.getStringExtra(MainConstants.EXTRA_MENU_ITEM_ID_TO_GO))
        val saved = SharedPrefsUtility.prefLoginWrapper!!
        assertEquals(email, saved.username)
        assertEquals("segreta1", saved.password)
        assertTrue(saved.loginResponse!!.success.token.isNotEmpty())
        val menu = AppTestSupport.startMenu(home)
        assertTrue(AppTestSupport.currentFragment(menu) is HomeFragment)
        assertEquals("Giulia Bianchi", headerText(menu))

        // Next start: the splash logs in with the saved credentials by itself.
        val loginsBefore = server.calls().count { it == "POST login" }
        val again = AppTestSupport.launchApp()
        assertEquals(loginsBefore + 1, server.calls().count { it == "POST login" })
        assertEquals("Giulia Bianchi", headerText(again))
    }

    @Test
    fun wrongPasswordShowsTheServerMessageAndAMalformedEmailIsRejectedWithoutCallingTheServer() {
        val email = newEmail()
        createActiveAccount(email, "segreta1", "Paolo", "Verdi")
        val activity = AppTestSupport.launchApp()
        val login = openLogin(activity)

        login.binding.etEmail.setText(email)
        login.binding.etPassword.setText("sbagliata")
        login.binding.btnAccedi.performClick()
        val alert = awaitAlert()
        assertEquals("Email o password non corretti", shadowOf(alert).message.toString())
        assertEquals(View.GONE, activity.binding.loadingView!!.loadingRoot.visibility)
        assertNull(SharedPrefsUtility.prefLoginWrapper)
        alert.getButton(AlertDialog.BUTTON_NEUTRAL).performClick()

        val calls = server.calls().size
        login.binding.etEmail.setText("paolo.verdi@")
        login.binding.etPassword.setText("segreta1")
        login.binding.btnAccedi.performClick()
        val invalid = awaitAlert { it !== alert }
        assertEquals(activity.getString(R.string.toast_error_credenziali_non_valide), shadowOf(invalid).message.toString())
        assertEquals(calls, server.calls().size)
    }

    @Test
    fun anAccountNotYetActivatedIsOfferedANewCodeByEmail() {
        val email = newEmail()
        register(email, "segreta1", "Anna", "Neri")
        val login = openLogin(AppTestSupport.launchApp())

        login.binding.etEmail.setText(email)
        login.binding.etPassword.setText("segreta1")
        login.binding.btnAccedi.performClick()
        val offer = awaitAlert()
        assertEquals(login.getString(R.string.login_alert_user_not_activated_message), shadowOf(offer).message.toString())

        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val sent = awaitAlert { it !== offer }
        assertEquals(login.getString(R.string.login_alert_new_code_sent_message), shadowOf(sent).message.toString())
        assertTrue(server.calls().contains("POST user/newcode"))
        // The new link of the second mail activates the account: the same login now gets in.
        assertEquals(2, mails(email).size)
        open(mails(email).last().get("link").asString)
        login.binding.btnAccedi.performClick()
        assertEquals(MainConstants.MENU_CODE_HOME, awaitStartedMenu().getStringExtra(MainConstants.EXTRA_MENU_ITEM_ID_TO_GO))
    }

    @Test
    fun theResetPasswordDialogSendsItsEmailAndSaysSo() {
        val email = newEmail()
        createActiveAccount(email, "segreta1", "Luca", "Rossi")
        val login = openLogin(AppTestSupport.launchApp())

        login.binding.tvPasswordDimenticata.performClick()
        val dialog = awaitAlert()
        assertEquals(login.getString(R.string.alert_reset_password_title), shadowOf(dialog).title.toString())
        val field = dialog.findViewById<EditText>(R.id.etEmail)

        field.setText("luca.rossi")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals(login.getString(R.string.alert_reset_password_email_not_valid), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)

        field.setText(email)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val done = awaitAlert { it !== dialog }
        assertFalse(dialog.isShowing)
        assertEquals(login.getString(R.string.login_alert_reset_password_sent_message), shadowOf(done).message.toString())
        assertEquals("Reimposta la password", mails(email).last().get("subject").asString)
    }

    // --- helpers ---

    /** The not-logged menu header opens the login screen, as a new user reaches it. */
    private fun openLogin(activity: MenuActivity): LoginFragment {
        val menu = activity.binding.rvMenu
        menu.measure(0, 0); menu.layout(0, 0, 1080, 2000)
        menu.getChildAt(0).findViewById<View>(R.id.rlHeaderRoot).performClick()
        AppTestSupport.waitFor("login screen") { AppTestSupport.currentFragment(activity) is LoginFragment }
        drainStartedActivities()
        return AppTestSupport.currentFragment(activity) as LoginFragment
    }

    private fun headerText(activity: MenuActivity): String {
        val menu = activity.binding.rvMenu
        menu.measure(0, 0); menu.layout(0, 0, 1080, 2000)
        return menu.getChildAt(0).findViewById<TextView>(R.id.tvUserNameSurname).text.toString()
    }

    private fun awaitStartedMenu(): Intent {
        var intent: Intent? = null
        AppTestSupport.waitFor("MenuActivity to be started") {
            intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            intent != null
        }
        assertEquals(MenuActivity::class.java.name, intent!!.component!!.className)
        return intent!!
    }

    private fun drainStartedActivities() {
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) Unit
    }

    private fun awaitAlert(accept: (AlertDialog) -> Boolean = { true }): AlertDialog {
        AppTestSupport.waitFor("an alert") {
            ShadowAlertDialog.getLatestAlertDialog()?.let { it.isShowing && accept(it) } == true
        }
        return ShadowAlertDialog.getLatestAlertDialog()
    }

    private fun newEmail() = "utente.${System.nanoTime()}@example.com"

    private fun register(email: String, password: String, name: String, surname: String) {
        val request = JsonObject().apply {
            addProperty("name", name); addProperty("surname", surname); addProperty("email", email)
            addProperty("facebook_id", -1); addProperty("postal_code", "20100"); addProperty("password", password)
            addProperty("gender", MainConstants.GENDER_WOMAN); addProperty("birthday", 19900515); addProperty("phone_number", "")
        }
        val data = Base64.getEncoder().encodeToString(request.toString().toByteArray())
        assertEquals(201, post("register", "data=" + URLEncoder.encode(data, "UTF-8")).first)
    }

    private fun createActiveAccount(email: String, password: String, name: String, surname: String) {
        register(email, password, name, surname)
        open(mails(email).last().get("link").asString)
    }

    private fun mails(email: String): List<JsonObject> =
        Gson().fromJson(open(server.baseUrl() + "/mail?to=" + URLEncoder.encode(email, "UTF-8")), JsonObject::class.java)
            .getAsJsonArray("mail").map { it.asJsonObject }

    private fun open(url: String): String = URL(url).openStream().use { String(it.readBytes()) }

    private fun post(endpoint: String, form: String): Pair<Int, String> {
        val connection = URL(server.baseUrl() + "/api/v1/" + endpoint).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Code", "test")
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        connection.outputStream.use { it.write(form.toByteArray()) }
        val stream = if (connection.responseCode < 400) connection.inputStream else connection.errorStream
        return connection.responseCode to stream.use { String(it.readBytes()) }
    }

}

/*
 * Checks the email login screen against the test server. Right credentials save the login and open
 * Home, and the next launch logs in again by itself. A wrong password shows the server's message,
 * and a malformed address is refused before any request. An account not yet active is offered a
 * new code, and the second mail's link activates it. The reset-password dialog checks its address
 * and sends a mail. Each test uses its own address from newEmail and starts from
 * resetLoginAndPlayer. Alerts are awaited with AppTestSupport.awaitAlert, passing the previous
 * dialog to skip it.
 */
package com.selberel

import android.app.AlertDialog
import android.view.View
import android.widget.EditText
import com.selberel.constants.MainConstants
import com.selberel.ui.fragment.HomeFragment
import com.selberel.utility.SharedPrefsUtility
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginTest {

    /**
     * A getter, so the current AppTestSupport.server is read at each use.
     */
    private val server get() = AppTestSupport.server

    @Before
    fun setUp() = AppTestSupport.resetLoginAndPlayer()

    @Test
    fun rightCredentialsLogInAreSavedOpenHomeAndLogInAgainAtTheNextStart() {
        val email = newEmail()
        AppTestSupport.createActiveAccount(email, "segreta1", "Giulia", "Bianchi")

        val login = AppTestSupport.openLogin(AppTestSupport.launchApp())
        login.binding.etEmail.setText(email)
        login.binding.etPassword.setText("segreta1")
        login.binding.btnAccedi.performClick()

        // A successful login starts MenuActivity, and awaitStartedMenu returns the intent it was
        // started with.
        val home = AppTestSupport.awaitStartedMenu()
        assertEquals(MainConstants.MENU_CODE_HOME, home.getStringExtra(MainConstants.EXTRA_MENU_ITEM_ID_TO_GO))
        val saved = SharedPrefsUtility.prefLoginWrapper!!
        assertEquals(email, saved.username)
        // The password is saved as typed, because the splash logs in with it again at the next
        // start.
        assertEquals("segreta1", saved.password)
        assertTrue(saved.loginResponse!!.success.token.isNotEmpty())
        // startMenu builds the activity from that intent, which shows Home with the account's name
        // and surname in the header.
        val menu = AppTestSupport.startMenu(home)
        assertTrue(AppTestSupport.currentFragment(menu) is HomeFragment)
        assertEquals("Giulia Bianchi", AppTestSupport.headerText(menu))

        // Next start: the splash logs in with the saved credentials by itself.
        val loginsBefore = server.calls().count { it == "POST login" }
        val again = AppTestSupport.launchApp()
        assertEquals(loginsBefore + 1, server.calls().count { it == "POST login" })
        assertEquals("Giulia Bianchi", AppTestSupport.headerText(again))
    }

    @Test
    fun wrongPasswordShowsTheServerMessageAndAMalformedEmailIsRejectedWithoutCallingTheServer() {
        val email = newEmail()
        AppTestSupport.createActiveAccount(email, "segreta1", "Paolo", "Verdi")
        val activity = AppTestSupport.launchApp()
        val login = AppTestSupport.openLogin(activity)

        login.binding.etEmail.setText(email)
        login.binding.etPassword.setText("sbagliata")
        login.binding.btnAccedi.performClick()
        val alert = AppTestSupport.awaitAlert()
        assertEquals("Email o password non corretti", shadowOf(alert).message.toString())
        assertEquals(View.GONE, activity.binding.loadingView!!.loadingRoot.visibility)
        // A refused login leaves nothing saved.
        assertNull(SharedPrefsUtility.prefLoginWrapper)
        alert.getButton(AlertDialog.BUTTON_NEUTRAL).performClick()

        // Counted here so the check below proves that the malformed address sent no request.
        val calls = server.calls().size
        // An address with nothing after the @ is rejected on the device.
        login.binding.etEmail.setText("paolo.verdi@")
        login.binding.etPassword.setText("segreta1")
        login.binding.btnAccedi.performClick()
        val invalid = AppTestSupport.awaitAlert { it !== alert }
        assertEquals(activity.getString(R.string.toast_error_credenziali_non_valide), shadowOf(invalid).message.toString())
        assertEquals(calls, server.calls().size)
    }

    @Test
    fun anAccountNotYetActivatedIsOfferedANewCodeByEmail() {
        val email = newEmail()
        // registerAccount leaves the account not yet active, unlike createActiveAccount.
        AppTestSupport.registerAccount(email, "segreta1", "Anna", "Neri")
        val login = AppTestSupport.openLogin(AppTestSupport.launchApp())

        login.binding.etEmail.setText(email)
        login.binding.etPassword.setText("segreta1")
        login.binding.btnAccedi.performClick()
        val offer = AppTestSupport.awaitAlert()
        assertEquals(login.getString(R.string.login_alert_user_not_activated_message), shadowOf(offer).message.toString())

        // The positive button asks the server for a new code.
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val sent = AppTestSupport.awaitAlert { it !== offer }
        assertEquals(login.getString(R.string.login_alert_new_code_sent_message), shadowOf(sent).message.toString())
        assertTrue(server.calls().contains("POST user/newcode"))
        // The new link of the second mail activates the account: the same login now gets in.
        assertEquals(2, AppTestSupport.mailsTo(email).size)
        AppTestSupport.openActivationLink(AppTestSupport.mailsTo(email).last().get("link").asString)
        // The fields still hold the same credentials, so the same press now logs in.
        login.binding.btnAccedi.performClick()
        assertEquals(MainConstants.MENU_CODE_HOME, AppTestSupport.awaitStartedMenu().getStringExtra(MainConstants.EXTRA_MENU_ITEM_ID_TO_GO))
    }

    @Test
    fun theResetPasswordDialogSendsItsEmailAndSaysSo() {
        val email = newEmail()
        AppTestSupport.createActiveAccount(email, "segreta1", "Luca", "Rossi")
        val login = AppTestSupport.openLogin(AppTestSupport.launchApp())

        login.binding.tvPasswordDimenticata.performClick()
        val dialog = AppTestSupport.awaitAlert()
        assertEquals(login.getString(R.string.alert_reset_password_title), shadowOf(dialog).title.toString())
        val field = dialog.findViewById<EditText>(R.id.etEmail)

        // With no @ the address is refused by a toast, and the dialog stays open.
        field.setText("luca.rossi")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals(login.getString(R.string.alert_reset_password_email_not_valid), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)

        field.setText(email)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // A valid address closes the dialog and is followed by a confirmation alert and a mail to
        // that address.
        val done = AppTestSupport.awaitAlert { it !== dialog }
        assertFalse(dialog.isShowing)
        assertEquals(login.getString(R.string.login_alert_reset_password_sent_message), shadowOf(done).message.toString())
        assertEquals("Reimposta la password", AppTestSupport.mailsTo(email).last().get("subject").asString)
    }

    // --- helpers ---

    private fun newEmail() = "utente.${System.nanoTime()}@example.com"

}

/*
 * Drives the registration form against the test server. One test presses Register with one fault
 * at a time: empty fields, mismatched emails, mismatched passwords, a four-digit CAP, then the
 * personal-data box unticked. For each fault it checks the alert message and that the loading view
 * is hidden, and at the end that the server's call count is unchanged. The other test fills a
 * valid form with a fresh email and expects the completed screen and one activation mail. Back
 * must lead to login with that email filled in, and after the activation link a login must
 * succeed. The stored user must match what was typed. Each test starts logged out with no player.
 */
package com.selberel

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import com.selberel.constants.MainConstants
import com.selberel.ui.fragment.LoginFragment
import com.selberel.ui.fragment.RegistrationCompletedFragment
import com.selberel.ui.fragment.RegistrationFragment
import com.selberel.utility.SharedPrefsUtility
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class RegistrationTest {

    private val server get() = AppTestSupport.server

    @Before
    fun setUp() = AppTestSupport.resetLoginAndPlayer()

    @Test
    fun eachCheckOfTheFormShowsItsMessageAndCallsNothing() {
        val activity = AppTestSupport.launchApp()
        val form = AppTestSupport.openRegistration(activity)
        val calls = server.calls().size

        // Presses Register and waits for an alert other than the one already shown, so an alert
        // left from the previous check cannot pass. The alert is closed with its neutral button
        // before the next check.
        fun expect(message: Int) {
            val previous = ShadowAlertDialog.getLatestAlertDialog()
            form.binding.btnRegisterNow.performClick()
            val alert = AppTestSupport.awaitAlert { it !== previous }
            assertEquals(activity.getString(message), shadowOf(alert).message.toString())
            assertEquals(View.GONE, activity.binding.loadingView!!.loadingRoot.visibility)
            alert.getButton(AlertDialog.BUTTON_NEUTRAL).performClick()
        }

        expect(R.string.toast_error_registration_incomplete_fields)
        // From here each step fixes the previous fault and adds the next one, so each press has
        // exactly one rule broken.
        fill(form, "mario.rossi@example.com")
        form.binding.etEmailRepeat.setText("mario.rosi@example.com")
        expect(R.string.toast_error_registration_incorrect_email)
        form.binding.etEmailRepeat.setText("mario.rossi@example.com")
        form.binding.etPasswordRepeat.setText("segreta2")
        expect(R.string.toast_error_registration_incorrect_password)
        form.binding.etPasswordRepeat.setText("segreta1")
        form.binding.etCap.setText("2010")
        expect(R.string.toast_error_registration_incorrect_cap)
        form.binding.etCap.setText("20100")
        form.binding.cbDatiPersonali.isChecked = false
        expect(R.string.toast_error_registration_personal_data)

        assertEquals(calls, server.calls().size)
    }

    @Test
    fun aCompleteFormRegistersShowsTheCompletedScreenAndTheNewAccountLogsInOnceActivated() {
        // nanoTime makes the address differ on every run, so this run registers an email not used
        // by an earlier one.
        val email = "reg.${System.nanoTime()}@example.com"
        val activity = AppTestSupport.launchApp()
        val form = AppTestSupport.openRegistration(activity)
        fill(form, email)
        form.binding.btnRegisterNow.performClick()

        AppTestSupport.waitFor("registration completed") { AppTestSupport.currentFragment(activity) is RegistrationCompletedFragment }
        assertEquals(View.GONE, activity.binding.loadingView!!.loadingRoot.visibility)
        val mail = AppTestSupport.mailsTo(email).single()
        assertEquals("Attiva il tuo account", mail.get("subject").asString)

        // Back on the completed screen restarts the menu on the login screen, the new email filled in.
        AppTestSupport.drainStartedActivities()
        activity.onBackPressed()
        val toLogin = AppTestSupport.awaitStartedMenu()
        assertEquals(MainConstants.ID_LOGIN, toLogin.getStringExtra(MainConstants.EXTRA_MENU_ITEM_ID_TO_GO))
        val loginActivity = AppTestSupport.startMenu(toLogin)
        val login = AppTestSupport.currentFragment(loginActivity) as LoginFragment
        assertEquals(email, login.binding.etEmail.text.toString())

        AppTestSupport.openActivationLink(mail.get("link").asString)
        login.binding.etPassword.setText("segreta1")
        login.binding.btnAccedi.performClick()
        assertEquals(MainConstants.MENU_CODE_HOME, AppTestSupport.awaitStartedMenu().getStringExtra(MainConstants.EXTRA_MENU_ITEM_ID_TO_GO))
        // What the form sent (base64 JSON) is what the server keeps for the account.
        val user = SharedPrefsUtility.prefLoginWrapper!!.loginResponse!!.success.user
        // The birth date picked in fill, 7 March 1992, comes back as the integer 19920307 in
        // year-month-day order; the gender is the one chosen with the Maschio row.
        assertEquals(listOf("Mario", "Rossi", "20100", MainConstants.GENDER_MAN, 19920307, "3331234567"),
            listOf(user.name, user.surname, user.postal_code, user.gender, user.birthday, user.phone_number))
    }

    // --- helpers ---

    private fun fill(form: RegistrationFragment, email: String) {
        form.binding.etName.setText("Mario")
        form.binding.etSurname.setText("Rossi")
        form.binding.layDataNascita.performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePickerDialog months count from 0, so 2 is March, and the label then reads
        // 07/03/1992.
        picker.updateDate(1992, 2, 7)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppTestSupport.waitFor("the picked date") { form.binding.tvDataNascita.text.isNotEmpty() }
        assertEquals("07/03/1992", form.binding.tvDataNascita.text.toString())
        form.binding.layMaschio.performClick()
        form.binding.etEmail.setText(email)
        form.binding.etEmailRepeat.setText(email)
        form.binding.etPassword.setText("segreta1")
        form.binding.etPasswordRepeat.setText("segreta1")
        form.binding.etCap.setText("20100")
        form.binding.etTelefono.setText("3331234567")
        // The box starts unticked and is ticked last, so the first test reaches the personal-data
        // alert only by unticking it again.
        assertFalse(form.binding.cbDatiPersonali.isChecked)
        form.binding.cbDatiPersonali.isChecked = true
    }

}

/*
 * Checks Facebook sign-in from the conditions screen. The Facebook result is delivered with
 * callOnActivityResult under LoginManager.REQUEST_CODE, carrying the profile as intent extras. The
 * app then must call "POST login/fb", save the login as a Facebook one and open Home; a later
 * launch must log in through Facebook again. The second test checks the other paths: an unticked
 * personal-data box only alerts, and a cancelled result only hides the loading view. Both tests
 * reach the conditions screen through openFacebookConditions, going from the login screen.
 */
package com.selberel

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.view.View
import com.facebook.login.LoginManager
import com.selberel.constants.MainConstants
import com.selberel.ui.activity.MenuActivity
import com.selberel.ui.fragment.FacebookLoginConditionsFragment
import com.selberel.utility.SharedPrefsUtility
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class FacebookLoginTest {

    /**
     * A getter, so the current AppTestSupport.server is read at each use.
     */
    private val server get() = AppTestSupport.server

    @Before
    fun setUp() = AppTestSupport.resetLoginAndPlayer()

    @Test
    fun theTickedBoxSignsInWithFacebookAndTheServerAccountOpensHomeLoggedIn() {
        val activity = AppTestSupport.launchApp()
        val conditions = openFacebookConditions(activity)
        conditions.binding.cbDatiPersonali.isChecked = true
        conditions.binding.btnAccedi.performClick()
        // The loading view appears as soon as sign-in starts, before any result comes back.
        assertEquals(View.VISIBLE, activity.binding.loadingView!!.loadingRoot.visibility)
        // The sign-in must have been started from this activity, because the result below is
        // delivered to it.
        assertSame(activity, LoginManager.getInstance().pendingActivity)

        // nanoTime's decimal string gives each run a new Facebook id and address. Being all
        // digits, it can also be compared with facebook_id through toLong below.
        val fbId = System.nanoTime().toString()
        val email = "fb.$fbId@example.com"
        shadowOf(activity).callOnActivityResult(LoginManager.REQUEST_CODE, Activity.RESULT_OK, Intent()
            .putExtra("access_token", "token-$fbId").putExtra("id", fbId).putExtra("first_name", "Sara")
            .putExtra("last_name", "Gialli").putExtra("email", email).putExtra("gender", "female")
            .putExtra("birthday", "07/03/1992"))

        val home = AppTestSupport.awaitStartedMenu()
        assertEquals(MainConstants.MENU_CODE_HOME, home.getStringExtra(MainConstants.EXTRA_MENU_ITEM_ID_TO_GO))
        assertTrue(server.calls().contains("POST login/fb"))
        val saved = SharedPrefsUtility.prefLoginWrapper!!
        assertTrue(saved.isLoggedWithFacebook)
        assertEquals(email, saved.username)
        val user = saved.loginResponse!!.success.user
        // The extra "female" must be saved as MainConstants.GENDER_WOMAN, and is_active 1 means
        // the account is usable at once. Comparing whole lists shows every field when one differs.
        assertEquals(listOf(fbId.toLong(), "Sara", "Gialli", email, MainConstants.GENDER_WOMAN, 1),
            listOf(user.facebook_id, user.name, user.surname, user.email, user.gender, user.is_active))
        assertEquals("Sara Gialli", AppTestSupport.headerText(AppTestSupport.startMenu(home)))

        // Next start: the splash logs in with Facebook again, finding the same account.
        val before = server.calls().count { it == "POST login/fb" }
        assertEquals("Sara Gialli", AppTestSupport.headerText(AppTestSupport.launchApp()))
        assertEquals(before + 1, server.calls().count { it == "POST login/fb" })
    }

    @Test
    fun anUntickedBoxOnlyAlertsAndACancelledSignInOnlyHidesTheLoadingView() {
        val activity = AppTestSupport.launchApp()
        val conditions = openFacebookConditions(activity)

        // The checkbox is still unticked on the new fragment, so this press must be refused.
        conditions.binding.btnAccedi.performClick()
        val alert = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(activity.getString(R.string.fb_login_access_error), shadowOf(alert).message.toString())
        assertEquals(View.GONE, activity.binding.loadingView!!.loadingRoot.visibility)
        // Closes the alert before the second attempt.
        alert.getButton(AlertDialog.BUTTON_NEUTRAL).performClick()

        conditions.binding.cbDatiPersonali.isChecked = true
        conditions.binding.btnAccedi.performClick()
        // Counted after the press and before the result, so the check below proves that a
        // cancelled result sends nothing.
        val calls = server.calls().size
        shadowOf(activity).callOnActivityResult(LoginManager.REQUEST_CODE, Activity.RESULT_CANCELED, Intent())
        // The hide can come after the result is handled, so the test waits instead of checking at
        // once.
        AppTestSupport.waitFor("loading view hidden") { activity.binding.loadingView!!.loadingRoot.visibility == View.GONE }
        assertSame(conditions, AppTestSupport.currentFragment(activity))
        // No activity was started since the helper drained the started-activity record, so the
        // cancel did not open Home.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        assertEquals(calls, server.calls().size)
        assertNull(SharedPrefsUtility.prefLoginWrapper)
    }

    // --- helpers ---

    /** Home, the not-logged menu header to login, then its Facebook button. */
    private fun openFacebookConditions(activity: MenuActivity): FacebookLoginConditionsFragment {
        AppTestSupport.openLogin(activity).binding.btnFacebookLogin.performClick()
        AppTestSupport.waitFor("Facebook conditions") { AppTestSupport.currentFragment(activity) is FacebookLoginConditionsFragment }
        // Empties the record of started activities, so later nextStartedActivity checks see only
        // starts made after reaching this screen.
        AppTestSupport.drainStartedActivities()
        return AppTestSupport.currentFragment(activity) as FacebookLoginConditionsFragment
    }

}

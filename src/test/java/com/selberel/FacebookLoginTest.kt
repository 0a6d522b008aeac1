package com.selberel

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.view.View
import com.facebook.login.LoginManager
import com.selberel.application.SpheraApplication
import com.selberel.constants.MainConstants
import com.selberel.ui.activity.MenuActivity
import com.selberel.ui.fragment.FacebookLoginConditionsFragment
import com.selberel.ui.fragment.LoginFragment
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

    private val server get() = AppTestSupport.server

    @Before
    fun setUp() {
        AppTestSupport.server
        SharedPrefsUtility.prefLoginWrapper = null
        SpheraApplication.musicPlayerNotificationManager = null
    }

    @Test
    fun theTickedBoxSignsInWithFacebookAndTheServerAccountOpensHomeLoggedIn() {
        val activity = AppTestSupport.launchApp()
        val conditions = openFacebookConditions(activity)
        conditions.binding.cbDatiPersonali.isChecked = true
        conditions.binding.btnAccedi.performClick()
        assertEquals(View.VISIBLE, activity.binding.loadingView!!.loadingRoot.visibility)
        assertSame(activity, LoginManager.getInstance().pendingActivity)

        val fbId = System.nanoTime().toString()
        val email = "fb.$fbId@example.com"
        shadowOf(activity).callOnActivityResult(LoginManager.REQUEST_CODE, Activity.RESULT_OK, Intent()
            .putExtra("access_token", "token-$fbId").putExtra("id", fbId).putExtra("first_name", "Sara")
            .putExtra("last_name", "Gialli").putExtra("email", email).putExtra("gender", "female")
            .putExtra("birthday", "07/03/1992"))

        val home = awaitStartedMenu()
        assertEquals(MainConstants.MENU_CODE_HOME, home.getStringExtra(MainConstants.EXTRA_MENU_ITEM_ID_TO_GO))
        assertTrue(server.calls().contains("POST login/fb"))
        val saved = SharedPrefsUtility.prefLoginWrapper!!
        assertTrue(saved.isLoggedWithFacebook)
        assertEquals(email, saved.username)
        val user = saved.loginResponse!!.success.user
        assertEquals(listOf(fbId.toLong(), "Sara", "Gialli", email, MainConstants.GENDER_WOMAN, 1),
            listOf(user.facebook_id, user.name, user.surname, user.email, user.gender, user.is_active))
        assertEquals("Sara Gialli", headerText(AppTestSupport.startMenu(home)))

        // Next start: the splash logs in with Facebook again, finding the same account.
        val before = server.calls().count { it == "POST login/fb" }
        assertEquals("Sara Gialli", headerText(AppTestSupport.launchApp()))
        assertEquals(before + 1, server.calls().count { it == "POST login/fb" })
    }

    @Test
    fun anUntickedBoxOnlyAlertsAndACancelledSignInOnlyHidesTheLoadingView() {
        val activity = AppTestSupport.launchApp()
        val conditions = openFacebookConditions(activity)

        conditions.binding.btnAccedi.performClick()
        val alert = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(activity.getString(R.string.fb_login_access_error), shadowOf(alert).message.toString())
        assertEquals(View.GONE, activity.binding.loadingView!!.loadingRoot.visibility)
        alert.getButton(AlertDialog.BUTTON_NEUTRAL).performClick()

        conditions.binding.cbDatiPersonali.isChecked = true
        conditions.binding.btnAccedi.performClick()
        val calls = server.calls().size
        shadowOf(activity).callOnActivityResult(LoginManager.REQUEST_CODE, Activity.RESULT_CANCELED, Intent())
        AppTestSupport.waitFor("loading view hidden") { activity.binding.loadingView!!.loadingRoot.visibility == View.GONE }
        assertSame(conditions, AppTestSupport.currentFragment(activity))
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        assertEquals(calls, server.calls().size)
        assertNull(SharedPrefsUtility.prefLoginWrapper)
    }

    // --- helpers ---

    /** Home, the not-logged menu header to login, then its Facebook button. */
    private fun openFacebookConditions(activity: MenuActivity): FacebookLoginConditionsFragment {
        val menu = activity.binding.rvMenu
        menu.measure(0, 0); menu.layout(0, 0, 1080, 2000)
        menu.getChildAt(0).findViewById<View>(R.id.rlHeaderRoot).performClick()
        AppTestSupport.waitFor("login screen") { AppTestSupport.currentFragment(activity) is LoginFragment }
        (AppTestSupport.currentFragment(activity) as LoginFragment).binding.btnFacebookLogin.performClick()
        AppTestSupport.waitFor("Facebook conditions") { AppTestSupport.currentFragment(activity) is FacebookLoginConditionsFragment }
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) Unit
        return AppTestSupport.currentFragment(activity) as FacebookLoginConditionsFragment
    }

    private fun headerText(activity: MenuActivity): String {
        val menu = activity.binding.rvMenu
        menu.measure(0, 0); menu.layout(0, 0, 1080, 2000)
        return menu.getChildAt(0).findViewById<android.widget.TextView>(R.id.tvUserNameSurname).text.toString()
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

}

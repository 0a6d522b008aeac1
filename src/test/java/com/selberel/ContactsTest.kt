/*
 * Robolectric tests for the contacts screen and the WhatsApp menu entry, run against the stub
 * server through AppTestSupport. Each test launches the app, waits for Home, opens an entry and
 * checks the links it opens as ACTION_VIEW intents. It then swaps
 * SpheraApplication.infoRadioWrapper for a copy without a description or contact data and opens
 * the entry again. The swap keeps the server's radio info in keptRadio, and restoreRadioInfo puts
 * it back after the test, because the application's statics outlive a test.
 */
package com.selberel

import android.content.Intent
import android.view.View
import com.selberel.application.SpheraApplication
import com.selberel.constants.MainConstants
import com.selberel.model.InfoRadioWrapper
import com.selberel.ui.activity.MenuActivity
import com.selberel.ui.fragment.ContattiFragment
import com.selberel.ui.fragment.HomeFragment
import com.selberel.ui.fragment.WebViewFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ContactsTest {

    private var keptRadio: InfoRadioWrapper? = null

    @After
    fun restoreRadioInfo() {
        // Restores only when the test made the swap; otherwise keptRadio is null and nothing
        // changes.
        keptRadio?.let { SpheraApplication.infoRadioWrapper = it }
    }

    /** Radio info as the server gave it, then without description and contacts (kept for @After). */
    private fun radioWithoutContacts() {
        keptRadio = SpheraApplication.infoRadioWrapper
        // copy keeps every other field, so only these five fields are emptied.
        SpheraApplication.infoRadioWrapper = keptRadio!!.copy(description = "", url_link_facebook = "",
            url_link_twitter = "", url_link_website = "", mobile_number_whatsapp = "")
    }

    private fun openMenuEntry(activity: MenuActivity, code: String) {
        AppTestSupport.selectMenuEntry(activity, code)
        // Waits until the newest fragment is resumed, not only added, so the screen has finished
        // starting before it is checked or clicked.
        AppTestSupport.waitFor(code) { AppTestSupport.currentFragment(activity)?.isResumed == true }
    }

    private fun nextLinkOpened(): String {
        // Takes the oldest started activity not yet read, so each click must be matched by one
        // call here, or a later check would read an earlier link.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        return intent.dataString!!
    }

    @Test
    fun contactsShowTheDescriptionAndOpenEachContactAndHideTheMissingOnes() {
        val activity = AppTestSupport.launchApp()
        AppTestSupport.awaitHome(activity)
        val radio = SpheraApplication.infoRadioWrapper
        openMenuEntry(activity, MainConstants.MENU_CODE_CONTACTS)
        var contacts = (AppTestSupport.currentFragment(activity) as ContattiFragment).binding
        assertEquals(radio.description, contacts.tvDescr.text.toString())
        // With the server's data, all four contact buttons are visible.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE),
            listOf(contacts.btnWhatsapp, contacts.btnFacebook, contacts.btnTwitter, contacts.btnSitoWeb).map { it.visibility })

        contacts.btnWhatsapp.performClick()
        // The WhatsApp button builds its link from the phone number, while Facebook and Twitter
        // open the stored URLs as they are.
        assertEquals("https://api.whatsapp.com/send?phone=${radio.mobile_number_whatsapp}", nextLinkOpened())
        contacts.btnFacebook.performClick()
        assertEquals(radio.url_link_facebook, nextLinkOpened())
        contacts.btnTwitter.performClick()
        assertEquals(radio.url_link_twitter, nextLinkOpened())
        contacts.btnSitoWeb.performClick()
        // The web site opens inside the app in a WebViewFragment rather than through an intent, so
        // it is checked through the WebView's last loaded URL.
        AppTestSupport.waitFor("web site") { AppTestSupport.currentFragment(activity) is WebViewFragment }
        assertEquals(radio.url_link_website,
            shadowOf((AppTestSupport.currentFragment(activity) as WebViewFragment).binding.wvUrlContent).lastLoadedUrl)

        radioWithoutContacts()
        openMenuEntry(activity, MainConstants.MENU_CODE_CONTACTS)
        contacts = (AppTestSupport.currentFragment(activity) as ContattiFragment).binding
        // With the fields empty, the description and all four buttons are GONE, not just
        // invisible.
        assertEquals(listOf(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE),
            listOf(contacts.tvDescr, contacts.btnWhatsapp, contacts.btnFacebook, contacts.btnTwitter, contacts.btnSitoWeb).map { it.visibility })
    }

    @Test
    fun whatsappMenuEntryOpensTheRadioWhatsappLinkOrShowsTheInvalidContactToastThenReturns() {
        val activity = AppTestSupport.launchApp()
        AppTestSupport.awaitHome(activity)
        val number = SpheraApplication.infoRadioWrapper.mobile_number_whatsapp

        openMenuEntry(activity, MainConstants.MENU_CODE_WHATSAPP)
        // With a number, the entry opens the WhatsApp link, then the app returns to Home and the
        // activity is not finishing.
        assertEquals("https://api.whatsapp.com/send?phone=$number", nextLinkOpened())
        AppTestSupport.waitFor("back on home") { AppTestSupport.currentFragment(activity) is HomeFragment }
        assertFalse(activity.isFinishing)

        radioWithoutContacts()
        openMenuEntry(activity, MainConstants.MENU_CODE_WHATSAPP)
        // With an empty number, the entry shows the invalid-contact toast and returns to Home the
        // same way.
        assertEquals(activity.getString(R.string.toast_contact_link_or_info_not_valid), ShadowToast.getTextOfLatestToast())
        AppTestSupport.waitFor("back on home") { AppTestSupport.currentFragment(activity) is HomeFragment }
        assertFalse(activity.isFinishing)
    }
}

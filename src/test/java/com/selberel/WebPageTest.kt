/*
 * Robolectric test of the privacy and terms links in the registration conditions text. Each link
 * must open the web view fragment on the embedded-docs prefix joined with that link's string
 * resource. The test returns with back between the two links.
 */
package com.selberel

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import com.selberel.constants.MainConstants
import com.selberel.ui.activity.MenuActivity
import com.selberel.ui.fragment.RegistrationFragment
import com.selberel.ui.fragment.WebViewFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebPageTest {

    @Before
    fun setUp() = AppTestSupport.resetLoginAndPlayer()

    @Test
    fun thePrivacyAndTermsLinksOfTheConditionsTextOpenTheirDocumentsInTheAppWebView() {
        val activity = AppTestSupport.launchApp()
        val conditions = AppTestSupport.openRegistration(activity).binding.tvDatiPersonali

        // The privacy link must open the privacy document.
        tapLink(activity, conditions, activity.getString(R.string.dati_personali_part_2))
        assertEquals(MainConstants.GOOGLE_DOCS_EMBEDDED_URL_PREFIX + activity.getString(R.string.privacy_link), shownUrl(activity))

        activity.onBackPressed()
        AppTestSupport.waitFor("registration form again") { AppTestSupport.currentFragment(activity) is RegistrationFragment }
        // The text view is read again from the current fragment, because the one held in
        // conditions belonged to the screen shown before the web page.
        val again = (AppTestSupport.currentFragment(activity) as RegistrationFragment).binding.tvDatiPersonali
        tapLink(activity, again, activity.getString(R.string.dati_personali_part_4))
        assertEquals(MainConstants.GOOGLE_DOCS_EMBEDDED_URL_PREFIX + activity.getString(R.string.terms_and_conditions_link), shownUrl(activity))
    }

    // --- helpers ---

    /** Clicks the link span the app set on [linkText] of the conditions text. */
    private fun tapLink(activity: MenuActivity, textView: TextView, linkText: String) {
        val text = textView.text as Spanned
        val start = text.toString().indexOf(linkText)
        // The span is looked up over the link's first character; single() fails unless exactly one
        // clickable span covers it.
        val span = text.getSpans(start, start + 1, ClickableSpan::class.java).single()
        // The span must cover exactly the link text, no more and no less.
        assertEquals(linkText, text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString())
        span.onClick(textView)
        AppTestSupport.waitFor("web page") { AppTestSupport.currentFragment(activity) is WebViewFragment }
    }

    private fun shownUrl(activity: MenuActivity): String {
        val page = AppTestSupport.currentFragment(activity) as WebViewFragment
        // The binding is used only after the fragment has a view.
        AppTestSupport.waitFor("web view") { page.view != null }
        assertEquals(page.url, shadowOf(page.binding.wvUrlContent).lastLoadedUrl)
        return page.url!!
    }

}

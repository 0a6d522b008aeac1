/*
 * Runs the Home screen's contest row under Robolectric against the shared test server. Two cases
 * are checked: a logged-in user pressing the row's button, and a user with no login pressing it.
 * Each test starts from AppTestSupport.resetLoginAndPlayer and then launches the app.
 * contestButton waits for HomeFragment's adapter, lays out the list and finds the button that
 * belongs to the contest's title. Server traffic is checked by counting entries of server.calls(),
 * which are strings such as "POST user/contests".
 */
package com.selberel

import android.app.AlertDialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.selberel.constants.MainConstants
import com.selberel.ui.activity.MenuActivity
import com.selberel.ui.fragment.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ContestTest {

    /**
     * A getter, so each use reads AppTestSupport.server at that moment instead of keeping the
     * value from construction.
     */
    private val server get() = AppTestSupport.server
    /**
     * contestButton matches this text against tvContestTitle to pick the contest's row among all
     * the Home rows.
     */
    private val contestTitle = "Vinci due biglietti per il concerto"

    @Before
    fun setUp() = AppTestSupport.resetLoginAndPlayer()

    @Test
    fun aLoggedUserJoinsAContestInSessionOnce() {
        // nanoTime makes the address new on each run, so creating the account does not clash with
        // accounts that earlier tests left on the server.
        val email = "concorso.${System.nanoTime()}@example.com"
        AppTestSupport.createActiveAccount(email, "segreta1", "Marco", "Galli", MainConstants.GENDER_MAN, 19850101)
        AppTestSupport.logInAndSaveAsTheAppDoes(email, "segreta1")
        val activity = AppTestSupport.launchApp()

        contestButton(activity).performClick()
        val joined = AppTestSupport.awaitAlert()
        assertEquals(activity.getString(R.string.alert_partecipa_concorso_title), shadowOf(joined).title.toString())
        // The contest's own content is the message of a first participation.
        assertEquals("Grazie! La tua partecipazione al concorso è stata registrata.", shadowOf(joined).message.toString())
        // The loading view must be hidden again once the server's answer has turned into the
        // alert.
        assertEquals(View.GONE, activity.binding.loadingView!!.loadingRoot.visibility)
        // The test counts instead of calling contains, so a second request for the same single
        // press would also fail it.
        assertEquals(1, server.calls().count { it == "POST user/contests" })
        joined.getButton(AlertDialog.BUTTON_NEUTRAL).performClick()

        // A second try in the same session gets the server's information instead.
        contestButton(activity).performClick()
        // The predicate skips the first dialog, which can still be the latest one, so the wait
        // ends only when a new alert appears.
        val again = AppTestSupport.awaitAlert { it !== joined }
        assertEquals("Hai già partecipato a questa sessione del concorso", shadowOf(again).message.toString())
    }

    @Test
    fun aUserNotLoggedInIsToldToLogInAndNothingIsSent() {
        val activity = AppTestSupport.launchApp()
        // Calls made while launching are counted here and dropped below, so only the calls made
        // after the press are searched.
        val calls = server.calls().size

        contestButton(activity).performClick()
        val alert = AppTestSupport.awaitAlert()
        assertEquals(activity.getString(R.string.alert_partecipa_concorso_no_login_message), shadowOf(alert).message.toString())
        assertEquals(View.GONE, activity.binding.loadingView!!.loadingRoot.visibility)
        assertFalse(server.calls().drop(calls).contains("POST user/contests"))
    }

    // --- helpers ---

    /** The button of the contest's row in Home, laid out as the screen shows it. */
    private fun contestButton(activity: MenuActivity): View {
        // Home contents arrive asynchronously, so the row views cannot exist before the adapter is
        // set.
        AppTestSupport.waitFor("home contents") {
            (AppTestSupport.currentFragment(activity) as? HomeFragment)?.homeContentsRecyclerAdapter != null
        }
        val rows = (AppTestSupport.currentFragment(activity) as HomeFragment).binding.rvHomeContents
        // Without a measure and layout, RecyclerView has no child views. A fixed 1080 by 20000
        // size makes it bind enough rows for the contest row to exist.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1080, 20000)
        // first throws if no laid-out row shows contestTitle, so a missing contest fails here.
        val title = descendants(rows).filterIsInstance<TextView>().first { it.id == R.id.tvContestTitle && it.text.toString() == contestTitle }
        // Walks up from the title through its ancestors and calls findViewById for btnContest at
        // each one. The first hit is the nearest ancestor that holds a button, which is the button
        // of the same row.
        return generateSequence(title.parent as View) { it.parent as? View }.mapNotNull { it.findViewById<View>(R.id.btnContest) }.first()
    }

    /**
     * Lazy depth-first preorder: the view itself, then the descendants of each child in index
     * order; a view that is not a ViewGroup yields only itself.
     */
    private fun descendants(view: View): Sequence<View> = sequenceOf(view) +
        ((view as? ViewGroup)?.let { group -> (0 until group.childCount).asSequence().flatMap { descendants(group.getChildAt(it)) } } ?: emptySequence())

}

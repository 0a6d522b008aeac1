/*
 * Checks how HomeFragment turns the server's "home" data into rows of HomeContentsRecyclerAdapter.
 * It also covers the reload timer picking up new items, late error and failure callbacks reaching
 * a Home already left, and banner and feed items opening a WebViewFragment. Each test starts with
 * no reload timer and a copy of the server's "home" data. @After stops the timer, sets
 * CHECK_CONTEST_PERIOD_MILLIS back to 60_000 and restores that data, so one test's changes do not
 * reach the next. rows() writes the adapter's list as strings such as "DOUBLE 202+302", so a whole
 * layout compares in one assertion, and rowView lays out the list so view holders exist.
 */
package com.selberel

import android.os.Looper
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.google.gson.JsonElement
import com.selberel.application.SpheraApplication
import com.selberel.constants.MainConstants
import com.selberel.constants.MainConstants.Companion.HomeInfoItemType
import com.selberel.model.HomeContestItem
import com.selberel.ui.activity.MenuActivity
import com.selberel.ui.adapter.HomeContentsRecyclerAdapter
import com.selberel.ui.fragment.HomeFragment
import com.selberel.ui.fragment.WebViewFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.IOException
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeTest {

    /**
     * Read once when the test instance is built, unlike the getters in the other tests.
     */
    private val server = AppTestSupport.server
    private lateinit var keptHome: Map<String, JsonElement>

    @Before
    fun freshTimerAndKeptHome() {
        // The timer sits in an application-wide field, so one left by another test is stopped and
        // cleared, letting the app create a fresh one.
        SpheraApplication.reloadHomeUtility?.stopReloadLogic()
        SpheraApplication.reloadHomeUtility = null
        keptHome = AppTestSupport.copyServerData("home")
    }

    @After
    fun stopTimerAndRestoreHome() {
        SpheraApplication.reloadHomeUtility?.stopReloadLogic()
        SpheraApplication.reloadHomeUtility = null
        // Puts the one-minute period back, because reloadTimerShowsTheNewHomeItemsOfTheServer
        // shortens it to 300 ms.
        setCheckContestPeriod(60_000)
        AppTestSupport.restoreServerData(keptHome)
    }

    /**
     * The reload timer ticks every CHECK_CONTEST_PERIOD_MILLIS (a fixed minute) on a java.util.Timer, which runs on
     * real time; the test shortens that constant so ten ticks take a moment.
     */
    private fun setCheckContestPeriod(millis: Long) {
        MainConstants.CHECK_CONTEST_PERIOD_MILLIS // initialises MainConstants first, so its initialiser cannot overwrite the value
        val field = MainConstants::class.java.getDeclaredField("CHECK_CONTEST_PERIOD_MILLIS")
        // theUnsafe is a private static field, so it is read through reflection after making it
        // accessible.
        val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe
        // Writes the long straight into the static field's storage through its base and offset,
        // which works whether or not the field is final.
        unsafe.putLong(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field), millis)
    }

    private fun homeRows(activity: MenuActivity): RecyclerView = activity.findViewById(R.id.rvHomeContents)

    /** Each row as "TYPE id" or "TYPE id+id", from what the adapter got. */
    private fun rows(activity: MenuActivity): List<String> =
        ((homeRows(activity).adapter as? HomeContentsRecyclerAdapter)?.homeContentLineWrapperList ?: emptyList<Nothing>()).map {
            "${it.contestWrapperType} ${it.generalItem1.id}" + (it.generalItem2?.let { second -> "+${second.id}" } ?: "")
        }

    /**
     * The list is measured at most 20000 tall and laid out at its measured height, so every row up
     * to that height gets a view holder. findViewHolderForAdapterPosition returns null for a row
     * that was not laid out, and the !! then fails the test.
     */
    private fun rowView(activity: MenuActivity, position: Int): View {
        val list = homeRows(activity)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun openHome(): MenuActivity {
        val activity = AppTestSupport.launchApp()
        // The test waits for both conditions, because the fragment can be shown before its rows
        // arrive.
        AppTestSupport.waitFor("home contents") { AppTestSupport.currentFragment(activity) is HomeFragment && rows(activity).isNotEmpty() }
        return activity
    }

    @Test
    fun homeShowsBannersContestsInSessionAndFeedInMonoAndDoubleRows() {
        val activity = openHome()

        // Evidence then other; in each, banner, contest and feed by index; a span over one column takes a MONO row,
        // two single ones share a DOUBLE row. Contest 204 has no session running now, contest 202 its second one.
        assertEquals(listOf("MONO 101", "MONO 201", "DOUBLE 301", "MONO 102", "DOUBLE 202+302",
            "MONO 103", "DOUBLE 203+303", "DOUBLE 104+304"), rows(activity))
        // Flattens both items of every row and keys them by id, so an item's type can be looked up
        // whatever row it landed in.
        val items = (homeRows(activity).adapter as HomeContentsRecyclerAdapter).homeContentLineWrapperList
            .flatMap { listOfNotNull(it.generalItem1, it.generalItem2) }.associateBy { it.id }
        assertEquals(listOf(HomeInfoItemType.BANNER, HomeInfoItemType.CONTEST, HomeInfoItemType.FEED),
            listOf(101, 201, 301).map { items.getValue(it).homeInfoItemType })
        assertEquals(3, (items.getValue(202) as HomeContestItem).contestCurrentSession!!.id_session)

        // Position 0 is "MONO 101", the banner.
        val mono = rowView(activity, 0)
        assertEquals("Benvenuti su Radio Sfera", mono.findViewById<TextView>(R.id.tvContestTitle).text.toString())
        assertEquals("Scopri di più", mono.findViewById<TextView>(R.id.btnContest).text.toString())
        // Position 4 is "DOUBLE 202+302"; its first item goes in layContest1 and its second in
        // layContest2.
        val double = rowView(activity, 4)
        assertEquals(listOf("Concorso estate", "In diretta dallo studio"),
            listOf(R.id.layContest1, R.id.layContest2).map { double.findViewById<View>(it).findViewById<TextView>(R.id.tvContestTitle).text.toString() })
        // Position 2 is "DOUBLE 301", which has one item. Its empty half is INVISIBLE rather than
        // GONE, so it still takes its place in the layout.
        val lone = rowView(activity, 2)
        assertEquals(View.VISIBLE, lone.findViewById<View>(R.id.layContest1).visibility)
        assertEquals(View.INVISIBLE, lone.findViewById<View>(R.id.layContest2).visibility)
    }

    @Test
    fun reloadTimerShowsTheNewHomeItemsOfTheServer() {
        // At 300 ms per tick, the tenth tick comes about 3 seconds after the timer starts instead
        // of ten minutes.
        setCheckContestPeriod(300)
        val activity = openHome()
        // The edit is made while holding the data object's monitor, so code synchronizing on the
        // same object sees the array either before or after the new item.
        synchronized(server.data()) {
            val feed = server.data().getAsJsonObject("home").getAsJsonObject("other").getAsJsonArray("feed")
            // Copies the first feed item so the new one has every field of a real item, changing
            // only id and title; deepCopy leaves the original item untouched.
            feed.add(feed[0].deepCopy().asJsonObject.apply {
                addProperty("id", 305)
                addProperty("title", "Ospite a sorpresa stasera")
            })
        }
        // The timer starts at the next whole minute of the app's clock, then reloads from the server every tenth tick.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        // The earlier last row "DOUBLE 104+304" is full, so the new item 305 starts a row of its
        // own, shown as "DOUBLE 305" like 301.
        AppTestSupport.waitFor("the new item") { rows(activity).last() == "DOUBLE 305" }
        // The new item is in the last row, at position size - 1.
        val position = rows(activity).size - 1
        assertEquals("Ospite a sorpresa stasera",
            rowView(activity, position).findViewById<View>(R.id.layContest1).findViewById<TextView>(R.id.tvContestTitle).text.toString())
    }

    @Test
    fun anErrorOrAFailureReachingAHomeAlreadyLeftShowsNothing() {
        val activity = openHome()
        // The HomeFragment that made the "GET homeinfo" request is returned. The test then calls
        // its error and failure callbacks directly, as late answers.
        val left = AppTestSupport.openAndLeave(activity, "GET homeinfo") {
            AppTestSupport.selectMenuEntry(activity, MainConstants.MENU_CODE_HOME)
        } as HomeFragment
        left.onGetHomeInfoError(500, "Errore interno del server")
        left.onGetHomeInfoFailure(IOException("connessione persa"))
        // The Home now shown must still get its rows after those two callbacks.
        AppTestSupport.waitFor("home contents again") { rows(activity).isNotEmpty() }
    }

    @Test
    fun aBannerAndAFeedItemOpenTheirLinkInTheAppsWebPage() {
        val activity = openHome()
        val base = server.baseUrl()

        // Row 0 is the banner 101, and its btnContest opens the banner's link.
        rowView(activity, 0).findViewById<View>(R.id.btnContest).performClick()
        AppTestSupport.waitFor("web page") { AppTestSupport.currentFragment(activity) is WebViewFragment }
        val banner = AppTestSupport.currentFragment(activity) as WebViewFragment
        // The loaded URL is the test server's base followed by the banner's page path.
        assertEquals("$base/pagine/benvenuti", shadowOf(banner.binding.wvUrlContent).lastLoadedUrl)

        // Going back shows Home again. Its rows are awaited before any position is read.
        activity.onBackPressed()
        AppTestSupport.waitFor("home contents again") { AppTestSupport.currentFragment(activity) is HomeFragment && rows(activity).isNotEmpty() }
        // Row 2 holds feed item 301 in layContest1, and a press on that half opens its link.
        rowView(activity, 2).findViewById<View>(R.id.layContest1).performClick()
        AppTestSupport.waitFor("web page") { AppTestSupport.currentFragment(activity) is WebViewFragment }
        val feed = AppTestSupport.currentFragment(activity) as WebViewFragment
        assertEquals("$base/pagine/notizia-301", shadowOf(feed.binding.wvUrlContent).lastLoadedUrl)
    }
}

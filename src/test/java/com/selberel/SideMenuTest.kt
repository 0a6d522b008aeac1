/*
 * Tests the side menu built from the server's menu list. Before each test the server menu is
 * replaced by a reversed copy with the contacts entry set inactive, and the original is restored
 * afterwards. This shows that the app follows the server's order and leaves out inactive entries.
 * The first test checks the codes and labels, clicks every row and checks the screen each one
 * opens, including the WhatsApp intent. It then presses Back until the activity finishes and
 * checks the screens it passes through. The second test binds one row to Home, then to News, and
 * checks that the Home tint on the icon is cleared.
 */
package com.selberel

import android.content.Intent
import android.support.v4.app.Fragment
import android.view.View
import android.widget.TextView
import com.google.gson.JsonArray
import com.selberel.application.SpheraApplication
import com.selberel.constants.MainConstants
import com.selberel.ui.activity.MenuActivity
import com.selberel.ui.adapter.MenuRecyclerAdapter
import com.selberel.ui.fragment.CanaleTvFragment
import com.selberel.ui.fragment.HomeFragment
import com.selberel.ui.fragment.LoginFragment
import com.selberel.ui.fragment.NotizieFragment
import com.selberel.ui.fragment.PodcastFragment
import com.selberel.ui.fragment.RadioTematicheFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SideMenuTest {

    private val server = AppTestSupport.server
    /**
     * Deep copy of the server's menu taken before the change, put back after each test.
     */
    private lateinit var keptMenu: JsonArray

    @Before
    fun serverMenuInAnotherOrderWithContactsOff() {
        synchronized(server.data()) {
            keptMenu = server.data().getAsJsonArray("menu").deepCopy()
            val menu = JsonArray()
            // Walks from last to first to reverse the order; each item is copied again, so setting
            // active to 0 leaves keptMenu untouched.
            for (i in keptMenu.size() - 1 downTo 0) {
                val item = keptMenu[i].deepCopy().asJsonObject
                // With active set to 0 the contacts entry is expected to be missing from the menu,
                // as the code list in the first test shows.
                if (item["code_menu"].asString == MainConstants.MENU_CODE_CONTACTS) item.addProperty("active", 0)
                menu.add(item)
            }
            server.data().add("menu", menu)
        }
    }

    @After
    fun restoreServerMenu() {
        synchronized(server.data()) { server.data().add("menu", keptMenu) }
    }

    /**
     * Measures and lays out the menu at 1080 by 2000 pixels by hand, so a view holder exists for
     * the requested row before it is looked up.
     */
    private fun row(activity: MenuActivity, position: Int): View {
        val menu = activity.binding.rvMenu
        menu.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        menu.layout(0, 0, 1080, 2000)
        return menu.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Runs [action], then waits until the screen it leads to has loaded (the loading view is gone). */
    private fun fragmentAfter(activity: MenuActivity, action: () -> Unit): Fragment? {
        action()
        // A wait whose condition already holds, placed between the click and the TV check so the
        // screen change has its turn first.
        AppTestSupport.waitFor("screen change") { true }
        // The TV screen's video view reports its stream ready, as the platform's player does.
        (AppTestSupport.currentFragment(activity) as? CanaleTvFragment)?.let { shadowOf(it.binding.videoViewCanaleTv).onPreparedListener.onPrepared(null) }
        AppTestSupport.waitFor("screen loaded") { activity.binding.loadingView?.loadingRoot?.visibility != View.VISIBLE }
        return AppTestSupport.currentFragment(activity)
    }

    @Test
    fun headerHomeAndTheServerEntriesInItsOrderOpenTheirScreensAndBackWalksBack() {
        val app = RuntimeEnvironment.getApplication()
        val activity = AppTestSupport.launchApp()
        AppTestSupport.awaitHome(activity)

        val codes = listOf(MainConstants.MENU_CODE_HEADER, MainConstants.MENU_CODE_HOME, MainConstants.MENU_CODE_WHATSAPP,
            MainConstants.MENU_CODE_T_RADIOS, MainConstants.MENU_CODE_NEWS, MainConstants.MENU_CODE_TV, MainConstants.MENU_CODE_PODCAST)
        // The codes follow the reversed server order set up before the test, and no contacts entry
        // is present.
        assertEquals(codes, SpheraApplication.spheraMenu.map { it.code_menu })
        assertEquals(codes.size, activity.binding.rvMenu.adapter!!.itemCount)
        // With no user logged in, the header row shows the Login label in place of a name.
        assertEquals(app.getString(R.string.login), row(activity, 0).findViewById<TextView>(R.id.tvUserNameSurname).text.toString())
        assertEquals(listOf("Home", "WhatsApp", "Radio tematiche", "Notizie", "Canale TV", "Podcast"),
            (1 until codes.size).map { row(activity, it).findViewById<TextView>(R.id.tvItemLabel).text.toString() })

        // The header of a user who is not logged in opens the login screen; each entry opens its own screen.
        assertTrue(fragmentAfter(activity) { row(activity, 0).findViewById<View>(R.id.rlHeaderRoot).performClick() } is LoginFragment)
        assertTrue(fragmentAfter(activity) { row(activity, 1).findViewById<View>(R.id.layItemRoot).performClick() } is HomeFragment)
        // The WhatsApp row leaves Home on screen and starts an outside ACTION_VIEW intent whose
        // host is api.whatsapp.com.
        assertTrue(fragmentAfter(activity) { row(activity, 2).findViewById<View>(R.id.layItemRoot).performClick() } is HomeFragment)
        val whatsapp = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, whatsapp.action)
        assertEquals("api.whatsapp.com", whatsapp.data!!.host)
        assertTrue(fragmentAfter(activity) { row(activity, 3).findViewById<View>(R.id.layItemRoot).performClick() } is RadioTematicheFragment)
        assertTrue(fragmentAfter(activity) { row(activity, 4).findViewById<View>(R.id.layItemRoot).performClick() } is NotizieFragment)
        val tv = fragmentAfter(activity) { row(activity, 5).findViewById<View>(R.id.layItemRoot).performClick() }
        assertTrue(tv is CanaleTvFragment)
        assertTrue(fragmentAfter(activity) { row(activity, 6).findViewById<View>(R.id.layItemRoot).performClick() } is PodcastFragment)

        // Back returns to the previous screen; a TV screen below is opened afresh; with one screen left it closes.
        val backTv = fragmentAfter(activity) { activity.onBackPressed() }
        assertTrue(backTv is CanaleTvFragment)
        // A different object: the TV screen under Podcast is built again rather than reused.
        assertNotSame(tv, backTv)
        val back = mutableListOf<Class<*>?>()
        // Records the screen shown after each Back until a Back finishes the activity, so the list
        // ends with the screen left showing when it closed.
        while (!activity.isFinishing) back.add(fragmentAfter(activity) { activity.onBackPressed() }?.javaClass)
        assertEquals(listOf(NotizieFragment::class.java, RadioTematicheFragment::class.java, HomeFragment::class.java,
            LoginFragment::class.java, HomeFragment::class.java, HomeFragment::class.java), back)
    }

    @Test
    fun aRowThatShowedHomeShowsAServerIconWithoutTheHomeTint() {
        val activity = AppTestSupport.launchApp()
        val menu = activity.binding.rvMenu
        val adapter = menu.adapter as MenuRecyclerAdapter
        val codes = SpheraApplication.spheraMenu.map { it.code_menu }
        // Builds the Home row's holder by hand and binds it to Home, then rebinds the same holder
        // to News, as a recycled row would be. The tint set for Home must be gone after the second
        // bind.
        val row = adapter.createViewHolder(menu, adapter.getItemViewType(codes.indexOf(MainConstants.MENU_CODE_HOME)))
        adapter.bindViewHolder(row, codes.indexOf(MainConstants.MENU_CODE_HOME))
        val icon = (row as MenuRecyclerAdapter.ViewHolderNormal).binding.ivItemIcon
        assertNotNull(icon.colorFilter)
        adapter.bindViewHolder(row, codes.indexOf(MainConstants.MENU_CODE_NEWS))
        assertNull(icon.colorFilter)
    }
}

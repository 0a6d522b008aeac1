/*
 * Checks that a menu stored in SpheraApplication is filtered and extended before MenuActivity
 * shows it. The test stores four entries, opens MenuActivity on the home entry, waits for home and
 * lays the menu out. It then compares the stored menu codes and the drawn labels: the TV entry
 * with active 0 and the unknown code are expected to be gone, and header and home entries come
 * first.
 */
package com.selberel

import android.content.Intent
import android.widget.TextView
import com.selberel.application.SpheraApplication
import com.selberel.constants.MainConstants
import com.selberel.retrofit.model.RadioMenuItem
import com.selberel.ui.activity.MenuActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MenuActivityTest {

    /**
     * Builds a RadioMenuItem whose code, label and active flag vary; the other arguments are fixed
     * filler values.
     */
    private fun item(code: String, label: String, active: Int) = RadioMenuItem(1, 1, code, label, "", active, "", "")

    @Test
    fun menuActivityOpensHomeAndListsTheKeptMenuEntries() {
        // Read only for its side effect; the value is discarded.
        AppTestSupport.server
        SpheraApplication.setSpheraMenu(RuntimeEnvironment.getApplication(), arrayListOf(
            item(MainConstants.MENU_CODE_NEWS, "Notizie", 1),
            item(MainConstants.MENU_CODE_TV, "Tv", 0),
            item("UNKNOWN", "Altro", 1),
            item(MainConstants.MENU_CODE_PODCAST, "Podcast", 1)))

        val intent = Intent(RuntimeEnvironment.getApplication(), MenuActivity::class.java)
            .putExtra(MainConstants.EXTRA_MENU_ITEM_ID_TO_GO, MainConstants.MENU_CODE_HOME)
        val activity = Robolectric.buildActivity(MenuActivity::class.java, intent).setup().get()
        AppTestSupport.awaitHome(activity)

        val menu = AppTestSupport.layOutMenu(activity)
        assertEquals(listOf(MainConstants.MENU_CODE_HEADER, MainConstants.MENU_CODE_HOME, MainConstants.MENU_CODE_NEWS, MainConstants.MENU_CODE_PODCAST),
            SpheraApplication.spheraMenu.map { it.code_menu })
        assertEquals(4, menu.adapter!!.itemCount)
        // mapNotNull skips rows that have no tvItemLabel view.
        val labels = (0 until menu.childCount).mapNotNull { menu.getChildAt(it).findViewById<TextView>(R.id.tvItemLabel)?.text?.toString() }
        assertTrue(labels.toString(), labels.containsAll(listOf("Notizie", "Podcast")))
    }
}

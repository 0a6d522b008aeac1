/*
 * Tests the thematic radios screen. Before each test the player notification manager and any
 * pending thematic radio are cleared. Two logos get known colours in the server's image_colors, so
 * the footer logo can be checked by its centre pixel. After each test the player is released and
 * the colours are restored. One test picks a thematic radio while the live radio plays, which must
 * release the live player first, then picks another with nothing playing. The other test sends an
 * error and a failure to a thematic screen already left, and Home must still be reached.
 */
package com.selberel

import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.gson.JsonElement
import com.selberel.application.SpheraApplication
import com.selberel.constants.MainConstants
import com.selberel.retrofit.model.ThematicRadioItem
import com.selberel.ui.activity.MenuActivity
import com.selberel.ui.adapter.ThematicsRadioRecyclerAdapter
import com.selberel.ui.fragment.RadioTematicheFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ThematicRadioTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val data get() = AppTestSupport.server.data()
    private lateinit var savedColours: Map<String, JsonElement>

    @Before
    fun noPlayer() {
        SpheraApplication.musicPlayerNotificationManager = null
        SpheraApplication.thematicRadioPending = null
        // Saved before the two entries below are added, so restoreServerData can undo them after
        // the test.
        savedColours = AppTestSupport.copyServerData("image_colors")
        synchronized(data) {
            data.getAsJsonObject("image_colors").addProperty("tematiche/anni80.png", "#8E24AA")
            data.getAsJsonObject("image_colors").addProperty("tematiche/jazz.png", "#6D4C41")
        }
    }

    @After
    fun releasePlayer() {
        AppTestSupport.releasePlayer()
        AppTestSupport.restoreServerData(savedColours)
    }

    private fun playsInFooter(activity: MenuActivity, radio: ThematicRadioItem, logoColour: String) {
        AppTestSupport.assertPlaysInFooter(activity, radio.theme_url, radio.theme_name, app.getString(R.string.radio_tematica))
        val footer = activity.binding.footerPlayer!!
        AppTestSupport.waitFor("logo in the footer") {
            (footer.ivCover.drawable as? BitmapDrawable)?.bitmap?.let { it.getPixel(it.width / 2, it.height / 2) } == Color.parseColor(logoColour)
        }
    }

    @Test
    fun gridOfThematicRadiosOnePlaysWithItsNameAndLogo() {
        val activity = AppTestSupport.launchApp()
        AppTestSupport.awaitHome(activity).binding.btnHomePlayer.performClick()
        // Kept so the test can check, after the switch, that the live radio's player was released.
        val liveRadio = SimpleExoPlayer.getLastCreated()

        AppTestSupport.selectMenuEntry(activity, MainConstants.MENU_CODE_T_RADIOS)
        AppTestSupport.waitFor("thematic radios") { AppTestSupport.currentFragment(activity) is RadioTematicheFragment }
        val grid = (AppTestSupport.currentFragment(activity) as RadioTematicheFragment).binding.rvThematicsRadio
        AppTestSupport.waitFor("grid") { (grid.adapter?.itemCount ?: 0) > 0 }
        val radios = (grid.adapter as ThematicsRadioRecyclerAdapter).thematicRadioList
        assertEquals(listOf("Anni Ottanta", "Jazz", "Musica italiana"), radios.map { it.theme_name })
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        grid.layout(0, 0, 1080, grid.measuredHeight)
        fun cell(index: Int) = grid.findViewHolderForAdapterPosition(index)!!.itemView

        // Chosen while the live radio plays: the radio closes, then the thematic radio starts
        cell(1).performClick()
        AppTestSupport.serviceClosesThePlayer()
        assertTrue(liveRadio.isReleased)
        playsInFooter(activity, radios[1], "#6D4C41")

        // Chosen with nothing playing: it starts at once
        activity.binding.footerPlayer!!.btnClose.performClick()
        AppTestSupport.serviceClosesThePlayer()
        assertFalse(activity.isFooterPlayerVisible())
        cell(0).performClick()
        playsInFooter(activity, radios[0], "#8E24AA")
    }

    @Test
    fun answersReachingAThematicRadiosScreenAlreadyLeftShowNothing() {
        val activity = AppTestSupport.launchApp()
        AppTestSupport.awaitHome(activity)
        // The grid's list, then an error or a failure, reach the screen already left
        val left = AppTestSupport.openAndLeave(activity, "GET thematics") {
            AppTestSupport.selectMenuEntry(activity, MainConstants.MENU_CODE_T_RADIOS)
        } as RadioTematicheFragment
        // The callbacks are called by hand on the screen already left, standing for answers that
        // arrive late. awaitHome afterwards checks that the app is still on Home.
        left.onGetThematicsRadioError(500, "Errore interno del server")
        left.onGetThematicsRadioFailure(IOException("connessione persa"))
        AppTestSupport.awaitHome(activity)
    }
}

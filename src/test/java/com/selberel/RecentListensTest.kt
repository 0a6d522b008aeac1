/*
 * Tests the list of recently heard songs kept in shared preferences. Songs are added as the
 * metadata poll reports them, a song still on air is not added twice, and the list keeps at most
 * MAX_ULTIMI_ASCOLTI entries, newest first. Home shows the list only when the server's
 * show_latest_songs_played is 1. Before each test the player notification manager is cleared and
 * the poll is set to run every second. After it the player is released and the server data saved
 * earlier is put back, so later tests see the original radio settings.
 */
package com.selberel

import android.view.View
import com.google.gson.JsonElement
import com.selberel.application.SpheraApplication
import com.selberel.constants.MainConstants
import com.selberel.model.Song
import com.selberel.ui.activity.MenuActivity
import com.selberel.ui.adapter.UltimiAscoltiRecyclerAdapter
import com.selberel.ui.fragment.SongDetailFragment
import com.selberel.utility.SharedPrefsUtility
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RecentListensTest {

    /**
     * A getter, so each use reads the server's current data object; changes to it are made while
     * holding its lock.
     */
    private val data get() = AppTestSupport.server.data()
    private lateinit var savedData: Map<String, JsonElement>

    @Before
    fun fastMetadata() {
        SpheraApplication.musicPlayerNotificationManager = null
        savedData = AppTestSupport.pollMetadataEverySecond()
    }

    @After
    fun releasePlayerAndData() {
        AppTestSupport.releasePlayer()
        AppTestSupport.restoreServerData(savedData)
    }

    /**
     * Sets the server flag that decides whether Home shows the recents list: 0 keeps it hidden, 1
     * shows it.
     */
    private fun showLatestSongs(show: Int) = synchronized(data) {
        data.getAsJsonObject("radio").addProperty("show_latest_songs_played", show)
    }

    private fun onAir(song: Song) = AppTestSupport.setSongOnAir(song.author, song.title, song.coverImageUrl)

    private fun detailShown(activity: MenuActivity, song: Song) {
        AppTestSupport.waitFor("song detail") { AppTestSupport.currentFragment(activity) is SongDetailFragment }
        val detail = AppTestSupport.currentFragment(activity) as SongDetailFragment
        assertEquals(listOf(song.title, song.author), listOf(detail.binding.tvTitle.text.toString(), detail.binding.tvAuthor.text.toString()))
    }

    @Test
    fun newSongsAreKeptWithoutRepeatsUpToTheLimitAndOpenTheirDetail() {
        // The stored list is filled to its limit beforehand, so the two new songs must push out
        // the two oldest. With a limit of N the expected list is second, first, then earlier songs
        // 1 to N-2.
        val earlier = (1..MainConstants.MAX_ULTIMI_ASCOLTI).map { Song("Brano $it", "Autore $it", "") }
        SharedPrefsUtility.prefUltimiAscolti = ArrayList(earlier)
        val base = AppTestSupport.server.baseUrl()
        val first = Song("Mare d'inverno", "Lucia Neri", "$base/uploads/copertine/1001.png")
        val second = Song("Strada di casa", "I Quattro Venti", "$base/uploads/copertine/1002.png")

        // A radio that does not show them: the list stays hidden, songs are still kept
        showLatestSongs(0)
        onAir(first)
        var activity = AppTestSupport.launchApp()
        var home = AppTestSupport.awaitHome(activity)
        assertEquals(View.GONE, home.binding.rvRecents.visibility)
        home.binding.btnHomePlayer.performClick()
        AppTestSupport.waitFor("first song") { SharedPrefsUtility.prefUltimiAscolti.first() == first }
        // Waits past 1.5 seconds so at least one more one-second poll reports the first song
        // again; the final list then shows that repeat was not added.
        val polledAgainBy = System.currentTimeMillis() + 1_500
        AppTestSupport.waitFor("another poll of the same song") { System.currentTimeMillis() > polledAgainBy }
        onAir(second)
        AppTestSupport.waitFor("second song") { home.binding.tvHomePlayerSongTitle.text.toString() == second.title }

        // The Home cover opens the song on air
        home.binding.ivCover.performClick()
        detailShown(activity, second)
        // Releases the player before relaunching, so the second launch does not start with the
        // first launch's player.
        AppTestSupport.releasePlayer()

        // After a restart, on a radio that shows them: newest first, no repeat, at most MAX_ULTIMI_ASCOLTI
        showLatestSongs(1)
        activity = AppTestSupport.launchApp()
        home = AppTestSupport.awaitHome(activity)
        val recents = home.binding.rvRecents
        assertEquals(View.VISIBLE, recents.visibility)
        assertEquals(listOf(second, first) + earlier.take(MainConstants.MAX_ULTIMI_ASCOLTI - 2),
            (recents.adapter as UltimiAscoltiRecyclerAdapter).songList)

        // A recent song opens its detail
        recents.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST))
        recents.layout(0, 0, 1080, recents.measuredHeight)
        recents.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        detailShown(activity, first)
    }
}

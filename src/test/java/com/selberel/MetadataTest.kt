/*
 * Checks that the song on air, polled from the test server, reaches the home player, the footer
 * player and the foreground notification at once. Before each test the player manager is cleared
 * and metadata polling is sped up; the server's earlier data is saved so @After can put it back
 * and release the player. The test starts playback and runs the notification service. It then
 * changes the server's song and waits until author, title and cover centre colour agree in all
 * three views.
 */
package com.selberel

import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.google.gson.JsonElement
import com.selberel.application.SpheraApplication
import com.selberel.service.ServiceConstants
import com.selberel.ui.fragment.HomeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MetadataTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Server data as it was before the faster polling, put back in releasePlayerAndData.
     */
    private lateinit var savedData: Map<String, JsonElement>

    @Before
    fun fastMetadata() {
        // Cleared so the test starts without a player manager from another test.
        SpheraApplication.musicPlayerNotificationManager = null
        savedData = AppTestSupport.pollMetadataEverySecond()
    }

    @After
    fun releasePlayerAndData() {
        AppTestSupport.releasePlayer()
        AppTestSupport.restoreServerData(savedData)
    }

    private fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()

    /**
     * Samples the pixel at the bitmap's centre, or gives null when the view holds no
     * BitmapDrawable, for example before a cover has loaded.
     */
    private fun centreColour(view: ImageView): Int? =
        (view.drawable as? BitmapDrawable)?.bitmap?.let { it.getPixel(it.width / 2, it.height / 2) }

    private fun notificationView(): View {
        val notificationManager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = shadowOf(notificationManager).getNotification(ServiceConstants.NOTIFICATION_ID.FOREGROUND_SERVICE)
        // Inflates the notification's RemoteViews into a throwaway FrameLayout, so its text and
        // image views can be read like ordinary views.
        return notification.contentView.apply(app, FrameLayout(app))
    }

    /**
     * True only when all six labels match. A null colour skips the cover check, which the "not
     * defined" case relies on.
     */
    private fun shownEverywhere(home: HomeFragment, footer: View, author: String, title: String, colour: Int?): Boolean {
        val notification = notificationView()
        return listOf(
            home.binding.tvHomePlayerSongAuthor.text.toString(), text(footer, R.id.tvSongAuthor), text(notification, R.id.statusBarTvSongAuthor),
            home.binding.tvHomePlayerSongTitle.text.toString(), text(footer, R.id.tvSongTitle), text(notification, R.id.statusBarTvSongTitle)
        ) == listOf(author, author, author, title, title, title) &&
            (colour == null || listOf(centreColour(home.binding.ivCover), centreColour(footer.findViewById(R.id.ivCover)),
                centreColour(notification.findViewById(R.id.statusBarIvCover))) == listOf(colour, colour, colour))
    }

    @Test
    fun onAirSongIsPolledAndShownInHomeFooterAndNotification() {
        AppTestSupport.setSongOnAir("", "", "")
        val activity = AppTestSupport.launchApp()
        val home = AppTestSupport.awaitHome(activity)
        val footer = activity.binding.footerPlayer!!.root
        // Before playback the footer title is empty.
        assertEquals("", text(footer, R.id.tvSongTitle))

        home.binding.btnHomePlayer.performClick()
        // Hands the service the foreground-start intent sent by the play click, so the
        // notification that shownEverywhere reads exists.
        AppTestSupport.runStartedNotificationService(ServiceConstants.ACTION.STARTFOREGROUND_ACTION)

        // No song data: the "not defined" text everywhere
        val notDefined = app.getString(R.string.not_defined)
        AppTestSupport.waitFor("no song data") { shownEverywhere(home, footer, notDefined, notDefined, null) }

        // A song on air, then the next one, each shown within a few of the radio's 1 s refreshes
        val base = AppTestSupport.server.baseUrl()
        AppTestSupport.setSongOnAir("Lucia Neri", "Mare d'inverno", "$base/uploads/copertine/1001.png")
        // 8 s leaves room for several 1 s polls. The expected colour is the centre pixel of the
        // cover served at that URL.
        AppTestSupport.waitFor("first song", 8_000) { shownEverywhere(home, footer, "Lucia Neri", "Mare d'inverno", Color.parseColor("#1E88E5")) }
        AppTestSupport.setSongOnAir("I Quattro Venti", "Strada di casa", "$base/uploads/copertine/1002.png")
        AppTestSupport.waitFor("next song", 8_000) { shownEverywhere(home, footer, "I Quattro Venti", "Strada di casa", Color.parseColor("#43A047")) }
    }
}

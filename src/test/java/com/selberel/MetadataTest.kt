package com.selberel

import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.selberel.application.SpheraApplication
import com.selberel.service.NotificationService
import com.selberel.service.ServiceConstants
import com.selberel.ui.fragment.HomeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MetadataTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val data get() = AppTestSupport.server.data()
    private lateinit var savedRadio: JsonObject
    private lateinit var savedOnAir: JsonObject

    @Before
    fun fastMetadata() {
        SpheraApplication.musicPlayerNotificationManager = null
        synchronized(data) {
            savedRadio = data.getAsJsonObject("radio").deepCopy()
            savedOnAir = data.getAsJsonObject("on_air").deepCopy()
            data.getAsJsonObject("radio").addProperty("metadata_refresh_time_sec", 1)
        }
    }

    @After
    fun releasePlayerAndData() {
        SpheraApplication.musicPlayerNotificationManager?.run {
            stopMetadataManager(false)
            doOnCloseClick(true)
        }
        SpheraApplication.musicPlayerNotificationManager = null
        synchronized(data) {
            data.add("radio", savedRadio)
            data.add("on_air", savedOnAir)
        }
    }

    /** What the stub's on-air metadata URL answers from now on. */
    private fun onAir(artist: String, title: String, cover: String) {
        val song = JsonObject()
        song.addProperty("trackId", 1)
        song.addProperty("artistName", artist)
        song.addProperty("trackName", title)
        song.addProperty("artworkUrl1000", cover)
        val songs = JsonArray()
        songs.add(song)
        synchronized(data) { data.getAsJsonObject("on_air").add("songs", songs) }
    }

    private fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()

    private fun centreColour(view: ImageView): Int? =
        (view.drawable as? BitmapDrawable)?.bitmap?.let { it.getPixel(it.width / 2, it.height / 2) }

    private fun notificationView(): View {
        val notificationManager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = shadowOf(notificationManager).getNotification(ServiceConstants.NOTIFICATION_ID.FOREGROUND_SERVICE)
        return notification.contentView.apply(app, FrameLayout(app))
    }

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
        onAir("", "", "")
        val activity = AppTestSupport.launchApp()
        AppTestSupport.waitFor("home") { AppTestSupport.currentFragment(activity) is HomeFragment }
        val home = AppTestSupport.currentFragment(activity) as HomeFragment
        val footer = activity.binding.footerPlayer!!.root
        assertEquals("", text(footer, R.id.tvSongTitle))

        home.binding.btnHomePlayer.performClick()
        var start = shadowOf(app).nextStartedService
        while (start.action != ServiceConstants.ACTION.STARTFOREGROUND_ACTION) start = shadowOf(app).nextStartedService
        Robolectric.buildService(NotificationService::class.java, start).create().startCommand(0, 1)

        // No song data: the "not defined" text everywhere
        val notDefined = app.getString(R.string.not_defined)
        AppTestSupport.waitFor("no song data") { shownEverywhere(home, footer, notDefined, notDefined, null) }

        // A song on air, then the next one, each shown within a few of the radio's 1 s refreshes
        val base = AppTestSupport.server.baseUrl()
        onAir("Lucia Neri", "Mare d'inverno", "$base/uploads/copertine/1001.png")
        AppTestSupport.waitFor("first song", 8_000) { shownEverywhere(home, footer, "Lucia Neri", "Mare d'inverno", Color.parseColor("#1E88E5")) }
        onAir("I Quattro Venti", "Strada di casa", "$base/uploads/copertine/1002.png")
        AppTestSupport.waitFor("next song", 8_000) { shownEverywhere(home, footer, "I Quattro Venti", "Strada di casa", Color.parseColor("#43A047")) }
    }
}

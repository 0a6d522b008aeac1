/*
 * Covers the podcast screens: categories, then one category's episodes, with audio episodes played
 * in the footer and video episodes opened on the TV screen. The first test starts the radio first,
 * so picking an audio episode must close the radio before the episode plays. It then opens a video
 * and checks that the audio player is closed, goes back, and plays audio with nothing playing. The
 * second test leaves each podcast screen before its server answer arrives, calls the error and
 * failure callbacks on the left fragments, then checks that the podcast list is still shown.
 * Before each test no player manager or pending episode is kept, and after each test the player is
 * released.
 */
package com.selberel

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.google.android.exoplayer2.SimpleExoPlayer
import com.selberel.application.SpheraApplication
import com.selberel.constants.MainConstants
import com.selberel.model.PodcastEpisode
import com.selberel.ui.activity.MenuActivity
import com.selberel.ui.adapter.PuntatePodcastRecyclerAdapter
import com.selberel.ui.fragment.CanaleTvFragment
import com.selberel.ui.fragment.PodcastFragment
import com.selberel.ui.fragment.PuntatePodcastFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class PodcastTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun noPlayer() {
        SpheraApplication.musicPlayerNotificationManager = null
        // Cleared so no pending episode carries over between tests.
        SpheraApplication.podcastEpisodePending = null
    }

    @After
    fun releasePlayer() = AppTestSupport.releasePlayer()

    /**
     * Waits for the adapter to have items, then measures at 1080 wide and at most 1920 high and
     * lays out to the measured height, so each position has a bound ViewHolder. The !! fails the
     * test if a row was not laid out.
     */
    private fun rows(list: RecyclerView): List<View> {
        AppTestSupport.waitFor("list") { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    /**
     * Checks that the footer plays this episode's URL with its title and the podcast string.
     */
    private fun playsInFooter(activity: MenuActivity, episode: PodcastEpisode) =
        AppTestSupport.assertPlaysInFooter(activity, episode.url_podcast, episode.title, app.getString(R.string.podcast))

    @Test
    fun categoriesThenEpisodesAudioPlaysInFooterVideoOpensTheTvScreen() {
        val activity = AppTestSupport.launchApp()
        AppTestSupport.awaitHome(activity).binding.btnHomePlayer.performClick()
        // The radio player is kept so the test can later check that the audio episode released it.
        val radio = SimpleExoPlayer.getLastCreated()

        AppTestSupport.selectMenuEntry(activity, MainConstants.MENU_CODE_PODCAST)
        AppTestSupport.waitFor("podcast categories") { AppTestSupport.currentFragment(activity) is PodcastFragment }
        val categories = rows((AppTestSupport.currentFragment(activity) as PodcastFragment).binding.rvPodcast)
        assertEquals(listOf("Buongiorno Sfera", "Interviste"), categories.map { it.findViewById<TextView>(R.id.tvPodcastTitle).text.toString() })

        categories[0].performClick()
        AppTestSupport.waitFor("episodes") { AppTestSupport.currentFragment(activity) is PuntatePodcastFragment }
        var episodesScreen = AppTestSupport.currentFragment(activity) as PuntatePodcastFragment
        assertEquals("Buongiorno Sfera", episodesScreen.binding.tvTitle.text.toString())
        var episodes = rows(episodesScreen.binding.rvPuntatePodcast)
        // Episode data is read from the adapter and used for the URLs and titles expected below.
        val list = (episodesScreen.binding.rvPuntatePodcast.adapter as PuntatePodcastRecyclerAdapter).puntatePodcastList
        assertEquals(listOf("Puntata del 4 marzo", "Puntata del 5 marzo (video)"), episodes.map { it.findViewById<TextView>(R.id.tvPuntataPodcastTitle).text.toString() })
        val audio = list[0]
        val video = list[1]

        // Audio while the radio plays: the radio closes, then the episode starts
        episodes[0].performClick()
        // The close request sent for the radio is run before the radio is checked as released.
        AppTestSupport.serviceClosesThePlayer()
        assertTrue(radio.isReleased)
        playsInFooter(activity, audio)

        // Video: the TV screen on its URL, the episode closed first
        episodes[1].performClick()
        AppTestSupport.waitFor("tv screen") { AppTestSupport.currentFragment(activity) is CanaleTvFragment }
        val tv = AppTestSupport.currentFragment(activity) as CanaleTvFragment
        // The TV screen's video view must load the episode's own URL, and its title joins the
        // category and episode titles with " - ".
        assertEquals(video.url_podcast, shadowOf(tv.binding.videoViewCanaleTv).videoURIString)
        assertEquals("Buongiorno Sfera - ${video.title}", tv.binding.tvTitle.text.toString())
        AppTestSupport.serviceClosesThePlayer()
        assertNull(SpheraApplication.musicPlayerNotificationManager)
        // No footer is shown once the audio episode is closed for the video.
        assertTrue(!activity.isFooterPlayerVisible())

        // Audio with nothing playing starts at once
        activity.onBackPressed()
        AppTestSupport.waitFor("episodes again") { AppTestSupport.currentFragment(activity) is PuntatePodcastFragment }
        episodesScreen = AppTestSupport.currentFragment(activity) as PuntatePodcastFragment
        episodes = rows(episodesScreen.binding.rvPuntatePodcast)
        // Rows are looked up again because, after going back, the episodes screen is a new
        // fragment.
        episodes[0].performClick()
        playsInFooter(activity, audio)
    }

    @Test
    fun answersReachingPodcastScreensAlreadyLeftShowNothing() {
        val activity = AppTestSupport.launchApp()
        AppTestSupport.awaitHome(activity)
        AppTestSupport.selectMenuEntry(activity, MainConstants.MENU_CODE_PODCAST)
        AppTestSupport.waitFor("podcast categories") { AppTestSupport.currentFragment(activity) is PodcastFragment }
        val categories = rows((AppTestSupport.currentFragment(activity) as PodcastFragment).binding.rvPodcast)

        // The episodes' list, then an error or a failure, reach an episodes screen already left
        val episodes = AppTestSupport.openAndLeave(activity, "GET podcasts/") { categories[0].performClick() } as PuntatePodcastFragment
        // Both callbacks are called directly on the left fragment, and the test passes only if
        // neither throws.
        episodes.onGetPodcastsError(404, "Categoria non trovata")
        episodes.onGetPodcastsFailure(IOException("connessione persa"))

        val left = AppTestSupport.openAndLeave(activity, "GET categories") {
            AppTestSupport.selectMenuEntry(activity, MainConstants.MENU_CODE_PODCAST)
        } as PodcastFragment
        left.onGetPodcastsCategoryError(500, "Errore interno del server")
        left.onGetPodcastsCategoryFailure(IOException("connessione persa"))
        // The podcast list is still the screen shown after the callbacks.
        assertTrue(AppTestSupport.currentFragment(activity) is PodcastFragment)
    }
}

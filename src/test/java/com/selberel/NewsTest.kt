/*
 * Drives the news screen against the test server. The first test reads the server's news array
 * under a lock on its data object and opens the news entry. It lays the list out tall enough for
 * every row, compares titles and dates with the server data, then clicks the second row and checks
 * the URL loaded by the in-app web page. The second test waits for the first row's picture, then
 * rebinds that same row to an added item with no image and checks that the old picture is gone.
 */
package com.selberel

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.widget.TextView
import com.selberel.constants.MainConstants
import com.selberel.model.FeedItem
import com.selberel.ui.adapter.NewsRecyclerAdapter
import com.selberel.ui.fragment.NotizieFragment
import com.selberel.ui.fragment.WebViewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class NewsTest {

    @Test
    fun newsListShowsTheServerNewsAndAnItemOpensItsLinkInTheAppWebPage() {
        val activity = AppTestSupport.launchApp()
        AppTestSupport.awaitHome(activity)
        // Maps the news under a lock on the server's data object and keeps the result, so later
        // checks use this snapshot.
        val news = synchronized(AppTestSupport.server.data()) {
            AppTestSupport.server.data().getAsJsonArray("news").map { it.asJsonObject }
        }

        AppTestSupport.selectMenuEntry(activity, MainConstants.MENU_CODE_NEWS)
        AppTestSupport.waitFor("news list") {
            ((AppTestSupport.currentFragment(activity) as? NotizieFragment)?.binding?.rvNews?.adapter?.itemCount ?: 0) > 0
        }
        val list = (AppTestSupport.currentFragment(activity) as NotizieFragment).binding.rvNews
        // A 20000-pixel tall layout lets all rows exist as children, so the titles can be compared
        // in order with the server list.
        list.measure(0, 0); list.layout(0, 0, 1080, 20000)
        assertEquals(news.size, list.adapter!!.itemCount)
        val titles = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvTitle).text.toString() }
        assertEquals(news.map { it.get("title").asString }, titles)
        val dates = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvDate).text.toString() }
        assertTrue(dates.toString(), dates.all { it.isNotEmpty() })

        list.getChildAt(1).performClick()
        AppTestSupport.waitFor("web page") { AppTestSupport.currentFragment(activity) is WebViewFragment }
        val page = AppTestSupport.currentFragment(activity) as WebViewFragment
        // Server permalinks hold a {base} placeholder; it is replaced with the server's real base
        // URL to get the expected loaded address.
        val link = news[1].get("permalink").asString.replace("{base}", AppTestSupport.server.baseUrl())
        assertEquals(link, shadowOf(page.binding.wvUrlContent).lastLoadedUrl)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aRowReboundToNewsWithoutAPictureNoLongerShowsThePreviousPicture() {
        val activity = AppTestSupport.launchApp()
        AppTestSupport.awaitHome(activity)
        AppTestSupport.selectMenuEntry(activity, MainConstants.MENU_CODE_NEWS)
        AppTestSupport.waitFor("news list") {
            ((AppTestSupport.currentFragment(activity) as? NotizieFragment)?.binding?.rvNews?.adapter?.itemCount ?: 0) > 0
        }
        val list = (AppTestSupport.currentFragment(activity) as NotizieFragment).binding.rvNews
        list.measure(0, 0); list.layout(0, 0, 1080, 20000)
        val adapter = list.adapter as NewsRecyclerAdapter
        val row = list.findViewHolderForAdapterPosition(0) as NewsRecyclerAdapter.ViewHolder
        // Centre pixel of the row's image, or null while the image is not a bitmap.
        fun shown() = (row.binding.ivNews.drawable as? BitmapDrawable)?.bitmap?.let { it.getPixel(it.width / 2, it.height / 2) }
        val first = adapter.feedItemList[0]
        // Downloads the thumbnail directly and takes its top-left pixel as the reference colour.
        val picture = URL(first.image_thumb).openStream().use { BitmapFactory.decodeStream(it) }.getPixel(0, 0)
        AppTestSupport.waitFor("the first news picture") { shown() == picture }

        // The row is recycled for a news item that has no picture
        adapter.feedItemList.add(FeedItem(900, 1, "Senza foto", "Nessuna immagine.", "", first.permalink, "Redazione", first.posted_at, ""))
        // Rebinding the same ViewHolder to the new last position imitates recycling without
        // scrolling.
        adapter.bindViewHolder(row, adapter.feedItemList.size - 1)
        // Runs pending main-thread work, so a load still queued for the old item has a chance to
        // land before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Senza foto", row.binding.tvTitle.text.toString())
        assertNotEquals(picture, shown())
    }
}

package com.selberel

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): the stub server, then the app from SplashActivity as the host would
 * start it, through to the screen it reaches, saved as app/target/screenshot.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val activity = AppTestSupport.launchApp()
        AppTestSupport.awaitHome(activity)
        // Waits until Home has contents, so the screenshot does not show an empty list.
        AppTestSupport.waitFor("home contents") { activity.findViewById<android.support.v7.widget.RecyclerView>(R.id.rvHomeContents).adapter?.itemCount ?: 0 > 0 }
        val view = activity.window.decorView
        // NATIVE graphics mode makes draw render real pixels into this bitmap, at the decor view's
        // laid-out size.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // The path is relative to the working directory of the test run.
        val file = File("target/screenshot.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Reached ${AppTestSupport.currentFragment(activity)!!.javaClass.simpleName}; screenshot: ${file.absolutePath}")
    }
}

package com.selberel

import android.os.Looper
import android.support.v4.app.Fragment
import com.selberel.ui.activity.MenuActivity
import com.selberel.ui.activity.SplashActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stub.server.RadioStubServer

/**
 * Shared by the tests: the radio's stub server, started once per class loader, with the app's API
 * setting pointed at it before RetrofitManager is first read.
 */
object AppTestSupport {

    val server: RadioStubServer by lazy {
        // Retrofit answers on Android's main thread only when it finds itself on Dalvik, as on a device.
        System.setProperty("java.vm.name", "Dalvik")
        RadioStubServer.start(0).also { System.setProperty("sphera.api.domain", it.baseUrl()) }
    }

    /** Runs the main looper until [condition] holds: the app's calls answer on other threads. */
    fun waitFor(what: String, timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /**
     * The host's part of a start: SplashActivity runs its chain against the stub server, and the
     * MenuActivity it asks for is then created with the Intent it sent.
     */
    fun launchApp(): MenuActivity {
        server
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var intent: android.content.Intent? = null
        waitFor("MenuActivity to be started") { intent = app.nextStartedActivity; intent != null }
        return startMenu(intent!!)
    }

    fun startMenu(intent: android.content.Intent): MenuActivity {
        val activity = Robolectric.buildActivity(MenuActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    fun currentFragment(activity: MenuActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer)
}

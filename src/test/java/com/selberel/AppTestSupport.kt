package com.selberel

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import stub.server.RadioStubServer

/**
 * Shared by the tests: the radio's stub server, started once per class loader, with the app's API
 * setting pointed at it before RetrofitManager is first read.
 */
object AppTestSupport {

    val server: RadioStubServer by lazy {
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
}

package com.selberel

import com.selberel.application.SpheraApplication
import com.selberel.ui.fragment.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun splashLoadsRadioInfoAndMenuThenOpensHome() {
        val activity = AppTestSupport.launchApp()
        AppTestSupport.waitFor("home") { AppTestSupport.currentFragment(activity) is HomeFragment }
        assertTrue(SpheraApplication.infoRadioWrapper.id > 0)
        assertEquals(8, SpheraApplication.spheraMenu.size)
    }
}

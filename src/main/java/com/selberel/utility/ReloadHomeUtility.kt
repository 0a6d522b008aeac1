/*
 * Runs a repeating timer that, while the home fragment is on screen, re-renders the home list from
 * its cached response on each tick and fetches fresh home content once a tick limit is reached.
 * Each tick runs on the timer's background thread, moves to the UI thread, and then acts on the
 * fragment found in fragmentContainer. The counter lives in this object across ticks.
 * startReloadLogic creates the timer and stopReloadLogic cancels it, so start must come before
 * stop.
 */
package com.selberel.utility

import android.util.Log

import com.selberel.R
import com.selberel.constants.MainConstants
import com.selberel.ui.activity.MenuActivity
import com.selberel.ui.fragment.HomeFragment

import java.util.Timer
import java.util.TimerTask

class ReloadHomeUtility
{
    // Replaced by a new Timer on each startReloadLogic call.
    var reloadHomeContentTimer =
        Timer()

    var homeFragment: HomeFragment? = null

    // Tick count within the current reload cycle. It goes back to 0 after each full reload.
    var timerIterationNumber = 0

    // The start value lets a cycle begin partway through. For example, if the limit were 5 and the
    // start 0, ticks 1 to 4 repopulate from the cache and tick 5 reloads and resets the count to
    // 0.
    fun startReloadLogic(menuActivity: MenuActivity, startTimerIterationNumber: Int)
    {
        reloadHomeContentTimer = Timer()
        timerIterationNumber = startTimerIterationNumber
        // The first tick fires one period after scheduling, then once every period.
        reloadHomeContentTimer.schedule(
            object : TimerTask()
            {
                override fun run()
                {
                    // The fragment manager and the views must be touched on the main thread, not
                    // on the timer's thread.
                    menuActivity.runOnUiThread {
                        val fragment =
                            menuActivity.supportFragmentManager.findFragmentById(R.id.fragmentContainer)
                        // Ticks while another fragment is shown do nothing and do not advance the
                        // counter.
                        if (fragment != null && fragment is HomeFragment)
                        {
                            homeFragment = fragment
                            // Each tick refreshes the contests from the last response;
                            // once the iteration limit is reached the whole home content is reloaded
                            timerIterationNumber++
                            if (timerIterationNumber < MainConstants.ITERATION_NUMBER_FOR_HOME_CONTENT_RELOAD)
                            {
                                Log.i(
                                    MainConstants.LOG_TIMER_LOGIC,
                                    "Check Contests....iteration number $timerIterationNumber"
                                )
                                try
                                {
                                    val lastGetHomeInfoResponse =
                                        homeFragment!!.lastGetHomeInfoResponse!!
                                    homeFragment!!.populateHomeInfoList(
                                        lastGetHomeInfoResponse,
                                        true
                                    )
                                }
                                catch (e: NullPointerException)
                                {
                                    Log.i(MainConstants.LOG_TIMER_LOGIC, "Fragment was null!")
                                }
                            }
                            else
                            {
                                timerIterationNumber = 0
                                Log.i(MainConstants.LOG_TIMER_LOGIC, "Reload Home Contents....")
                                // Unlike the refresh branch, this call has no try block.
                                homeFragment!!.getHomeInfoFromWs()
                            }

                        }
                    }
                }
            },
            MainConstants.CHECK_CONTEST_PERIOD_MILLIS,
            MainConstants.CHECK_CONTEST_PERIOD_MILLIS
        )
        Log.i(
            MainConstants.LOG_TIMER_LOGIC,
            "Timer scheduled - startTimerIterationNumber: $timerIterationNumber"
        )
    }

    fun stopReloadLogic()
    {
        // Stops further ticks. The counter and homeFragment keep their last values.
        reloadHomeContentTimer.cancel()
        Log.i(MainConstants.LOG_TIMER_LOGIC, "Timer canceled - app in background or killed")
    }
}

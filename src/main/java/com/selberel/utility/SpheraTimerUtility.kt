package com.selberel.utility

import android.os.Handler
import android.util.Log

import com.selberel.application.SpheraApplication
import com.selberel.constants.MainConstants
import com.selberel.ui.activity.MenuActivity

import java.util.Calendar

class SpheraTimerUtility
{
    companion object
    {
        // Starts the reload logic only once per process; later calls are ignored while
        // reloadHomeUtility is set.
        fun executeSpheraTimerLogic(menuActivity: MenuActivity)
        {
            val startIterationNumber = 0
            if (SpheraApplication.reloadHomeUtility == null)
            {
                executeReloadLogic(menuActivity, startIterationNumber)
            }
        }

        private fun getDelayForUpdateHomeContentTimerCreation(): Long
        {
            // - second of current minute will be set to 0 (example: current time -> 12:15:22 -> 12:15:0)
            // - minute of current hour will be increased by 1 (example: current time -> 12:15:0 -> 12:16:0)
            // - the new current time will be the time when the timer should start
            // - the difference between the new current time and the current time before changes
            //   will be the delay for the timer creation
            val now = Calendar.getInstance()
            val currentDate = now.time
            Log.i(MainConstants.LOG_TIMER_LOGIC, "now: $currentDate")
            // Example: at 12:15:22.500 this gives 12:16:00.500, so the delay is 38 seconds;
            // milliseconds are not cleared.
            now[Calendar.SECOND] = 0
            now.add(Calendar.MINUTE, 1)
            val dateTimerStart = now.time
            Log.i(MainConstants.LOG_TIMER_LOGIC, "timer creation: $dateTimerStart")
            return dateTimerStart.time - currentDate.time
        }

        fun executeReloadLogic(menuActivity: MenuActivity, startTimerIterationNumber: Int)
        {
            // The instance is set before the delay so repeated calls to executeSpheraTimerLogic
            // during the wait do not start a second one.
            SpheraApplication.reloadHomeUtility = ReloadHomeUtility()
            val delayForUpdateHomeContentTimerCreation = getDelayForUpdateHomeContentTimerCreation()
            Log.i(
                MainConstants.LOG_TIMER_LOGIC,
                "delay: " + delayForUpdateHomeContentTimerCreation / 1000 + " seconds"
            )
            // The no-argument Handler binds to the calling thread's Looper, so this must be called
            // from a thread that has one, such as the main thread.
            Handler().postDelayed(object : Runnable
            {
                override fun run()
                {
                    Log.i(MainConstants.LOG_BUG, "reloadHomeUtility - reloading")
                    // Recreates the utility if it was cleared during the delay, so the timer still
                    // starts.
                    if (SpheraApplication.reloadHomeUtility == null)
                    {
                        SpheraApplication.reloadHomeUtility = ReloadHomeUtility()
                        Log.i(
                            MainConstants.LOG_BUG,
                            "SpheraApplication.reloadHomeUtility was null"
                        )
                    }

                    SpheraApplication.reloadHomeUtility?.startReloadLogic(
                        menuActivity,
                        startTimerIterationNumber
                    )
                }
            }, delayForUpdateHomeContentTimerCreation)
        }
    }
}

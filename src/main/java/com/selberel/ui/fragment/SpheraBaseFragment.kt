/*
 * Sets up the host activity's toolbar and player footer each time a fragment resumes, and starts
 * or stops the listening-confirmation popup timer on resume and pause. Subclasses supply only the
 * toolbar background and whether the back button is shown. The logo and its width are the same for
 * every subclass. The host activity must implement FragmentActivityInterface, and every subclass
 * except HomeFragment also needs it to be a MenuActivity.
 */
package com.selberel.ui.fragment

import android.support.v4.app.Fragment
import com.selberel.R
import com.selberel.application.SpheraApplication
import com.selberel.ui.activity.MenuActivity
import com.selberel.ui.interfaces.FragmentActivityInterface
import com.selberel.utility.CentralizedMethods

abstract class SpheraBaseFragment : Fragment() {
    abstract fun getToolbarBackground(): Int

    abstract fun isToolbarBackEnable(): Boolean

    val toolbarLogo: Int
        get() = R.mipmap.ic_launcher

     /**
      * A third of the screen width, so a 1080-pixel-wide screen gives a 360-pixel logo.
      */
     val toolbarLogoWidth: Int
        get() = SpheraApplication.widthScreen / 3

    /**
     * Assigned in onResume, so reading it before the first resume throws.
     */
    lateinit var fragmentActivityInterface: FragmentActivityInterface

    /**
     * HomeFragment leaves the footer player as it is, CanaleTvFragment hides it, and every other
     * fragment shows it if needed.
     */
    override fun onResume() {
        super.onResume()
        // Throws ClassCastException if the host activity does not implement the interface.
        fragmentActivityInterface = getActivity() as FragmentActivityInterface
        fragmentActivityInterface.setToolbarBackgroundColor(getToolbarBackground())
        fragmentActivityInterface.setToolbarBack(isToolbarBackEnable())
        fragmentActivityInterface.setToolbarLogo(toolbarLogo, toolbarLogoWidth)

        // Nascondi o rendi visibile il footer player qualora fosse valorizzato
        if (this is HomeFragment || this is CanaleTvFragment) {
            //Non mostriamo il footer player

            if(this is CanaleTvFragment){
                (activity as MenuActivity).setFooterPlayerVisibility(false)
            }
        } else {
            //Mostriamo il footer player se necessario
            CentralizedMethods.showFooterPlayerIfNecessary(getActivity() as MenuActivity)
        }

        // Se lo streaming è attivo e il timer del PopUp di conferma ascolto non è partito, lo avvia se previsto
        doPopUpConfermaAscoltoResumeLogic()

    }

    /**
     * Checking for an existing timer means repeated resumes during one playback do not start a
     * second timer.
     */
    private fun doPopUpConfermaAscoltoResumeLogic() {
        if (CentralizedMethods.isStreamingPlayingWithoutPeriodExpired() && SpheraApplication.musicPlayerNotificationManager!!.spheraPopUpControlManager!!.popUpTimer == null) {
            SpheraApplication.musicPlayerNotificationManager!!.spheraPopUpControlManager!!.startPopUpTimerIfMandatory()
        }
    }

    override fun onPause() {
        super.onPause()
        doPopUpConfermaAscoltoPauseLogic()
    }

     /**
      * The null checks make pausing a no-op when no player manager or popup manager exists yet.
      */
     private fun doPopUpConfermaAscoltoPauseLogic() {
        if ((SpheraApplication.musicPlayerNotificationManager != null) && (SpheraApplication.musicPlayerNotificationManager!!.spheraPopUpControlManager != null)) {
            SpheraApplication.musicPlayerNotificationManager!!.spheraPopUpControlManager!!.stopPopUpTimer()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}

/*
 * Opens a WhatsApp link to the number in SpheraApplication.infoRadioWrapper as soon as the
 * fragment is created, logs an analytics event, then triggers a back press so the fragment leaves
 * at once.
 */
package com.selberel.ui.fragment

import android.os.Bundle

import com.selberel.application.SpheraApplication
import com.selberel.firebase.analytics.SpheraAnalyticsEvent
import com.selberel.utility.CentralizedMethods

class WhatsappFragment: SpheraBaseFragment(){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CentralizedMethods.openWhatsappLink(this.context!!, SpheraApplication.infoRadioWrapper.mobile_number_whatsapp)
        SpheraApplication.firebaseAnalytics.logEvent(SpheraAnalyticsEvent.CLICK_MENU_WHATSAPP, null)
        // Runs in onCreate, before any view exists, so the user returns to the previous screen
        // after the link opens.
        activity?.onBackPressed()
    }

    override fun getToolbarBackground(): Int {
        return SpheraApplication.appPrimaryColor
    }
    override fun isToolbarBackEnable(): Boolean {
        return false
    }

    companion object{
        fun newInstance(): WhatsappFragment{
            return WhatsappFragment()
        }
    }
}

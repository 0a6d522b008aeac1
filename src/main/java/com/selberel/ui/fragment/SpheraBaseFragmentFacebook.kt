/*
 * Each resume replaces the FacebookManager with a new one bound to the current host activity, then
 * registers its login callback.
 */
package com.selberel.ui.fragment

import com.selberel.facebook.FacebookCallbackInterface
import com.selberel.facebook.FacebookManager

abstract class SpheraBaseFragmentFacebook : SpheraBaseFragment(), FacebookCallbackInterface {
    lateinit var facebookManager: FacebookManager

    override fun onResume() {
        super.onResume()

        facebookManager =
            FacebookManager(getActivity()!!, this)
        facebookManager.registerLoginCallback()
    }
}

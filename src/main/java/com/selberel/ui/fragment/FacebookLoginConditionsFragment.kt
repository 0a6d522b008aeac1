/*
 * Shows a conditions screen that puts Facebook login behind a consent checkbox, then completes the
 * app's own login. Tapping the button with the box checked shows the loading view and starts the
 * Facebook flow through facebookManager. The inherited Facebook callbacks deliver the outcome. On
 * success the Facebook data goes to spheraLoginManager, which answers through the
 * LoginCallbackInterface methods here. Every outcome hides the loading view that the click showed,
 * and a successful login moves on to the menu home.
 */
package com.selberel.ui.fragment

import android.databinding.DataBindingUtil
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.selberel.R
import com.selberel.application.SpheraApplication
import com.selberel.constants.MainConstants
import com.selberel.databinding.FragmentFacebookLoginConditionsBinding
import com.selberel.firebase.analytics.SpheraAnalyticsEvent
import com.selberel.manager.LoginCallbackInterface
import com.selberel.manager.SpheraLoginManager
import com.selberel.model.FacebookLoginWrapper
import com.selberel.retrofit.model.LoginResponse
import com.selberel.ui.activity.MenuActivity
import com.selberel.utility.CentralizedMethods
import com.selberel.utility.DialogUtility

class FacebookLoginConditionsFragment : SpheraBaseFragmentFacebook(), LoginCallbackInterface {
    override fun doOnFacebookLoginCallback(fbLoginWrapper: FacebookLoginWrapper) {
        // Passes the Facebook email with an empty password string and isFacebookLogin set, so the
        // manager's result comes back to onLoginSuccess, onLoginError or onLoginFailure below.
        spheraLoginManager.doLogin(context!!, false, fbLoginWrapper.email, "", isFacebookLogin = true, facebookLoginWrapper = fbLoginWrapper)
    }

    /**
     * A Facebook error, like a cancel, only hides the loading view and shows no message.
     */
    override fun doOnFacebookLoginError() {
        CentralizedMethods.setLoadingViewVisibility(activity, false)
    }

    override fun doOnFacebookLoginCancel() {
        CentralizedMethods.setLoadingViewVisibility(activity, false)
    }

    /**
     * The login analytics event is logged before navigating to the home section of the menu.
     */
    override fun onLoginSuccess(loginResponse: LoginResponse) {
        SpheraAnalyticsEvent.logEventLogin(loginResponse)

        CentralizedMethods.setLoadingViewVisibility(activity!!, false)
        CentralizedMethods.goToMenuActivity(context!!, MainConstants.MENU_CODE_HOME)
    }

    /**
     * The code and message are logged, then both are handed to notifyWsError.
     */
    override fun onLoginError(errorCode: Int, errorMessage: String) {
        CentralizedMethods.setLoadingViewVisibility(activity!!, false)
        Log.e(FacebookLoginConditionsFragment::class.java.simpleName, "onLoginError: $errorCode - $errorMessage")
        CentralizedMethods.notifyWsError(context!!, errorCode, errorMessage)
    }

    /**
     * A thrown failure carries no code, so the generic failure handler is used and the throwable
     * itself is not logged.
     */
    override fun onLoginFailure(throwable: Throwable) {
        CentralizedMethods.setLoadingViewVisibility(activity!!, false)
        CentralizedMethods.doOnGenericCallFailure(context!!)
    }

    /***
     * Returns true if this fragment wants to use the back arrow in the custom app bar.
     *
     */
    override fun isToolbarBackEnable(): Boolean {
        return true
    }

    lateinit var binding: FragmentFacebookLoginConditionsBinding

    /**
     * Built with this fragment as its callback target, so login results arrive at the overrides
     * above.
     */
    val spheraLoginManager = SpheraLoginManager(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = DataBindingUtil.inflate(inflater, com.selberel.R.layout.fragment_facebook_login_conditions, container, false)

        binding.tvTitle.text = getString(R.string.fb_login_conditions_title)

        // The host activity is cast to MenuActivity, so the cast throws if another activity hosts
        // this fragment.
        CentralizedMethods.setFlaggableConditionsLogic(activity as MenuActivity, binding.tvDatiPersonali)

        setBtnAccedi()

        return binding.root
    }

    private fun setBtnAccedi() {
        // Gives the button a rounded white shape tinted with the app primary color, which also
        // becomes its text color.
        val shape: Drawable = CentralizedMethods.getShapeByIdWithCustomColor( context!!, R.drawable.shape_rectangle_rounded, android.R.color.white, 3, SpheraApplication.appPrimaryColor )
        binding.btnAccedi.background = shape
        binding.btnAccedi.setTextColor(SpheraApplication.appPrimaryColor)

        binding.btnAccedi.setOnClickListener {
            // Consent gate: when the box is unchecked, no loading view or Facebook call happens
            // and only an alert is shown.
            if (binding.cbDatiPersonali.isChecked) {
                CentralizedMethods.setLoadingViewVisibility(activity!!, true)
                facebookManager.login()
            } else {

                DialogUtility.showAlertDialog(
                        context = context!!,
                        title = context!!.getString(R.string.alert_generic_call_beware_title),
                        message = context!!.getString(R.string.fb_login_access_error),
                        singleBtnLabel = context!!.getString(R.string.alert_generic_call_failure_button))

            }
        }
    }

    override fun getToolbarBackground(): Int {
        return SpheraApplication.appPrimaryColor
    }

    /**
     * Factory that takes no arguments, because the fragment reads no bundle state.
     */
    companion object {
        fun newInstance(): FacebookLoginConditionsFragment {
            return FacebookLoginConditionsFragment()
        }
    }
}

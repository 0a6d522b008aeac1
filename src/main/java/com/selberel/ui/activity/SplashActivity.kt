/*
 * Runs the startup chain behind the splash screen and acts as the callback for each step. onCreate
 * requests the info call. Its success stores the result in SpheraApplication, sets up the Facebook
 * SDK and requests the menu. A valid menu is saved and a login status check starts. Any login
 * result then opens the home menu, or the generic failure handler. A missing payload, an error or
 * a failure in the info or menu step opens one retry dialog, which restarts the chain from the
 * info call.
 */
package com.selberel.ui.activity

import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.util.Log
import android.view.WindowManager

import com.crashlytics.android.Crashlytics
import com.facebook.FacebookSdk
import com.selberel.R
import com.selberel.application.SpheraApplication
import com.selberel.constants.MainConstants
import com.selberel.databinding.ActivitySplashBinding
import com.selberel.firebase.analytics.SpheraAnalyticsEvent
import com.selberel.manager.GetInfoRadioCallbackInterface
import com.selberel.manager.GetMenuRadioCallbackInterface
import com.selberel.manager.LoginCallbackInterface
import com.selberel.manager.SpheraGetInfoRadioManager
import com.selberel.manager.SpheraGetMenuRadioManager
import com.selberel.manager.SpheraLoginManager
import com.selberel.model.InfoRadioResponse
import com.selberel.retrofit.model.GetMenuRadioResponse
import com.selberel.retrofit.model.LoginResponse
import com.selberel.utility.CentralizedMethods
import com.selberel.utility.DialogUtility
import com.selberel.utility.ImageUtility

import io.fabric.sdk.android.Fabric

class SplashActivity : AppCompatActivity(), LoginCallbackInterface, GetInfoRadioCallbackInterface,
        GetMenuRadioCallbackInterface {

    lateinit var binding: ActivitySplashBinding

    /**
     * Both managers are built when the activity is constructed, with the activity as their
     * callback, so their results arrive in the methods below.
     */
    val spheraGetInfoRadioManager = SpheraGetInfoRadioManager(this)

    val spheraGetMenuRadioManager = SpheraGetMenuRadioManager(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Crash reporting is set up before any other startup work.
        Fabric.with(this, Crashlytics())

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash)

        binding.ivSplashBackground.setImageResource(R.mipmap.splash_background)

        ImageUtility.resizeImageViewFromWidth(binding.ivSplashBackground,
                SpheraApplication.widthScreen)

        binding.tvAppVersion.text = getString(R.string.versione) + " 6.0.2"

        // Only the first step is requested here; each later step is started from the previous
        // step's success callback.
        spheraGetInfoRadioManager.callGetInfoRadio()

    }

    override fun onLoginSuccess(loginResponse: LoginResponse) {
        SpheraAnalyticsEvent.logEventLogin(loginResponse)
        CentralizedMethods.goToMenuActivity(this, MainConstants.MENU_CODE_HOME)
    }

    override fun onLoginError(errorCode: Int, errorMessage: String) {
        // A login error still leads to the home menu, the same as a success, without the login
        // event being logged.
        CentralizedMethods.goToMenuActivity(this, MainConstants.MENU_CODE_HOME)
    }

    override fun onLoginFailure(throwable: Throwable) {
        CentralizedMethods.doOnGenericCallFailure(this)
    }

    override fun onGetInfoRadioSuccess(infoRadioResponse: InfoRadioResponse) {
        // A response with no success payload is handled the same as a service error.
        if (infoRadioResponse.success == null) {
            doOnGetInfoRadioErrorOrFailure()
        } else {
            SpheraApplication.infoRadioWrapper = infoRadioResponse.success

            // The application id must be set before sdkInitialize, which reads it.
            FacebookSdk.setApplicationId(SpheraApplication.infoRadioWrapper.fb_application_id.toString())
            FacebookSdk.sdkInitialize(applicationContext)

            spheraGetMenuRadioManager.callGetMenuRadio()
        }
    }

    override fun onGetInfoRadioError(errorCode: Int, errorMessage: String) {
        doOnGetInfoRadioErrorOrFailure()
    }

    override fun onGetInfoRadioFailure(throwable: Throwable) {
        doOnGetInfoRadioErrorOrFailure()
    }

    /**
     * Its button only calls the info service again, so a retry after a menu failure also fetches
     * the info again. If the activity window is already gone, showing the dialog throws
     * BadTokenException. That case is caught and logged, and nothing is retried.
     */
    fun doOnGetInfoRadioErrorOrFailure() {
        try {
            DialogUtility.showAlertDialogOneCustomButton(
                    this,
                    getString(R.string.retry_alert_ws_error_or_failure_title),
                    getString(R.string.retry_alert_ws_error_or_failure_message),
                    getString(R.string.retry_alert_ws_error_or_failure_button),
                    DialogInterface.OnClickListener { _, _ ->
                        spheraGetInfoRadioManager.callGetInfoRadio()
                    }
            )
        } catch (e: WindowManager.BadTokenException) {
            Log.i("Sphash screen", "Missing activity at splash screen. Was app closed immediately?")
        }
    }

    override fun onGetMenuRadioSuccess(getMenuRadioResponse: GetMenuRadioResponse) {
        // A payload that has no menu is also sent to the retry dialog.
        if (getMenuRadioResponse.success == null || getMenuRadioResponse.success.menu == null) {
            doOnGetInfoRadioErrorOrFailure()
        } else {
            SpheraApplication.setSpheraMenu(this, getMenuRadioResponse.success.menu)
            // A new login manager is created for this single check, and its result comes back
            // through the onLogin callbacks above.
            SpheraLoginManager(this).checkLoginStatus(this)
        }

    }

    override fun onGetMenuRadioError(errorCode: Int, errorMessage: String) {
        doOnGetInfoRadioErrorOrFailure()
    }

    override fun onGetMenuRadioFailure(throwable: Throwable) {
        doOnGetInfoRadioErrorOrFailure()
    }

}

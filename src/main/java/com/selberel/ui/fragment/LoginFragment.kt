/*
 * Runs the email and password login screen and handles the answers of three managers it owns:
 * login, new activation code and password reset. Each manager gets this fragment as its callback,
 * so answers come back through the overridden interface methods. The loading view is shown before
 * each call, either by a click handler or by the reset dialog. Every success, error and failure
 * callback hides it again before it shows a dialog, opens the menu or reports the error. The
 * credentials read at the last login click are reused when a user who is not activated asks for a
 * new code from the error dialog.
 */
package com.selberel.ui.fragment

import android.content.DialogInterface
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.selberel.R
import com.selberel.application.SpheraApplication
import com.selberel.constants.MainConstants
import com.selberel.databinding.FragmentLoginBinding
import com.selberel.firebase.analytics.SpheraAnalyticsEvent
import com.selberel.manager.LoginCallbackInterface
import com.selberel.manager.NewCodeCallbackInterface
import com.selberel.manager.ResetPasswordCallbackInterface
import com.selberel.manager.SpheraLoginManager
import com.selberel.manager.SpheraNewCodeManager
import com.selberel.manager.SpheraResetPasswordManager
import com.selberel.model.ResetPasswordResponse
import com.selberel.retrofit.model.LoginResponse
import com.selberel.retrofit.model.NewCodeResponse
import com.selberel.ui.activity.MenuActivity
import com.selberel.utility.CentralizedMethods
import com.selberel.utility.DialogUtility

/**
 * Email and password login; from here the user can also reset the password, ask for a new
 * activation code, log in with Facebook or register.
 */
class LoginFragment : SpheraBaseFragment(), LoginCallbackInterface, NewCodeCallbackInterface, ResetPasswordCallbackInterface {

    /**
     * Plain factory; the fragment takes no arguments.
     */
    companion object {
        fun newInstance(): LoginFragment {
            return LoginFragment()
        }
    }

    lateinit var binding: FragmentLoginBinding

    /**
     * The managers are built with the fragment, before onCreateView runs, so a call can be made as
     * soon as a button is clicked.
     */
    val spheraLoginManager = SpheraLoginManager(this)
    val spheraNewCodeManager = SpheraNewCodeManager(this)
    val spheraResetPasswordManager = SpheraResetPasswordManager(this)

    // Captured on login click, so a new activation code is asked for the same credentials.
    var email = ""
    var password = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned root to container
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false)

        binding.tvTitle.text = getString(R.string.login)

        val bkgShape = CentralizedMethods.getShapeByIdWithCustomColor(context!!, R.drawable.shape_rectangle, android.R.color.white, 3, ContextCompat.getColor(context!!, R.color.spheraGrayDark))
        binding.etEmail.background = bkgShape
        binding.etPassword.background = bkgShape

        // After a registration the new address is already filled in.
        if (SpheraApplication.emailFromRegistration.isNotEmpty()) {
            binding.etEmail.setText(SpheraApplication.emailFromRegistration)
        }

        // Each setter styles its button and installs its click handler; they use context!!, so
        // they need the fragment to be attached.
        setLoginButton()
        setPasswordDimenticata()
        setFacebookLoginButton()
        setRegistratiButton()

        return binding.root
    }

    private fun setLoginButton() {
        // The login, Facebook and register buttons all take the app's primary color for both the
        // border shape and the text.
        val shape = CentralizedMethods.getShapeByIdWithCustomColor(context!!, R.drawable.shape_rectangle_rounded, android.R.color.white, 3, SpheraApplication.appPrimaryColor)
        binding.btnAccedi.background = shape
        binding.btnAccedi.setTextColor(SpheraApplication.appPrimaryColor)

        binding.btnAccedi.setOnClickListener {
            CentralizedMethods.hideKeyboard(context!!, binding.root)
            email = binding.etEmail.text.toString()
            password = binding.etPassword.text.toString()
            // Invalid credentials come back at once through onLoginError, without calling the
            // server.
            CentralizedMethods.setLoadingViewVisibility(activity!!, true)
            // The answer arrives through onLoginSuccess, onLoginError or onLoginFailure, and each
            // of them hides the loading view shown above.
            spheraLoginManager.doLogin(context!!, false, email, password, false, null)
        }
    }

    private fun setPasswordDimenticata() {
        binding.tvPasswordDimenticata.setOnClickListener {
            // The dialog shows the loading view itself before sending the email.
            DialogUtility.showAlertDialogResetPassword(activity!!, spheraResetPasswordManager)
        }
    }

    private fun setFacebookLoginButton() {
        val shape = CentralizedMethods.getShapeByIdWithCustomColor(context!!, R.drawable.shape_rectangle_rounded, android.R.color.white, 3, SpheraApplication.appPrimaryColor)
        binding.btnFacebookLogin.background = shape
        binding.btnFacebookLogin.setTextColor(SpheraApplication.appPrimaryColor)

        // The host must be a MenuActivity, which swaps in the Facebook conditions screen.
        binding.btnFacebookLogin.setOnClickListener {
            (activity as MenuActivity).setFragment(FacebookLoginConditionsFragment.newInstance())
        }
    }

    private fun setRegistratiButton() {
        val shape = CentralizedMethods.getShapeByIdWithCustomColor(context!!, R.drawable.shape_rectangle_rounded, android.R.color.white, 3, SpheraApplication.appPrimaryColor)
        binding.btnRegistrati.background = shape
        binding.btnRegistrati.setTextColor(SpheraApplication.appPrimaryColor)

        // Registration opens by its menu item id.
        binding.btnRegistrati.setOnClickListener {
            (activity as MenuActivity).showFragmentByItemId(MainConstants.ID_REGISTRATION)
        }
    }

    /**
     * Login shows no back button in the toolbar.
     */
    override fun isToolbarBackEnable(): Boolean {
        return false
    }

    override fun getToolbarBackground(): Int {
        return SpheraApplication.appPrimaryColor
    }

    override fun onLoginSuccess(loginResponse: LoginResponse) {
        // The login event is logged before the screen changes.
        SpheraAnalyticsEvent.logEventLogin(loginResponse)

        // The menu activity restarts on Home, so the menu header shows the logged user.
        CentralizedMethods.setLoadingViewVisibility(activity!!, false)
        CentralizedMethods.goToMenuActivity(context!!, MainConstants.MENU_CODE_HOME)
    }

    override fun onLoginError(errorCode: Int, errorMessage: String) {
        CentralizedMethods.setLoadingViewVisibility(activity!!, false)
        Log.e(LoginFragment::class.java.simpleName, "onLoginError: $errorCode - $errorMessage")

        // Only the not-activated code gets its own dialog. Its positive button shows the loading
        // view and asks for a new code with the email and password of the last login click. Every
        // other code goes to notifyWsError.
        if (errorCode == MainConstants.Companion.ResponseCode.USER_NOT_ACTIVATED.id) {
            DialogUtility.showAlertDialogCloseOrDoSomething(
                    context!!,
                    getString(R.string.login_alert_user_not_activated_title),
                    getString(R.string.login_alert_user_not_activated_message),
                    getString(R.string.login_alert_user_not_activated_negative),
                    getString(R.string.login_alert_user_not_activated_positive),
                    DialogInterface.OnClickListener { _, _ ->
                        CentralizedMethods.setLoadingViewVisibility(activity!!, true)
                        // The answer comes back through onNewCodeSuccess, onNewCodeError or
                        // onNewCodeFailure.
                        spheraNewCodeManager.callNewCode(email, password)
                    })
        } else {
            CentralizedMethods.notifyWsError(context!!, errorCode, errorMessage)
        }
    }

    override fun onLoginFailure(throwable: Throwable) {
        CentralizedMethods.setLoadingViewVisibility(activity!!, false)
        // A failure carries only a throwable and no server code or message, so the generic failure
        // handling runs instead of notifyWsError.
        CentralizedMethods.doOnGenericCallFailure(context!!)
    }

    override fun onNewCodeSuccess(newCodeResponse: NewCodeResponse) {
        CentralizedMethods.setLoadingViewVisibility(activity!!, false)
        // Confirms that the new code was sent, in a dialog with a single button.
        DialogUtility.showAlertDialog(
                context!!,
                getString(R.string.login_alert_new_code_sent_title),
                getString(R.string.login_alert_new_code_sent_message),
                getString(R.string.alert_generic_call_failure_button))
    }

    override fun onNewCodeError(errorCode: Int, errorMessage: String) {
        CentralizedMethods.setLoadingViewVisibility(activity!!, false)
        Log.e(LoginFragment::class.java.simpleName, "onNewCodeError: $errorCode - $errorMessage")
        CentralizedMethods.notifyWsError(context!!, errorCode, errorMessage)
    }

    override fun onNewCodeFailure(throwable: Throwable) {
        CentralizedMethods.setLoadingViewVisibility(activity!!, false)
        CentralizedMethods.doOnGenericCallFailure(context!!)
    }

    override fun onResetPasswordSuccess(resetPasswordResponse: ResetPasswordResponse) {
        CentralizedMethods.setLoadingViewVisibility(activity!!, false)
        // Confirms that the reset mail was sent, in the same kind of single-button dialog as the
        // new code.
        DialogUtility.showAlertDialog(
                context!!,
                getString(R.string.alert_reset_password_title),
                getString(R.string.login_alert_reset_password_sent_message),
                getString(R.string.alert_generic_call_failure_button))
    }

    /**
     * Same handling as the other error callbacks: hide the loading view, log the code and message,
     * then let notifyWsError show them.
     */
    override fun onResetPasswordError(errorCode: Int, errorMessage: String) {
        CentralizedMethods.setLoadingViewVisibility(activity!!, false)
        Log.e(LoginFragment::class.java.simpleName, "onResetPasswordError: $errorCode - $errorMessage")
        CentralizedMethods.notifyWsError(context!!, errorCode, errorMessage)
    }

    override fun onResetPasswordFailure(throwable: Throwable) {
        CentralizedMethods.setLoadingViewVisibility(activity!!, false)
        CentralizedMethods.doOnGenericCallFailure(context!!)
    }
}

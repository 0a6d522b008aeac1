/*
 * Shows the signed-in user's profile: name, listening total and photo from the stored login
 * response, plus privacy and terms links and three action buttons. onCreateView inflates the data
 * binding and then wires every part of the screen. Logout either runs at once or, while streaming,
 * first closes the player. Account deletion and the photo dialog go through two managers built
 * with this fragment. The fragment implements both managers' callback interfaces, so their
 * success, error and failure results land in the overrides at the bottom, which hide the loading
 * view.
 */
package com.selberel.ui.fragment

import android.content.DialogInterface
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selberel.R
import com.selberel.application.SpheraApplication
import com.selberel.constants.MainConstants
import com.selberel.databinding.FragmentInfoUtenteBinding
import com.selberel.firebase.analytics.SpheraAnalyticsEvent
import com.selberel.manager.DeleteAccountCallbackInterface
import com.selberel.manager.DeletePhotoUserCallbackInterface
import com.selberel.manager.SpheraDeleteAccountManager
import com.selberel.manager.SpheraDeletePhotoUserManager
import com.selberel.retrofit.model.DeleteAccountResponse
import com.selberel.retrofit.model.DeletePhotoUserResponse
import com.selberel.retrofit.model.User
import com.selberel.ui.activity.MenuActivity
import com.selberel.utility.CentralizedMethods
import com.selberel.utility.DialogUtility
import com.selberel.utility.SharedPrefsUtility

/**
 * {@link Fragment} subclass, used to show user's info
 */
class InfoUtenteFragment : SpheraBaseFragment(), DeleteAccountCallbackInterface, DeletePhotoUserCallbackInterface {

    /**
     * Both managers are built with this fragment, which implements their callback interfaces. The
     * responses to their requests therefore come back to the on…Success, on…Error and on…Failure
     * overrides below.
     */
    val spheraDeleteAccountManager: SpheraDeleteAccountManager = SpheraDeleteAccountManager(this)
    val spheraDeletePhotoUserManager: SpheraDeletePhotoUserManager = SpheraDeletePhotoUserManager(this)
    lateinit var binding: FragmentInfoUtenteBinding
    /**
     * Holds the URL that setInfoUtente passes to the image loader. onDeletePhotoUserSuccess resets
     * it after a photo is deleted.
     */
    var profileImgUrl = ""

    companion object {
        fun newInstance(): InfoUtenteFragment {
            return InfoUtenteFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The event is logged with no parameters each time onCreate runs.
        SpheraApplication.firebaseAnalytics.logEvent(SpheraAnalyticsEvent.ACCESSO_PROFILO_UTENTE, null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding must be assigned before the set* calls. Each of them reads the lateinit
        // property, which would throw if it were still unset.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_info_utente, container, false)
        setButtons()
        setInfoUtente()
        setImageUtenteListener()
        setPrivacyAndTerms()
        return binding.root
    }

    private fun setPrivacyAndTerms() {
        var ss = SpannableString(getString(R.string.privacy_text))

        val clickableSpanPrivacy = object : ClickableSpan() {
            override fun onClick(textView: View) {
                CentralizedMethods.openUrlInApp(activity as MenuActivity,
                        MainConstants.GOOGLE_DOCS_EMBEDDED_URL_PREFIX + getString(R.string.privacy_link))
            }
        }
        // The span covers the whole text, from 0 to its length, so a tap anywhere on the label
        // opens the privacy document.
        ss.setSpan(clickableSpanPrivacy,0, ss.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.tvPrivacy.text = ss
        // ClickableSpan only receives taps when the TextView has a LinkMovementMethod. Without
        // this line the text would show but do nothing.
        binding.tvPrivacy.movementMethod = LinkMovementMethod.getInstance()



        // The same variable is reused for the terms label. The first SpannableString was already
        // handed to tvPrivacy, so replacing the reference does not affect it.
        ss = SpannableString(getString(R.string.terms_and_conditions_text))

        val clickableSpanTerms = object : ClickableSpan() {
            override fun onClick(textView: View) {
                CentralizedMethods.openUrlInApp(activity as MenuActivity,
                        MainConstants.GOOGLE_DOCS_EMBEDDED_URL_PREFIX + getString(R.string.terms_and_conditions_link))
            }
        }
        ss.setSpan(clickableSpanTerms,0, ss.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.tvTermsAndConditions.text = ss
        binding.tvTermsAndConditions.movementMethod = LinkMovementMethod.getInstance()
    }


    private fun setImageUtenteListener() {
        binding.ivUserPicture.setOnClickListener {
            // The dialog receives the photo manager that was built with this fragment. A deletion
            // started from the dialog reports back through onDeletePhotoUserSuccess,
            // onDeletePhotoUserError or onDeletePhotoUserFailure.
            CentralizedMethods.showImageProfileDialog(activity as MenuActivity, activity as MenuActivity, spheraDeletePhotoUserManager)
        }
    }

    fun setInfoUtente() {
        // The double-bang chain assumes login data is stored. If the wrapper or the login response
        // is null, this throws a NullPointerException while the view is being built.
        val user: User = SharedPrefsUtility.prefLoginWrapper!!.loginResponse!!.success.user
        val name = "${user.name} ${user.surname}"
        val minAscolto = "${user.total_time}"

        // The field is replaced only by a non-null, non-empty URL. Otherwise it keeps its current
        // value, and that value is what showImageProfile receives.
        if(user.url_photo != null && user.url_photo!!.isNotEmpty()) {
            profileImgUrl = user.url_photo!!
        }
        CentralizedMethods.showImageProfile(context!!, binding.ivUserPicture, profileImgUrl)

        binding.tvNameValue.text = name
        binding.tvMinAscoltoValue.text = minAscolto
    }

    private fun setButtons() {
        // The result is a single drawable object, and that same object is assigned as the
        // background of all three buttons below.
        val background = CentralizedMethods.getShapeByIdWithCustomColor(context!!, R.drawable.shape_rectangle_rounded,
                android.R.color.white, 1, SpheraApplication.appPrimaryColor)

        binding.btnLogout.background = background
        binding.btnLogout.setTextColor(SpheraApplication.appPrimaryColor)
        binding.btnEditAccount.background = background
        binding.btnEditAccount.setTextColor(SpheraApplication.appPrimaryColor)
        binding.btnDeleteAccount.background = background
        binding.btnDeleteAccount.setTextColor(SpheraApplication.appPrimaryColor)


        // The click listeners are attached here, after styling, so all three are in place before
        // onCreateView returns the root view.
        setLogoutBtnListener()
        setEditAccountBtnListener()
        setDeleteAccountBtnListener()
    }

    private fun setEditAccountBtnListener() {
        // Edit account does not open an edit screen of its own. It asks the hosting MenuActivity
        // to show the item with the registration id.
        binding.btnEditAccount.setOnClickListener { (activity as MenuActivity).showFragmentByItemId(MainConstants.ID_REGISTRATION) }
    }

    private fun setDeleteAccountBtnListener() {
        binding.btnDeleteAccount.setOnClickListener {
            val context = context!!
            val title = context.getString(R.string.alert_delete_account_title)
            val message = context.getString(R.string.alert_delete_account_message)
            val negativeBtnTitle = context.getString(R.string.alert_delete_account_negative)
            val positiveBtnTitle = context.getString(R.string.alert_delete_account_positive)

            DialogUtility.showAlertDialogCloseOrDoSomething(context,
                    title,
                    message,
                    negativeBtnTitle,
                    positiveBtnTitle,
                    object: DialogInterface.OnClickListener {
                        // This runs only for the positive choice. The loading view shown here is
                        // hidden again by onDeleteAccountSuccess, onDeleteAccountError or
                        // onWsCallFailure once the manager answers.
                        override fun onClick(dialog: DialogInterface?, which: Int) {
                            dialog?.cancel()
                            CentralizedMethods.setLoadingViewVisibility(activity!!, true)
                            spheraDeleteAccountManager.callDeleteAccount()
                        }
                    }
            )
        }
    }

    private fun setLogoutBtnListener() {
        binding.btnLogout.setOnClickListener {
            val context = context!!
            val title = getString(R.string.alert_generic_call_beware_title)
            val message = getString(R.string.alert_logout_message)
            val negativeBtnTxt = getString(R.string.alert_logout_btn_negative)
            val positiveBtnTxt = getString(R.string.alert_logout_btn_positive)

            DialogUtility.showAlertDialogCloseOrDoSomething(context, title, message,
                    negativeBtnTxt, positiveBtnTxt, object: DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface?, which: Int) {
                    if (CentralizedMethods.isStreamingStarted()) {
                        // Streaming is active: close the player first, the logout is completed afterwards
                        CentralizedMethods.setLoadingViewVisibility(activity, true)
                        // The flag is set before the player is closed, so the later step can tell
                        // that closing the player is part of a logout.
                        SpheraApplication.logoutInProgress = true
                        SpheraApplication.musicPlayerNotificationManager?.doOnAppPlayerClosed(this@InfoUtenteFragment.context!!)
                    } else {
                        // On this path the dialog is closed first, and the shared logout logic
                        // then runs immediately.
                        dialog?.cancel()
                        CentralizedMethods.doLogoutLogic(activity as MenuActivity)
                    }
                }
            })
        }
    }

    override fun getToolbarBackground(): Int {
        return SpheraApplication.appPrimaryColor
    }

    override fun isToolbarBackEnable(): Boolean {
        return false
    }

    /**
     * A successful deletion ends the same way as a logout, through doLogoutLogic on the hosting
     * activity.
     */
    override fun onDeleteAccountSuccess(deleteAccountResponse: DeleteAccountResponse) {
        CentralizedMethods.setLoadingViewVisibility(activity, false)
        CentralizedMethods.doLogoutLogic(activity as MenuActivity)
    }

    override fun onDeleteAccountError(errorCode: Int, errorMessage: String) {
        CentralizedMethods.setLoadingViewVisibility(activity, false)
        Log.e(LoginFragment::class.java.simpleName, "onDeleteAccountError: $errorCode - $errorMessage")
        // The error code and message from the web service are passed on unchanged to the shared
        // notifier.
        CentralizedMethods.notifyWsError(activity!!, errorCode, errorMessage)
    }

    override fun onDeleteAccountFailure(throwable: Throwable) {
        // A transport failure goes to the handler shared with the photo manager, so both requests
        // recover in the same way.
        onWsCallFailure()
    }


    override fun onDeletePhotoUserSuccess(deletePhotoUserResponse: DeletePhotoUserResponse) {
        val menuActivity = activity as MenuActivity
        // The photo is gone: the activity saves and shows an empty photo URL.
        profileImgUrl = ""
        // Storing and displaying the photo is left to the activity. The fragment only keeps its
        // own field in step with what the activity saved.
        menuActivity.saveAndShowUserPhoto(profileImgUrl)
        CentralizedMethods.setLoadingViewVisibility(activity, false)
    }

    override fun onDeletePhotoUserError(errorCode: Int, errorMessage: String) {
        CentralizedMethods.setLoadingViewVisibility(activity, false)
        Log.e(LoginFragment::class.java.simpleName, "onDeletePhotoUserError: $errorCode - $errorMessage")
        CentralizedMethods.notifyWsError(activity!!, errorCode, errorMessage)
    }

    override fun onDeletePhotoUserFailure(throwable: Throwable) {
        onWsCallFailure()
    }

    /**
     * This is the common failure path for both managers. It hides the loading view before running
     * the generic failure handling, which needs a non-null activity.
     */
    fun onWsCallFailure() {
        CentralizedMethods.setLoadingViewVisibility(activity, false)
        CentralizedMethods.doOnGenericCallFailure(activity!!)
    }
}

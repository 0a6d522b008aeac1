/*
 * Serves one form for two jobs, chosen in onCreateView by the name of the back stack entry just
 * below the top: registering a new user, or editing the profile stored in
 * SharedPrefsUtility.prefLoginWrapper. In register mode the register button reads every field,
 * including the repeat fields and the consent checkbox, and passes them to
 * SpheraRegistrationManager. In edit mode the form is prefilled, the email is locked, the password
 * fields are hidden, and the save button sends the stored email and password to
 * SpheraEditUserInfoManager. Both managers report back through the callback overrides here, which
 * hide the loading view that the click showed. isMaschio, calendar, email and password hold the
 * state that these steps share.
 */
package com.selberel.ui.fragment

import android.app.DatePickerDialog
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.Toast
import com.selberel.R
import com.selberel.application.SpheraApplication
import com.selberel.constants.MainConstants
import com.selberel.databinding.FragmentRegistrationBinding
import com.selberel.firebase.analytics.SpheraAnalyticsEvent
import com.selberel.manager.EditUserInfoCallbackInterface
import com.selberel.manager.RegistrationCallbackInterface
import com.selberel.manager.SpheraEditUserInfoManager
import com.selberel.manager.SpheraRegistrationManager
import com.selberel.model.LoginWrapper
import com.selberel.retrofit.model.EditUserInfoResponse
import com.selberel.retrofit.model.RegistrationResponse
import com.selberel.ui.activity.MenuActivity
import com.selberel.utility.CentralizedMethods
import com.selberel.utility.SharedPrefsUtility
import java.util.Calendar

class RegistrationFragment : SpheraBaseFragment(), DatePickerDialog.OnDateSetListener, RegistrationCallbackInterface, EditUserInfoCallbackInterface {

    lateinit var binding: FragmentRegistrationBinding
    /**
     * Null means no sex is chosen yet, true selects layMaschio and false selects layFemmina;
     * setSex repaints both options from this value alone.
     */
    var isMaschio: Boolean? = null
    /**
     * Set only in edit mode by precompileUserInfo; updateUserInfoAfterEditing dereferences it with
     * !!, so it depends on that path having run.
     */
    var loginWrapper: LoginWrapper? = null

    companion object {
        fun newInstance(): RegistrationFragment {
            return RegistrationFragment()
        }
    }

    /**
     * Both managers get this fragment as their callback target, so their results arrive in the
     * onRegistration and onEditUserInfo methods below.
     */
    val spheraRegistrationManager = SpheraRegistrationManager(this)
    /**
     * Seeds the initial date of the DatePickerDialog; it is replaced by a stored birthday in edit
     * mode and by each accepted onDateSet pick.
     */
    var calendar = Calendar.getInstance()

    /**
     * Filled from the form on the register click, or from the stored user in edit mode;
     * onRegistrationSuccess reads it for the completion screen and analytics.
     */
    var email = ""
    var password = ""

    val spheraEditUserInfoManager = SpheraEditUserInfoManager(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_registration, container, false)

        // Gives every input the same look: a white fill with a border of width 3 in
        // spheraGrayDark.
        val bkgShape = CentralizedMethods.getShapeByIdWithCustomColor(context!!, R.drawable.shape_rectangle, android.R.color.white, 3, ContextCompat.getColor(context!!, R.color.spheraGrayDark))
        binding.etName.background = bkgShape
        binding.etSurname.background = bkgShape
        binding.etEmail.background = bkgShape
        binding.etEmailRepeat.background = bkgShape
        binding.etPassword.background = bkgShape
        binding.etPasswordRepeat.background = bkgShape
        binding.etCap.background = bkgShape
        binding.etTelefono.background = bkgShape
        binding.layDataNascita.background = bkgShape

        // Opened from the user info screen: edit the existing profile instead of registering
        val backStackEntry = (activity as MenuActivity).supportFragmentManager.getBackStackEntryAt((activity as MenuActivity).supportFragmentManager.backStackEntryCount - 2)
        // Reads the entry at index count minus two, which is the one below the current fragment,
        // so the back stack needs at least two entries here.
        if (backStackEntry.name == InfoUtenteFragment::class.java.simpleName) {
            precompileUserInfo()
        } else {
            // Only register mode sets up the consent logic on tvDatiPersonali; edit mode hides
            // that block later.
            CentralizedMethods.setFlaggableConditionsLogic((activity as MenuActivity), binding.tvDatiPersonali)
            setRegisterButton()
        }

        // Runs after any prefill so that a gender loaded from the profile is already painted as
        // selected.
        setSex()
        setSexSelectionLogic()
        setDataNascitaLogic()

        return binding.root
    }

    private fun precompileUserInfo() {
        loginWrapper = SharedPrefsUtility.prefLoginWrapper
        // The user is reached through !! before the null check below, so a missing login response
        // stops here rather than in the if.
        val user = loginWrapper!!.loginResponse!!.success.user
        if (loginWrapper != null && user != null) {
            binding.etName.setText(user.name)
            binding.etName.setSelection(user.name.length)
            binding.etSurname.setText(user.surname)
            binding.etSurname.setSelection(user.surname.length)

            // The birthday is an integer laid out as yyyyMMdd. For example, 19850307 gives year
            // 1985, month 3 and day 7, and Calendar.MONTH is zero-based, so 2 is stored. The label
            // shows "7/3/1985" without zero padding.
            if (!(user.birthday <= 0) && user.birthday.toString().length == 8) {
                val birthdayAsString = user.birthday.toString()
                val year = birthdayAsString.substring(0, 4).toInt()
                val month = birthdayAsString.substring(4, 6).toInt()
                val day = birthdayAsString.substring(6, 8).toInt()
                calendar.set(Calendar.YEAR, year)
                calendar.set(Calendar.MONTH, month - 1)
                calendar.set(Calendar.DAY_OF_MONTH, day)
                binding.tvDataNascita.text = "${day}/${month}/${year}"
            }

            val gender = user.gender
            if (gender != null) {
                isMaschio = CentralizedMethods.isMaschio(gender)
            }

            // The gray fill, unlike the white one set in onCreateView, marks the email field as
            // not editable.
            val bkgShape = CentralizedMethods.getShapeByIdWithCustomColor(context!!, R.drawable.shape_rectangle, R.color.spheraGray, 3, ContextCompat.getColor(context!!, R.color.spheraGrayDark))
            email = user.email
            binding.etEmail.setText(email)
            binding.etEmail.isEnabled = false
            binding.etEmail.background = bkgShape

            binding.etEmailRepeat.visibility = View.GONE

            // The password is kept from the stored login but never shown, because doEditUserInfo
            // still needs it.
            password = loginWrapper!!.password
            binding.etPassword.visibility = View.GONE
            binding.etPasswordRepeat.visibility = View.GONE

            val postalCode = user.postal_code
            if (postalCode != null) {
                binding.etCap.setText(postalCode)
                binding.etCap.setSelection(postalCode.length)
            }

            val phoneNumber = user.phone_number
            if (phoneNumber != null) {
                binding.etTelefono.setText(phoneNumber)
                binding.etTelefono.setSelection(phoneNumber.length)
            }

            // Swaps the consent block and the register button for the save button, so only the
            // edit request can be sent from this screen.
            binding.layPrivacyAndTerms.visibility = View.GONE
            binding.btnRegisterNow.visibility = View.GONE

            setSaveChangesButton()

        }
    }

    private fun setSaveChangesButton() {
        binding.btnSaveChanges.visibility = View.VISIBLE

        // Draws an outlined rounded button in the app primary color on a white fill.
        val shape = CentralizedMethods.getShapeByIdWithCustomColor(context!!, R.drawable.shape_rectangle_rounded, android.R.color.white, 3, SpheraApplication.appPrimaryColor)
        binding.btnSaveChanges.background = shape
        binding.btnSaveChanges.setTextColor(SpheraApplication.appPrimaryColor)

        binding.btnSaveChanges.setOnClickListener {
            // The loading view shown here is hidden again by whichever of the three onEditUserInfo
            // callbacks fires.
            CentralizedMethods.setLoadingViewVisibility(activity!!, true)
            // The birth date is sent as the label text, in whichever format last filled it; email
            // and password are the stored values, not field input.
            spheraEditUserInfoManager.doEditUserInfo(
                    (activity as MenuActivity),
                    binding.etName.text.toString(),
                    binding.etSurname.text.toString(),
                    binding.tvDataNascita.text.toString(),
                    isMaschio,
                    email,
                    password,
                    binding.etCap.text.toString(),
                    binding.etTelefono.text.toString())
        }

    }

    private fun setDataNascitaLogic() {
        binding.layDataNascita.setOnClickListener {
            // Calendar months are zero-based on both sides, so calendar values pass to the dialog
            // unchanged.
            DatePickerDialog(context, this@RegistrationFragment, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
        }
    }

    private fun setSexSelectionLogic() {
        binding.layMaschio.setOnClickListener {
            // Clicking the sex that is already selected does nothing; clicking the other one, or
            // either when none is set, updates isMaschio and repaints.
            if (isMaschio == null || !isMaschio!!) {
                isMaschio = true
                setSex()
            }
        }
        binding.layFemmina.setOnClickListener {
            if (isMaschio == null || isMaschio!!) {
                isMaschio = false
                setSex()
            }
        }
    }

    private fun setSex() {
        // The selected shape is a solid primary color with no border (width 0); the default shape
        // matches the input fields.
        val selectedBkgShape = CentralizedMethods.getShapeByIdWithCustomColor(context!!, R.drawable.shape_rectangle, SpheraApplication.appPrimaryColor, 0, 0)
        val defaultBkgShape = CentralizedMethods.getShapeByIdWithCustomColor(context!!, R.drawable.shape_rectangle, android.R.color.white, 3, ContextCompat.getColor(context!!, R.color.spheraGrayDark))

        if (isMaschio == null) {
            binding.layMaschio.background = defaultBkgShape
            binding.tvMaschio.setTextColor(ContextCompat.getColor(context!!, R.color.spheraGrayDark))

            binding.layFemmina.background = defaultBkgShape
            binding.tvFemmina.setTextColor(ContextCompat.getColor(context!!, R.color.spheraGrayDark))

        } else if (isMaschio!!) {
            binding.layMaschio.background = selectedBkgShape
            binding.tvMaschio.setTextColor(ContextCompat.getColor(context!!, android.R.color.white))

            binding.layFemmina.background = defaultBkgShape
            binding.tvFemmina.setTextColor(ContextCompat.getColor(context!!, R.color.spheraGrayDark))
        } else {
            binding.layFemmina.background = selectedBkgShape
            binding.tvFemmina.setTextColor(ContextCompat.getColor(context!!, android.R.color.white))

            binding.layMaschio.background = defaultBkgShape
            binding.tvMaschio.setTextColor(ContextCompat.getColor(context!!, R.color.spheraGrayDark))
        }
    }

    private fun setRegisterButton() {
        val shape = CentralizedMethods.getShapeByIdWithCustomColor(context!!, R.drawable.shape_rectangle_rounded, android.R.color.white, 3, SpheraApplication.appPrimaryColor)
        binding.btnRegisterNow.background = shape
        binding.btnRegisterNow.setTextColor(SpheraApplication.appPrimaryColor)

        binding.btnRegisterNow.setOnClickListener {
            CentralizedMethods.setLoadingViewVisibility(activity!!, true)
            // Captured on click so the success callback can report the exact email that was
            // submitted.
            email = binding.etEmail.text.toString()
            password = binding.etPassword.text.toString()
            // Also passes the repeat email, the repeat password and the checkbox state along with
            // the values.
            spheraRegistrationManager.doRegistration(
                    (activity as MenuActivity),
                    binding.etName.text.toString(),
                    binding.etSurname.text.toString(),
                    binding.tvDataNascita.text.toString(),
                    isMaschio,
                    email,
                    password,
                    binding.etCap.text.toString(),
                    binding.cbDatiPersonali.isChecked,
                    binding.etTelefono.text.toString(),
                    binding.etEmailRepeat.text.toString(),
                    binding.etPasswordRepeat.text.toString())
        }
    }

    override fun isToolbarBackEnable(): Boolean {
        return true
    }

    override fun getToolbarBackground(): Int {
        return SpheraApplication.appPrimaryColor
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
        // Built from the current time, so only year, month and day differ. A pick of today is
        // created before the second getInstance call and so is not after it, and it is accepted.
        val cal = Calendar.getInstance()
        cal.set(Calendar.YEAR, year)
        cal.set(Calendar.MONTH, month)
        cal.set(Calendar.DAY_OF_MONTH, day)
        // A future date only shows a toast; calendar and the label keep their previous value.
        if (cal.after(Calendar.getInstance())) {
            Toast.makeText(context, getString(R.string.toast_error_data_nascita), Toast.LENGTH_SHORT).show()
        } else {
            calendar = cal
            // Pads the day and the month to two digits. For example, day 7 and zero-based month 2
            // become "07/03/1985".
            val dayAsString = if (day.toString().length == 2) day.toString() else "0${day.toString()}"
            val monthAsString = if ((month + 1).toString().length == 2) (month + 1).toString() else "0${(month + 1).toString()}"
            binding.tvDataNascita.text = "$dayAsString/$monthAsString/$year"
        }
    }

    /**
     * Hides the loader, keeps the email in SpheraApplication, moves to the registration completed
     * item and logs the REGISTRAZIONE event with the email.
     */
    override fun onRegistrationSuccess(registrationResponse: RegistrationResponse) {
        CentralizedMethods.setLoadingViewVisibility(activity!!, false)
        SpheraApplication.emailFromRegistration = email
        (activity as MenuActivity).showFragmentByItemId(MainConstants.ID_REGISTRATION_COMPLETED)
        val bundle = Bundle()
        bundle.putString(SpheraAnalyticsEvent.PARAMETRO_EMAIL_REGISTRAZIONE, email)
        SpheraApplication.firebaseAnalytics.logEvent(SpheraAnalyticsEvent.REGISTRAZIONE, bundle)
    }

    override fun onRegistrationError(errorCode: Int, errorMessage: String) {
        CentralizedMethods.setLoadingViewVisibility(activity!!, false)
        Log.e(LoginFragment::class.java.simpleName, "onRegistrationError: $errorCode - $errorMessage")
        CentralizedMethods.notifyWsError(context!!, errorCode, errorMessage)
    }

    override fun onRegistrationFailure(throwable: Throwable) {
        CentralizedMethods.setLoadingViewVisibility(activity!!, false)
        CentralizedMethods.doOnGenericCallFailure(context!!)
    }

    /**
     * Writes the new values into the stored profile before going back, so the previous screen and
     * the menu already see the update.
     */
    override fun onEditUserInfoSuccess(editUserInfoResponse: EditUserInfoResponse) {
        updateUserInfoAfterEditing()
        CentralizedMethods.setLoadingViewVisibility(activity!!, false)
        (activity as MenuActivity).onBackPressed()
    }

    /**
     * Hides the loader and passes the server error code and message to notifyWsError.
     */
    override fun onEditUserInfoError(errorCode: Int, errorMessage: String) {
        CentralizedMethods.setLoadingViewVisibility(activity!!, false)
        Log.e(LoginFragment::class.java.simpleName, "onEditUserInfoError: $errorCode - $errorMessage")
        CentralizedMethods.notifyWsError(context!!, errorCode, errorMessage)
    }

    /**
     * A failed call, as opposed to an error reply, gets the generic failure handling.
     */
    override fun onEditUserInfoFailure(throwable: Throwable) {
        CentralizedMethods.setLoadingViewVisibility(activity!!, false)
        CentralizedMethods.doOnGenericCallFailure(context!!)
    }

    /**
     * Copies the form values into the in-memory user and parses the birthday back from the label
     * text. isMaschio!! requires that a sex is selected. It then saves the whole wrapper to
     * preferences and refreshes the menu list.
     */
    fun updateUserInfoAfterEditing() {
        val user = loginWrapper!!.loginResponse!!.success.user
        user.name = binding.etName.text.toString()
        user.surname = binding.etSurname.text.toString()
        user.birthday = CentralizedMethods.getBirthday(binding.tvDataNascita.text.toString())
        user.gender = CentralizedMethods.getGender(isMaschio!!)
        user.postal_code = binding.etCap.text.toString()
        user.phone_number = binding.etTelefono.text.toString()

        SharedPrefsUtility.prefLoginWrapper = loginWrapper!!

        (activity as MenuActivity).binding.rvMenu.adapter.notifyDataSetChanged()
    }

}

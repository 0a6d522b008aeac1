/*
 * Shows a grid of thematic radio entries fetched through SpheraGetThematicsRadioManager, which is
 * built with this fragment as its callback receiver. Each onCreateView shows the loading view and
 * starts the request, and each of the three callbacks hides it again. When the success list is
 * non-empty, the RecyclerView gets a grid layout and a ThematicsRadioRecyclerAdapter. When the
 * call returns an error or fails, the user is notified through CentralizedMethods, but only while
 * the fragment is still attached.
 */
package com.selberel.ui.fragment

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.selberel.R
import com.selberel.application.SpheraApplication
import com.selberel.constants.MainConstants
import com.selberel.databinding.FragmentRadioTematicheBinding
import com.selberel.firebase.analytics.SpheraAnalyticsEvent
import com.selberel.manager.GetThematicsRadioCallbackInterface
import com.selberel.manager.SpheraGetThematicsRadioManager
import com.selberel.retrofit.model.GetThematicsRadioResponse
import com.selberel.ui.activity.MenuActivity
import com.selberel.ui.adapter.ThematicsRadioRecyclerAdapter
import com.selberel.utility.CentralizedMethods

class RadioTematicheFragment : SpheraBaseFragment(), GetThematicsRadioCallbackInterface {

    companion object {
        fun newInstance(): RadioTematicheFragment {
            return RadioTematicheFragment()
        }
    }

    lateinit var binding: FragmentRadioTematicheBinding
    /**
     * Created together with the fragment, with this fragment as the receiver, so results come back
     * only through the three onGetThematicsRadio methods below.
     */
    val spheraGetThematicsRadioManager = SpheraGetThematicsRadioManager(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged once per fragment instance, not each time the view is recreated.
        SpheraApplication.firebaseAnalytics.logEvent(SpheraAnalyticsEvent.ACCESSO_SEZIONE_RADIO_TEMATICHE, null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_radio_tematiche, container, false)

        // Runs on every view creation, so coming back to this fragment from the back stack shows
        // the loader and fetches the list again.
        CentralizedMethods.setLoadingViewVisibility(activity, true)
        spheraGetThematicsRadioManager.callGetThematicsRadio()

        return binding.root
    }

    override fun isToolbarBackEnable(): Boolean {
        return false
    }

    override fun getToolbarBackground(): Int {
        return SpheraApplication.appPrimaryColor
    }

    override fun onGetThematicsRadioSuccess(getThematicsRadioResponse: GetThematicsRadioResponse) {
        CentralizedMethods.setLoadingViewVisibility(activity, false)

        // A null or empty success list leaves the RecyclerView with no layout manager and no
        // adapter, so the screen stays blank with the loader already hidden.
        if (getThematicsRadioResponse.success != null && !getThematicsRadioResponse.success.isEmpty()) {
            // The column count is taken from MainConstants.
            binding.rvThematicsRadio.layoutManager = GridLayoutManager(activity, MainConstants.THEMATICS_RADIO_GRID_COLUMNS_NUM)

            // A fragment no longer attached to its MenuActivity returns here without an adapter.
            binding.rvThematicsRadio.adapter = ThematicsRadioRecyclerAdapter(activity as? MenuActivity ?: return, getThematicsRadioResponse.success)
        }
    }

    override fun onGetThematicsRadioError(errorCode: Int, errorMessage: String) {
        CentralizedMethods.setLoadingViewVisibility(activity, false)
        Log.e(LoginFragment::class.java.simpleName, "onGetThematicsRadioError: " + errorCode + " - " + errorMessage)

        // Nothing is shown if the callback arrives after the fragment has been detached.
        CentralizedMethods.notifyWsError(context ?: return, errorCode, errorMessage)
    }

    override fun onGetThematicsRadioFailure(throwable: Throwable) {
        CentralizedMethods.setLoadingViewVisibility(activity, false)

        // As in the error path, nothing is shown once the fragment is no longer attached.
        CentralizedMethods.doOnGenericCallFailure(context ?: return)
    }
}

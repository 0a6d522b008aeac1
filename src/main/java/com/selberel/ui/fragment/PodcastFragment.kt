/*
 * Shows the list of podcast categories. onCreate logs an analytics event. onCreateView inflates
 * the layout, shows the loading view and starts the category request. The manager reports back
 * through one of the three callbacks below, and each of them hides the loading view first. Success
 * fills the RecyclerView, while an error or a failure notifies the user only if the fragment still
 * has a context. binding is assigned in onCreateView, so a callback must not arrive before that.
 */
package com.selberel.ui.fragment

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.crashlytics.android.Crashlytics
import com.selberel.R
import com.selberel.application.SpheraApplication
import com.selberel.databinding.FragmentPodcastBinding
import com.selberel.firebase.analytics.SpheraAnalyticsEvent
import com.selberel.manager.GetPodcastsCategoryCallbackInterface
import com.selberel.manager.SpheraGetPodcastsCategoryManager
import com.selberel.model.GetPodcastsCategoryResponse
import com.selberel.model.PodcastCategory
import com.selberel.ui.activity.MenuActivity
import com.selberel.ui.adapter.PodcastRecyclerAdapter
import com.selberel.utility.CentralizedMethods

import java.util.ArrayList


class PodcastFragment : SpheraBaseFragment(), GetPodcastsCategoryCallbackInterface {

    companion object {
        fun newInstance() = PodcastFragment()
    }

    lateinit var binding: FragmentPodcastBinding
    /**
     * The manager is built with this fragment as its callback, so results come back to the
     * onGetPodcastsCategory methods below.
     */
    val spheraGetPodcastsCategoryManager = SpheraGetPodcastsCategoryManager(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //ANALYTICS
        SpheraApplication.firebaseAnalytics.logEvent(SpheraAnalyticsEvent.ACCESSO_SEZIONE_PODCAST, null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_podcast, container, false)

        // The loading view is shown before the request starts, and every callback hides it again,
        // whatever the outcome.
        CentralizedMethods.setLoadingViewVisibility(activity, true)
        spheraGetPodcastsCategoryManager.callPodcastsCategory()

        return binding.root
    }

    override fun isToolbarBackEnable(): Boolean {
        return false
    }

    override fun getToolbarBackground(): Int {
        return SpheraApplication.appPrimaryColor
    }

    override fun onGetPodcastsCategorySuccess(getPodcastsCategoryResponse: GetPodcastsCategoryResponse) {
        CentralizedMethods.setLoadingViewVisibility(activity, false)
        // The categories list from the success payload is passed on as it is, so an empty list
        // simply gives an empty RecyclerView.
        setPodcastsCategoryList(getPodcastsCategoryResponse.success.categories)
    }

    override fun onGetPodcastsCategoryError(errorCode: Int, errorMessage: String) {
        CentralizedMethods.setLoadingViewVisibility(activity, false)
        Log.e(LoginFragment::class.java.simpleName, "onGetPodcastsCategoryError: $errorCode - $errorMessage")
        // If the fragment is detached, context is null and the method returns here without
        // notifying, after the loading view is already hidden.
        CentralizedMethods.notifyWsError(context ?: return, errorCode, errorMessage)
    }

    override fun onGetPodcastsCategoryFailure(throwable: Throwable) {
        CentralizedMethods.setLoadingViewVisibility(activity, false)
        // The same early return as in the error callback applies when no context is available.
        CentralizedMethods.doOnGenericCallFailure(context ?: return)
    }

    /**
     * Attaches a vertical LinearLayoutManager and an adapter that gets the hosting MenuActivity
     * together with the category list.
     */
    private fun setPodcastsCategoryList(podcastsCategoryList: ArrayList<PodcastCategory>) {
        try {
            binding.rvPodcast.layoutManager = LinearLayoutManager(context)
            binding.rvPodcast.adapter = PodcastRecyclerAdapter((activity as MenuActivity), podcastsCategoryList)
        } catch (e: NullPointerException) {
            Log.e(LoginFragment::class.java.simpleName, "error loading podcast: ${e.message}")
            Crashlytics.log("error loading podcast")
        }
    }
}

/*
 * Shows the episodes of one podcast category. newInstance stores the category in the fragment
 * arguments, and onCreate reads it back into podcastCategory before anything else uses it.
 * onCreate also logs an analytics event tagged with the category id. onCreateView shows the title,
 * turns on the loading view and requests episodes for that id. The manager then calls back into
 * this fragment: success builds the list adapter from the episodes and the same category, while an
 * error or a failure hides the loading view and notifies the user.
 */
package com.selberel.ui.fragment

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.selberel.R
import com.selberel.application.SpheraApplication
import com.selberel.constants.MainConstants
import com.selberel.databinding.FragmentPuntatePodcastBinding
import com.selberel.firebase.analytics.SpheraAnalyticsEvent
import com.selberel.manager.GetPodcastsCallbackInterface
import com.selberel.manager.SpheraGetPodcastsManager
import com.selberel.model.GetPodcastsResponse
import com.selberel.model.PodcastCategory
import com.selberel.model.PodcastEpisode
import com.selberel.ui.activity.MenuActivity
import com.selberel.ui.adapter.PuntatePodcastRecyclerAdapter
import com.selberel.utility.CentralizedMethods

import java.util.ArrayList

class PuntatePodcastFragment : SpheraBaseFragment(), GetPodcastsCallbackInterface {

    companion object {
        /**
         * The category travels as a Serializable under EXTRA_PODCAST_CATEGORY; onCreate reads it
         * with the same key.
         */
        fun newInstance(podcastCategory: PodcastCategory): PuntatePodcastFragment {
            val fragment = PuntatePodcastFragment()
            val bundle = Bundle()
            bundle.putSerializable(MainConstants.EXTRA_PODCAST_CATEGORY, podcastCategory)
            fragment.arguments = bundle
            return fragment
        }
    }

    lateinit var binding: FragmentPuntatePodcastBinding
    val spheraGetPodcastsManager = SpheraGetPodcastsManager(this)

    /**
     * Assigned in onCreate and then read by onCreateView, by the analytics bundle and by
     * setPodcastsList, so onCreate must run first.
     */
    lateinit var podcastCategory : PodcastCategory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This cast is to a non-null type, so a fragment created without arguments or without this
        // key throws here.
        podcastCategory = arguments?.getSerializable(MainConstants.EXTRA_PODCAST_CATEGORY) as PodcastCategory

        //ANALYTICS
        val bundle = Bundle()
        // The event carries the category id as an int parameter, so a category with id 7 logs 7.
        bundle.putInt(SpheraAnalyticsEvent.PARAMETRO_ID_CATEGORIA_PODCAST, podcastCategory.id)
        SpheraApplication.firebaseAnalytics.logEvent(SpheraAnalyticsEvent.ACCESSO_CATEGORIA_PODCAST, bundle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_puntate_podcast, container, false)

        binding.tvTitle.text = podcastCategory.title

        CentralizedMethods.setLoadingViewVisibility(activity, true)
        // Episodes are requested per category id; the reply arrives in one of the three callbacks
        // below.
        spheraGetPodcastsManager.callPodcasts(podcastCategory.id)

        return binding.root
    }

    override fun isToolbarBackEnable(): Boolean {
        return true
    }

    override fun getToolbarBackground(): Int {
        return SpheraApplication.appPrimaryColor
    }

    override fun onGetPodcastsSuccess(getPodcastsResponse: GetPodcastsResponse) {
        CentralizedMethods.setLoadingViewVisibility(activity, false)
        setPodcastsList(getPodcastsResponse.success.podcast)
    }

    override fun onGetPodcastsError(errorCode: Int, errorMessage: String) {
        CentralizedMethods.setLoadingViewVisibility(activity, false)
        Log.e(LoginFragment::class.java.simpleName, "onGetPodcastsError: $errorCode - $errorMessage")
        // When no context is attached, the method returns without notifying; the loading view has
        // already been hidden.
        CentralizedMethods.notifyWsError(context ?: return, errorCode, errorMessage)
    }

    override fun onGetPodcastsFailure(throwable: Throwable) {
        CentralizedMethods.setLoadingViewVisibility(activity, false)
        CentralizedMethods.doOnGenericCallFailure(context ?: return)
    }

    private fun setPodcastsList(podcastList: ArrayList<PodcastEpisode>) {
        binding.rvPuntatePodcast.layoutManager = LinearLayoutManager(context)
        // The safe cast returns early if the activity is null or is not a MenuActivity, so the
        // list is left without an adapter instead of crashing; the adapter also receives the
        // category.
        binding.rvPuntatePodcast.adapter = PuntatePodcastRecyclerAdapter((activity as? MenuActivity ?: return), podcastList, podcastCategory)
    }
}

/*
 * Loads the news feed and shows it in a vertical list. onCreateView shows the loading view and
 * starts spheraGetNewsManager.callGetNews(). The manager answers through the
 * GetNewsCallbackInterface methods, and each of them hides the loading view again. On success
 * every feed item is tagged as a FEED item before the adapter is built from that same list, so
 * binding must already be inflated when the callback arrives.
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
import com.selberel.constants.MainConstants
import com.selberel.databinding.FragmentNotizieBinding
import com.selberel.firebase.analytics.SpheraAnalyticsEvent
import com.selberel.manager.GetNewsCallbackInterface
import com.selberel.manager.SpheraGetNewsManager
import com.selberel.retrofit.model.GetNewsResponse
import com.selberel.ui.activity.MenuActivity
import com.selberel.ui.adapter.NewsRecyclerAdapter
import com.selberel.utility.CentralizedMethods

class NotizieFragment : SpheraBaseFragment(), GetNewsCallbackInterface {
    override fun onGetNewsSuccess(getNewsResponse: GetNewsResponse) {
        // Tags each item in place; the same list is then handed to NewsRecyclerAdapter.
        for (feedItem in getNewsResponse.success.feed) {
            feedItem.homeInfoItemType = MainConstants.Companion.HomeInfoItemType.FEED
        }

        CentralizedMethods.setLoadingViewVisibility(activity, false)
        val layoutManager = LinearLayoutManager(context)
        binding.rvNews.layoutManager = layoutManager
        try {
            // If the fragment is detached when the response arrives, activity is null and no
            // adapter is set. The list stays empty even though the layout manager is attached.
            if (activity != null) {
                val newsRecyclerAdapter = NewsRecyclerAdapter(activity as MenuActivity, getNewsResponse.success.feed)
                binding.rvNews.adapter = newsRecyclerAdapter
            }
        } catch (e: NullPointerException) {
            Log.e(NotizieFragment::class.java.simpleName, "error loading menu: ${e.message}")
            Crashlytics.log("error loading menu")
        }
    }

    override fun onGetNewsError(errorCode: Int, errorMessage: String) {
        CentralizedMethods.setLoadingViewVisibility(activity, false)

        Log.e(LoginFragment::class.java.simpleName, "onGetNewsError: $errorCode - $errorMessage")
        CentralizedMethods.notifyWsError(context!!, errorCode, errorMessage)
    }

    override fun onGetNewsFailure(throwable: Throwable) {
        CentralizedMethods.setLoadingViewVisibility(activity, false)
        CentralizedMethods.doOnGenericCallFailure(context!!)
    }

    /***
     * Returns true if this fragment wants to use the back arrow in the custom app bar.
     *
     */
    override fun isToolbarBackEnable(): Boolean {
        return false
    }

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentNotizieBinding

    val spheraGetNewsManager = SpheraGetNewsManager(this)

    companion object {
        fun newInstance(): NotizieFragment {
            return NotizieFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Logged once per fragment creation, before any view exists.
        SpheraApplication.firebaseAnalytics.logEvent(SpheraAnalyticsEvent.ACCESSO_SEZIONE_NOTIZIE, null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_notizie, container, false)

        // The request fires on every view creation, so recreating the view reloads the feed.
        CentralizedMethods.setLoadingViewVisibility(activity, true)
        spheraGetNewsManager.callGetNews()

        return binding.root
    }

    override fun getToolbarBackground(): Int {
        return SpheraApplication.appPrimaryColor
    }
}

/*
 * Shows a vertical list of social posts, each tagged FACEBOOK or TWITTER and drawn by
 * SocialRecyclerAdapter. The list is built in place on every view creation, so it always holds the
 * same nine posts in the same order, whatever the saved state. Opening the screen is logged to
 * Firebase Analytics once per fragment instance.
 */
package com.selberel.ui.fragment

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.selberel.R
import com.selberel.application.SpheraApplication
import com.selberel.constants.MainConstants.Companion.SocialType
import com.selberel.databinding.FragmentSocialBinding
import com.selberel.firebase.analytics.SpheraAnalyticsEvent
import com.selberel.model.SpheraSocialPost
import com.selberel.ui.adapter.SocialRecyclerAdapter

class SocialFragment : SpheraBaseFragment() {

    companion object {
        fun newInstance(): SocialFragment {
            return SocialFragment()
        }
    }

    lateinit var binding: FragmentSocialBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SpheraApplication.firebaseAnalytics.logEvent(SpheraAnalyticsEvent.ACCESSO_SEZIONE_SOCIAL, null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_social, container, false)

        // A new list is made each time onCreateView runs, and nothing is kept from one view
        // creation to the next.
        val socialPostList = ArrayList<SpheraSocialPost>()

        socialPostList.add(SpheraSocialPost("", "aaaa", "", SocialType.FACEBOOK))
        socialPostList.add(SpheraSocialPost("", "bbbb", "", SocialType.TWITTER))
        socialPostList.add(SpheraSocialPost("", "cccc", "", SocialType.FACEBOOK))
        socialPostList.add(SpheraSocialPost("", "dddd", "", SocialType.TWITTER))
        socialPostList.add(SpheraSocialPost("", "eeee", "", SocialType.FACEBOOK))
        socialPostList.add(SpheraSocialPost("", "ffff", "", SocialType.FACEBOOK))
        socialPostList.add(SpheraSocialPost("", "GGG", "", SocialType.TWITTER))
        socialPostList.add(SpheraSocialPost("", "HH", "", SocialType.TWITTER))
        socialPostList.add(SpheraSocialPost("", "iiiIII", "", SocialType.TWITTER))

        // LinearLayoutManager defaults to vertical orientation, so the posts are stacked one per
        // row.
        binding.rvSocial.layoutManager = LinearLayoutManager(context)
        // context!! throws if this runs while the fragment is detached, and the adapter is handed
        // this same list.
        binding.rvSocial.adapter = SocialRecyclerAdapter(context!!, socialPostList)

        return binding.root
    }

    override fun isToolbarBackEnable(): Boolean {
        return false
    }

    override fun getToolbarBackground(): Int {
        return SpheraApplication.appPrimaryColor
    }
}

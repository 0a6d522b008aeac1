/*
 * Shows thematic radio stations as square logo tiles and starts a station when one is tapped. The
 * square side is computed once, when the adapter is built. Each bind loads the station logo, or a
 * fixed image when there is no logo. A tap logs an analytics event with the station id, then
 * stores the station as pending in SpheraApplication. It then either closes the running stream or
 * starts the pending station at once.
 */
package com.selberel.ui.adapter

import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.selberel.R
import com.selberel.application.SpheraApplication
import com.selberel.databinding.ItemThematicRadioBinding
import com.selberel.firebase.analytics.SpheraAnalyticsEvent
import com.selberel.retrofit.model.ThematicRadioItem
import com.selberel.ui.activity.MenuActivity
import com.selberel.utility.CentralizedMethods

class ThematicsRadioRecyclerAdapter(val menuActivity: MenuActivity,
                                    val thematicRadioList: ArrayList<ThematicRadioItem>)
    : RecyclerView.Adapter<ThematicsRadioRecyclerAdapter.ViewHolder>() {

    /**
     * Read once at construction. A 1080 px screen gives 540 px squares, and later changes to
     * widthScreen are not picked up.
     */
    val imgDim = SpheraApplication.widthScreen/2

    override fun getItemCount(): Int {
        return thematicRadioList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ItemThematicRadioBinding>(
                LayoutInflater.from(parent?.context), R.layout.item_thematic_radio, parent, false)

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder?, position: Int) {
        val thematicRadioItem = thematicRadioList[position]

        // The !! throws if the holder is null.
        val binding = holder!!.binding

        binding.ivThematicRadio.layoutParams.width = imgDim
        binding.ivThematicRadio.layoutParams.height = imgDim

        if (thematicRadioItem != null) {
            // With no logo the placeholder is shown, so a recycled row drops the previous logo.
            if (!thematicRadioItem.theme_logo.isNullOrEmpty()) {
                // The URL comes from getThemeLogoUrl rather than theme_logo itself, with resource
                // 0 passed alongside it.
                CentralizedMethods.setImageWithGlideCenterCropped(menuActivity,
                        0, thematicRadioItem.getThemeLogoUrl(), binding.ivThematicRadio)
            } else {
                CentralizedMethods.setImageWithGlideCenterCropped(menuActivity,
                        R.mipmap.placeholder_radio, "", binding.ivThematicRadio)
            }
        }

        // The lambda captures this bind's item, so a recycled tile starts the station it currently
        // shows.
        binding.root.setOnClickListener {
            SpheraAnalyticsEvent.logEventRadioTematica(thematicRadioItem.id)

            startRadioTematica(thematicRadioItem)
        }
    }

    /**
     * The pending field is set first, since both branches read the station from SpheraApplication.
     */
    private fun startRadioTematica(thematicRadioItem: ThematicRadioItem) {
        SpheraApplication.thematicRadioPending = thematicRadioItem

        if (CentralizedMethods.isStreamingStarted()) {
            CentralizedMethods.setLoadingViewVisibility(menuActivity, true)
            // The !! throws if no notification manager exists while streaming.
            SpheraApplication.musicPlayerNotificationManager!!.doOnAppPlayerClosed(menuActivity)
        }
        else {
            CentralizedMethods.doIfStartThematicRadioPending(menuActivity)
        }
    }

    class ViewHolder(val binding: ItemThematicRadioBinding) : RecyclerView.ViewHolder(binding.root)
}

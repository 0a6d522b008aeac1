/*
 * Lists podcast episodes as rows showing each title and routes a tap by the episode's type_podcast
 * value. Video episodes open CanaleTvFragment in the hosting MenuActivity, audio episodes go
 * through startPodcastAudio, and any other value only shows an alert dialog. Both playable
 * branches first log an analytics event with a flag telling video from audio. Starting audio works
 * through shared state in SpheraApplication: the episode is stored as pending, then either the
 * running stream is closed or the pending start runs at once.
 */
package com.selberel.ui.adapter

import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.selberel.R
import com.selberel.application.SpheraApplication
import com.selberel.constants.MainConstants
import com.selberel.databinding.ItemPuntataPodcastBinding
import com.selberel.firebase.analytics.SpheraAnalyticsEvent
import com.selberel.model.PodcastCategory
import com.selberel.model.PodcastEpisode
import com.selberel.ui.activity.MenuActivity
import com.selberel.ui.fragment.CanaleTvFragment
import com.selberel.utility.CentralizedMethods
import com.selberel.utility.DialogUtility

/**
 * The list is kept by reference and indexed directly, so whoever changes it must notify the
 * adapter.
 */
class PuntatePodcastRecyclerAdapter(val menuActivity: MenuActivity,
                                    val puntatePodcastList: ArrayList<PodcastEpisode>,
                                    val podcastCategory: PodcastCategory)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return puntatePodcastList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ItemPuntataPodcastBinding>(
                LayoutInflater.from(parent?.context), R.layout.item_puntata_podcast, parent, false)

        return ViewHolder(binding)
    }

    /**
     * The cast assumes every holder came from onCreateViewHolder. The click lambda captures this
     * position's episode, so rebinding the holder replaces it.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        val puntata = puntatePodcastList[position]
        val binding = (holder as ViewHolder).binding

        binding.tvPuntataPodcastTitle.text = puntata.title

        binding.root.setOnClickListener {
            val typePodcast = puntata.type_podcast

            if (typePodcast == MainConstants.PODCAST_TYPE_VIDEO) {
                val isVideo = true
                SpheraAnalyticsEvent.logEventPuntataPodcast(isVideo, puntata.id)

                // The category is the one handed to the adapter, so every row passes the same
                // category along with its own URL and episode.
                menuActivity.setFragment(
                        CanaleTvFragment.newInstance(puntata.url_podcast, puntata, podcastCategory))
            }
            else if (typePodcast == MainConstants.PODCAST_TYPE_AUDIO) {
                val isVideo = false
                SpheraAnalyticsEvent.logEventPuntataPodcast(isVideo, puntata.id)

                startPodcastAudio(puntata)
            }
            else {
                // Unknown types start nothing and log no event.
                DialogUtility.showAlertDialog(menuActivity,
                        menuActivity.getString(R.string.podcast_format_error_title),
                        menuActivity.getString(R.string.podcast_format_error_message),
                        menuActivity.getString(R.string.podcast_format_error_button))
            }

        }
    }

    /**
     * The pending field is written before either branch because both paths read it from
     * SpheraApplication, not from a parameter.
     */
    private fun startPodcastAudio(puntata: PodcastEpisode) {
        SpheraApplication.podcastEpisodePending = puntata

        if (CentralizedMethods.isStreamingStarted()) {
            // With a stream already running, the loading view is shown and closing is delegated to
            // the notification manager; the !! throws if that manager is null.
            CentralizedMethods.setLoadingViewVisibility(menuActivity, true)
            SpheraApplication.musicPlayerNotificationManager!!.doOnAppPlayerClosed(menuActivity)
        }
        else {
            // With nothing streaming, the pending episode is started straight away.
            CentralizedMethods.doIfStartPodcastAudioPending(menuActivity)
        }
    }

    class ViewHolder(val binding: ItemPuntataPodcastBinding) : RecyclerView.ViewHolder(binding.root)
}

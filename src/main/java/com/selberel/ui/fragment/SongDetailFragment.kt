/*
 * Shows one song's cover, title and author, taking the Song from the arguments Bundle that
 * newInstance fills. onCreate reads the song and logs the access event before onCreateView runs.
 * Because of that order, the lateinit song is already set when the views are bound.
 */
package com.selberel.ui.fragment

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.selberel.R
import com.selberel.application.SpheraApplication
import com.selberel.databinding.FragmentSongDetailBinding
import com.selberel.firebase.analytics.SpheraAnalyticsEvent
import com.selberel.model.Song
import com.selberel.utility.CentralizedMethods

class SongDetailFragment : SpheraBaseFragment() {

    companion object {

        /**
         * Both newInstance and onCreate use this key, so it must stay the same in both places.
         */
        val BUNDLE_ARG_SONG = "BUNDLE_ARG_SONG"

        fun newInstance(song: Song): SongDetailFragment {
            val songDetailFragment = SongDetailFragment()

            // setta il bundle con alcuni dati da passare al fragment
            val bundle = Bundle()
            // Fragment arguments survive re-creation of the fragment, so the song is restored
            // along with them.
            bundle.putSerializable(BUNDLE_ARG_SONG, song)
            songDetailFragment.arguments = bundle

            return songDetailFragment
        }
    }

    lateinit var binding: FragmentSongDetailBinding

    lateinit var song: Song

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the fragment was created without arguments or without this key, casting null to the
        // non-null Song throws, so instances must come from newInstance.
        song = arguments?.getSerializable(BUNDLE_ARG_SONG) as Song
        SpheraAnalyticsEvent.logEventSongDetailAccess(song)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_song_detail, container, false)

        setCoverImage()
        binding.tvTitle.text = song.title
        binding.tvAuthor.text = song.author

        return binding.root
    }

    private fun setCoverImage() {
        // A null or empty coverImageUrl becomes an empty string, so the image loader never
        // receives null.
        val url = if (song.coverImageUrl != null && song.coverImageUrl.length > 0) song.coverImageUrl else ""

        // Loads the cover at full screen width without cropping.
        CentralizedMethods.setCoverImageWithGlideNoCrop(context!!, 0, url, binding.ivCover, SpheraApplication.widthScreen)
    }

    override fun getToolbarBackground(): Int {
        return SpheraApplication.appPrimaryColor
    }

    override fun isToolbarBackEnable(): Boolean {
        return true
    }
}

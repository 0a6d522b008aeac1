/*
 * Plays a video stream inside a fragment, either the live TV channel or a podcast episode,
 * depending on the arguments given to newInstance. onCreate reads the URL, episode and category
 * from those arguments and closes any radio stream that was started. onCreateView then inflates
 * the layout, sizes the video view and clicks the play button in code, so playback starts at once.
 * The first click launches the stream and later clicks switch between pause and resume. The
 * videoStreamingStarted flag is shared by the button listener and onResume, and each pause or
 * resume logs an analytics start or stop event tagged with isCanaleTv.
 */
package com.selberel.ui.fragment

import android.content.Intent
import android.databinding.DataBindingUtil
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.selberel.R
import com.selberel.application.SpheraApplication
import com.selberel.constants.MainConstants
import com.selberel.databinding.FragmentCanaleTvBinding
import com.selberel.firebase.analytics.SpheraAnalyticsEvent
import com.selberel.model.PodcastCategory
import com.selberel.model.PodcastEpisode
import com.selberel.ui.activity.FullScreenLandscapeVideoActivity
import com.selberel.utility.CentralizedMethods

class CanaleTvFragment : SpheraBaseFragment() {

    companion object {
        /**
         * Episode and category may be null, and passing both as null makes onCreate treat the
         * fragment as the live TV channel.
         */
        fun newInstance(videoStreamingUrl: String, podcastEpisode: PodcastEpisode?, podcastCategory: PodcastCategory?): CanaleTvFragment {
            val fragment = CanaleTvFragment()
            val args = Bundle()
            args.putString(MainConstants.EXTRA_VIDEO_STREAMING_URL, videoStreamingUrl)
            args.putSerializable(MainConstants.EXTRA_PODCAST_EPISODE, podcastEpisode)
            args.putSerializable(MainConstants.EXTRA_PODCAST_CATEGORY, podcastCategory)
            fragment.arguments = args
            return fragment
        }
    }

    lateinit var binding: FragmentCanaleTvBinding
    lateinit var videoStreamingUrl: String
    var podcastEpisode: PodcastEpisode? = null
    var podcastCategory: PodcastCategory? = null

    /**
     * Position in milliseconds, saved by pauseVideoStreaming each time playback is paused.
     */
    var videoViewCurrentPosition: Int = 0
    /**
     * Becomes true after the first launch and stays true from then on. It decides whether a button
     * tap starts a new stream or switches pause and resume, and whether onResume restarts
     * playback.
     */
    var videoStreamingStarted: Boolean = false
    var isCanaleTv = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The arguments must come from newInstance, because the !! throws if the fragment is
        // created without them.
        videoStreamingUrl = arguments!!.getString(MainConstants.EXTRA_VIDEO_STREAMING_URL)

        podcastEpisode = arguments!!.getSerializable(MainConstants.EXTRA_PODCAST_EPISODE) as PodcastEpisode?
        podcastCategory = arguments!!.getSerializable(MainConstants.EXTRA_PODCAST_CATEGORY) as PodcastCategory?

        //ferma lo eventuale streaming radio in corso
        if (CentralizedMethods.isStreamingStarted()) {
            SpheraApplication.musicPlayerNotificationManager!!.doOnAppPlayerClosed(context!!)
        }

        // Only the case where both are null counts as the TV channel. If just one is present,
        // isCanaleTv stays false, the title falls back to the TV label and the back arrow stays
        // hidden.
        if (podcastCategory == null && podcastEpisode == null) {
            SpheraApplication.firebaseAnalytics.logEvent(SpheraAnalyticsEvent.ACCESSO_SEZIONE_CANALE_TV, null)

            isCanaleTv = true
        }
    }

    override fun getToolbarBackground(): Int {
        return SpheraApplication.appPrimaryColor
    }

    /**
     * The back arrow shows only in podcast mode, that is, when both episode and category are set.
     */
    override fun isToolbarBackEnable(): Boolean {
        return podcastCategory != null && podcastEpisode != null
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_canale_tv, container, false)

        setTitle()

        //altezza videoview (riproduzione)
        binding.videoViewCanaleTv.layoutParams.height = (SpheraApplication.widthScreen * 56) / 100

        // The height set above is 56% of the screen width, close to 16:9: a 1080-pixel-wide screen
        // gives 1080*56/100 = 604 pixels. The button listener must be installed here, before the
        // automatic click below.
        setCanaleTvButton()

        setExpandVideoLogic()

        //autostart canale tv
        binding.btnCanaleTv.callOnClick()

        return binding.root

    }

    private fun setTitle() {
        if (podcastCategory != null && podcastEpisode != null) {
            binding.tvTitle.text = "${podcastCategory!!.title} - ${podcastEpisode!!.title}"
        } else {
            binding.tvTitle.text = getString(R.string.ora_in_tv)
        }
    }

    private fun setExpandVideoLogic() {
        binding.ivExpandVideo.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {

                // Passes the URL and the isCanaleTv flag so the full-screen activity can play the
                // same stream.
                val intent: Intent = Intent(context, FullScreenLandscapeVideoActivity::class.java)
                intent.putExtra(MainConstants.EXTRA_VIDEO_STREAMING_URL, videoStreamingUrl)
                intent.putExtra(MainConstants.EXTRA_IS_CANALE_TV, isCanaleTv)
                startActivity(intent)
            }

        })
    }

    private fun setCanaleTvButton() {

        //applica il custom-colore
        val shapeDrawable = CentralizedMethods.getShapeByIdWithCustomColor(
            context!!,
            R.drawable.shape_rectangle_rounded,
            android.R.color.black,
            1,
            SpheraApplication.appSecondaryColor
        )

        binding.btnCanaleTv.background = shapeDrawable
        binding.btnCanaleTv.setTextColor(SpheraApplication.appSecondaryColor)


        // The button starts with the play label before the automatic click.
        updateCanaleTvButtonLabel(true)

        binding.btnCanaleTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {


                if (!videoStreamingStarted) {
                    //abilita lo streaming
                    launchVideoStreaming()
                    videoStreamingStarted = true
                } else {
                    // Once a stream has started, the toggle follows the real state of the view
                    // rather than the flag. So after the video ends by itself, the next tap
                    // resumes playback.
                    if (binding.videoViewCanaleTv.isPlaying) {
                        pauseVideoStreaming()
                    } else {
                        resumeVideoStreaming()
                    }
                }
            }

        })
    }


    fun launchVideoStreaming() {


        // The loading view stays visible until onPrepared hides it.
        CentralizedMethods.setLoadingViewVisibility(activity!!, true)

        val uri = Uri.parse(videoStreamingUrl)
        // Setting the URI starts asynchronous preparation of the stream.
        binding.videoViewCanaleTv.setVideoURI(uri)

        binding.videoViewCanaleTv.setOnPreparedListener(object : MediaPlayer.OnPreparedListener {
            override fun onPrepared(player: MediaPlayer?) {

                //ferma lo streaming della radio
                stopRadioStreamingIfNecessary()

                CentralizedMethods.setLoadingViewVisibility(activity!!, false)

                // A seek can show the loading view again, so it is hidden once more when the seek
                // completes.
                player?.setOnSeekCompleteListener(object : MediaPlayer.OnSeekCompleteListener {
                    override fun onSeekComplete(player: MediaPlayer?) {
                        CentralizedMethods.setLoadingViewVisibility(activity!!, false)
                    }
                })
            }
        })

        binding.videoViewCanaleTv.setOnCompletionListener(object : MediaPlayer.OnCompletionListener {
            // Runs when the stream ends by itself. videoStreamingStarted stays true, so a later
            // tap goes to resumeVideoStreaming.
            override fun onCompletion(player: MediaPlayer?) {
                //video termminato in autonomia
                updateCanaleTvButtonLabel(true)

                //stop
                SpheraAnalyticsEvent.logEventStartOrStopVideoStreaming(false, isCanaleTv)
            }

        })

        // VideoView defers a start() called before preparation and begins playback once the stream
        // is ready.
        binding.videoViewCanaleTv.start()
    }

    /**
     * true shows the play label, meaning playback is stopped; false shows the pause label.
     */
    private fun updateCanaleTvButtonLabel(play: Boolean) {
        if (play) {
            binding.btnCanaleTv.text = getString(R.string.playStreaming)
        } else {
            binding.btnCanaleTv.text = getString(R.string.pauseStreaming)
        }
    }

    override fun onPause() {
        super.onPause()
        // Runs on every onPause, whether or not a stream was launched.
        pauseVideoStreaming()
    }

    private fun pauseVideoStreaming() {
        binding.videoViewCanaleTv.pause()
        videoViewCurrentPosition = binding.videoViewCanaleTv.currentPosition

        updateCanaleTvButtonLabel(true)

        //stop
        SpheraAnalyticsEvent.logEventStartOrStopVideoStreaming(false, isCanaleTv)

    }

    override fun onResume() {
        super.onResume()
        // Resumes only after a launch, for example when returning from the full-screen activity.
        if (videoStreamingStarted)
            resumeVideoStreaming()
    }

    private fun resumeVideoStreaming() {
        binding.videoViewCanaleTv.start()

        updateCanaleTvButtonLabel(false)

        //riparte lo streaming
        SpheraAnalyticsEvent.logEventStartOrStopVideoStreaming(true, isCanaleTv)
    }


    fun stopRadioStreamingIfNecessary() {
        // Toggles the radio only while it is actually playing, so a paused radio is not started by
        // the play/pause click.
        if (CentralizedMethods.isStreamingPlaying())
            SpheraApplication.musicPlayerNotificationManager?.doOnPlayPauseClick()
    }
}

/*
 * Plays a single video stream full screen in landscape, with one button that starts, pauses or
 * resumes it. onCreate reads the stream URL from the intent, wires the button and then clicks it
 * in code, so the first click launches the stream. Three flags share state between the button,
 * onPause and onResume. onResume uses the last user choice to decide whether to restart playback
 * after the activity returns to the foreground.
 */
package com.selberel.ui.activity

import android.content.pm.ActivityInfo
import android.databinding.DataBindingUtil
import android.net.Uri
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View

import com.selberel.R
import com.selberel.application.SpheraApplication
import com.selberel.constants.MainConstants
import com.selberel.databinding.ActivityFullScreenLandscapeVideoBinding
import com.selberel.firebase.analytics.SpheraAnalyticsEvent

class FullScreenLandscapeVideoActivity : AppCompatActivity() {

    lateinit var binding: ActivityFullScreenLandscapeVideoBinding

    lateinit var videoStreamingUrl: String

    var isCanaleTv: Boolean = false

    /**
     * Becomes true on the first button click and never goes back to false, so later clicks only
     * toggle pause and resume.
     */
    var videoStreamingStarted: Boolean = false

    /**
     * Holds whether the last toggle click was a pause; it is read only by onResume.
     */
    var videoPausedByUser: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_full_screen_landscape_video)

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

        // The URL and the isCanaleTv flag are only read when the URL extra is present.
        if (intent.getStringExtra(MainConstants.EXTRA_VIDEO_STREAMING_URL) != null) {
            videoStreamingUrl = intent.getStringExtra(MainConstants.EXTRA_VIDEO_STREAMING_URL)
            isCanaleTv = intent.getBooleanExtra(MainConstants.EXTRA_IS_CANALE_TV, false)
        }

        // Integer percentage of the screen height, e.g. a height of 1080 gives 1080 * 56 / 100 =
        // 604 pixels.
        binding.videoViewCanaleTv.layoutParams.height = SpheraApplication.heightScreen * 56 / 100

        setCanaleTvButton()

        // This must come after setCanaleTvButton, because the click only does something once that
        // listener is set; here it launches the stream.
        binding.btnCanaleTvFullScreen.callOnClick()

        setVideoViewListener()

    }

    /**
     * Tapping the video shows or hides the button bar
     */
    private fun setVideoViewListener() {
        binding.videoViewCanaleTv.setOnClickListener {
            if (binding.layButton.visibility == View.GONE)
                binding.layButton.visibility = View.VISIBLE
            else
                binding.layButton.visibility = View.GONE
        }
    }

    /**
     * To make button start, pause or resume video streaming
     */
    private fun setCanaleTvButton() {
        binding.btnCanaleTvFullScreen.setTextColor(SpheraApplication.appSecondaryColor)
        updateCanaleTvButtonLabel(true)
        binding.btnCanaleTvFullScreen.setOnClickListener {
            if (!videoStreamingStarted) {
                launchVideoStreaming()
                videoStreamingStarted = true
            } else {
                // Read before toggling, so this is true exactly when the click is about to pause.
                videoPausedByUser = binding.videoViewCanaleTv.isPlaying
                if (binding.videoViewCanaleTv.isPlaying) {
                    pauseVideoStreaming()
                } else {
                    resumeVideoStreaming()
                }
            }
        }
    }

    private fun resumeVideoStreaming() {
        binding.videoViewCanaleTv.start()
        updateCanaleTvButtonLabel(false)
        SpheraAnalyticsEvent.logEventStartOrStopVideoStreaming(true, isCanaleTv)
    }

    override fun onPause() {
        super.onPause()
        // Pauses on every trip to the background but leaves videoPausedByUser alone, so onResume
        // can tell a system pause from a user pause.
        pauseVideoStreaming()
    }

    private fun pauseVideoStreaming() {
        binding.videoViewCanaleTv.pause()
        updateCanaleTvButtonLabel(true)
        SpheraAnalyticsEvent.logEventStartOrStopVideoStreaming(false, isCanaleTv)
    }

    /**
     * Passing true shows the play label and false shows the pause label.
     */
    private fun updateCanaleTvButtonLabel(paused: Boolean) {
        if (paused) {
            binding.btnCanaleTvFullScreen.text = getString(R.string.playStreaming)
        } else {
            binding.btnCanaleTvFullScreen.text = getString(R.string.pauseStreaming)
        }
    }

    override fun onResume() {
        super.onResume()
        // Only resumes a stream that was already launched and not paused by the user, so the
        // first start comes from the simulated click in onCreate, not from here.
        if (videoStreamingStarted && !videoPausedByUser) {
            resumeVideoStreaming()
        }
    }

    /**
     * Shows the loading view until the video is prepared, then asks for playback right away
     * without waiting for the prepared callback.
     */
    fun launchVideoStreaming() {

        if (binding.loadingView?.root != null) {
            binding.loadingView?.root?.visibility = View.VISIBLE
        }

        val uri = Uri.parse(videoStreamingUrl)
        binding.videoViewCanaleTv.setVideoURI(uri)

        binding.videoViewCanaleTv.setOnPreparedListener {
            if (binding.loadingView?.root != null) {
                binding.loadingView?.root?.visibility = View.GONE
            }
        }

        binding.videoViewCanaleTv.start()

    }

}

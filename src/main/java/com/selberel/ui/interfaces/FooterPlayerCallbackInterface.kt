/*
 * Declares callbacks for audio streaming start and close, play/pause changes, and inherited song
 * metadata updates.
 */
package com.selberel.ui.interfaces

interface FooterPlayerCallbackInterface: NewMetadataCallbackInterface {
    fun doOnStartAudioStreaming(showImmediately: Boolean)
    fun doOnCloseAudioStreaming()
    fun doOnPlayPauseClickCallback(showPause: Boolean, initState: Boolean)
}

/*
 * Adds a play/pause callback with two boolean flags to the inherited metadata callback.
 */
package com.selberel.ui.interfaces

interface MusicPlayerCallbackInterface: NewMetadataCallbackInterface {
    fun doOnPlayPauseClickCallback(playPause: Boolean, initialStage: Boolean)
}

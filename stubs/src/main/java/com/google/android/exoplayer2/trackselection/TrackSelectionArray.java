// Stand-in for com.google.android.exoplayer2.trackselection.TrackSelectionArray (ExoPlayer 2, not
// served): the type of Player.EventListener.onTracksChanged's second argument.
package com.google.android.exoplayer2.trackselection;

public final class TrackSelectionArray {

    /**
     * Private here, unlike the library's public constructor.
     */
    private TrackSelectionArray() {
    }
}

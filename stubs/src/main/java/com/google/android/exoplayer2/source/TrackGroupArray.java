// Stand-in for com.google.android.exoplayer2.source.TrackGroupArray (ExoPlayer 2, not served): the
// type of Player.EventListener.onTracksChanged's first argument.
package com.google.android.exoplayer2.source;

public final class TrackGroupArray {

    /**
     * Private here, unlike the library's public constructor.
     */
    private TrackGroupArray() {
    }
}

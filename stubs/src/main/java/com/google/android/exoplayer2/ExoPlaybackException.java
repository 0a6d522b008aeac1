// Stand-in for com.google.android.exoplayer2.ExoPlaybackException (ExoPlayer 2, not served): the
// type of Player.EventListener.onPlayerError's argument.
package com.google.android.exoplayer2;

public final class ExoPlaybackException extends Exception {

    /**
     * Nothing can build one, unlike ExoPlayer, whose factories such as createForSource can.
     */
    private ExoPlaybackException() {
    }
}

// Stand-in for com.google.android.exoplayer2.PlaybackParameters (ExoPlayer 2, not served): the type
// of Player.EventListener.onPlaybackParametersChanged's argument.
package com.google.android.exoplayer2;

public final class PlaybackParameters {

    private PlaybackParameters() {
    }
}

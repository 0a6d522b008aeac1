// Stand-in for com.google.android.exoplayer2.Timeline (ExoPlayer 2, not served): the type of
// Player.EventListener.onTimelineChanged's first argument.
package com.google.android.exoplayer2;

public abstract class Timeline {
}

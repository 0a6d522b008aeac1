// Stand-in for com.google.android.exoplayer2.upstream.DefaultBandwidthMeter (ExoPlayer 2, not
// served): a plain holder; nothing is measured here.
package com.google.android.exoplayer2.upstream;

public final class DefaultBandwidthMeter {
}

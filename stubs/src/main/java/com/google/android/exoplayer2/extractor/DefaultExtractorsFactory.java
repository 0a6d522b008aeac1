// Stand-in for com.google.android.exoplayer2.extractor.DefaultExtractorsFactory (ExoPlayer 2, not
// served): a plain holder passed to ExtractorMediaSource.
package com.google.android.exoplayer2.extractor;

public final class DefaultExtractorsFactory {
}

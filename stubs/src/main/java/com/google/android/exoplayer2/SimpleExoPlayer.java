// Stand-in for com.google.android.exoplayer2.SimpleExoPlayer (ExoPlayer 2, not served). There is no
// audio device here: prepare(source) keeps the media source (and so the stream Uri) and moves the
// state as a real player does, reporting each change to the listeners' onPlayerStateChanged:
// prepare reports STATE_BUFFERING at once and STATE_READY later, posted to the looper of the thread
// that created the player (the main looper); setPlayWhenReady reports at once when the flag
// changes; stop() reports STATE_IDLE at once and drops any pending report; release() reports
// nothing and ends the player (later calls change nothing). getLastCreated() gives a test the
// newest player, getMediaSource() the source it was prepared with.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements Player {

    private static SimpleExoPlayer lastCreated;

    private final CopyOnWriteArrayList<EventListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler eventHandler;
    private ExtractorMediaSource mediaSource;
    private boolean playWhenReady;
    private int playbackState = STATE_IDLE;
    private boolean released;

    SimpleExoPlayer() {
        Looper looper = Looper.myLooper();
        eventHandler = new Handler(looper != null ? looper : Looper.getMainLooper());
        lastCreated = this;
    }

    public static SimpleExoPlayer getLastCreated() {
        return lastCreated;
    }

    public ExtractorMediaSource getMediaSource() {
        return mediaSource;
    }

    public boolean isReleased() {
        return released;
    }

    @Override
    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    public void prepare(ExtractorMediaSource mediaSource) {
        if (released) {
            return;
        }
        this.mediaSource = mediaSource;
        eventHandler.removeCallbacksAndMessages(null);
        setPlaybackState(STATE_BUFFERING);
        eventHandler.post(new Runnable() {
            @Override
            public void run() {
                // READY comes on the next looper turn with nothing loaded, unlike ExoPlayer, which
                // reaches it only once media is buffered.
                setPlaybackState(STATE_READY);
            }
        });
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (released || this.playWhenReady == playWhenReady) {
            return;
        }
        this.playWhenReady = playWhenReady;
        notifyStateChanged();
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    @Override
    public void stop() {
        if (released) {
            return;
        }
        eventHandler.removeCallbacksAndMessages(null);
        setPlaybackState(STATE_IDLE);
    }

    @Override
    public void release() {
        eventHandler.removeCallbacksAndMessages(null);
        playbackState = STATE_IDLE;
        released = true;
    }

    private void setPlaybackState(int state) {
        if (playbackState == state) {
            return;
        }
        playbackState = state;
        notifyStateChanged();
    }

    private void notifyStateChanged() {
        for (EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, playbackState);
        }
    }
}

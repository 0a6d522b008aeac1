// Stand-in for com.twitter.sdk.android.core.Twitter (Twitter Kit, not served): initialize() only
// records that it ran; nothing is contacted.
package com.twitter.sdk.android.core;

import android.content.Context;

public final class Twitter {

    private static boolean initialized;

    private Twitter() {
    }

    public static void initialize(Context context) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}

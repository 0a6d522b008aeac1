// Stand-in for io.fabric.sdk.android.Fabric (Fabric SDK, not served): Fabric.with only records that it
// ran; nothing is contacted.
package io.fabric.sdk.android;

import android.content.Context;

public final class Fabric {

    private static Fabric singleton;

    private Fabric() {
    }

    /**
     * The kits are ignored here; Fabric starts each kit given.
     */
    public static Fabric with(Context context, Kit... kits) {
        if (singleton == null) {
            singleton = new Fabric();
        }
        return singleton;
    }

    public static boolean isInitialized() {
        return singleton != null;
    }
}

// Stand-in for com.facebook.FacebookSdk (Facebook Android SDK, not served): records the application
// id and the initialisation; nothing is contacted.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

    private static String applicationId;
    private static boolean initialized;

    private FacebookSdk() {
    }

    public static void setApplicationId(String applicationId) {
        FacebookSdk.applicationId = applicationId;
    }

    public static String getApplicationId() {
        return applicationId;
    }

    /**
     * Ignores the context, unlike the SDK, which reads the manifest's settings.
     */
    public static void sdkInitialize(Context applicationContext) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}

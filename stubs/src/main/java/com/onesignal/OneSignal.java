// Stand-in for com.onesignal.OneSignal (OneSignal push SDK 3.x, not served), a plain push service
// stand-in: it records the initialisation (isInitialized, isUnsubscribeWhenNotificationsAreDisabled)
// and the subscription the app sets (getSubscription: null until setSubscription is called).
package com.onesignal;

import android.content.Context;

public final class OneSignal {

    private static boolean initialized;
    private static boolean unsubscribeWhenNotificationsAreDisabled;
    private static Boolean subscription;

    private OneSignal() {
    }

    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static void setSubscription(boolean enable) {
        subscription = enable;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static boolean isUnsubscribeWhenNotificationsAreDisabled() {
        return unsubscribeWhenNotificationsAreDisabled;
    }

    public static Boolean getSubscription() {
        return subscription;
    }

    public static final class Builder {

        private boolean unsubscribe;

        private Builder() {
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean set) {
            unsubscribe = set;
            return this;
        }

        /**
         * Only flags are set; the OneSignal SDK also registers the device for push.
         */
        public void init() {
            unsubscribeWhenNotificationsAreDisabled = unsubscribe;
            initialized = true;
        }
    }
}

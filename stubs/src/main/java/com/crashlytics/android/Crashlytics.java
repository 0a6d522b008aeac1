// Stand-in for com.crashlytics.android.Crashlytics (Crashlytics kit for Fabric, not served): log()
// writes the message to the Android log; nothing is reported.
package com.crashlytics.android;

import android.util.Log;
import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {

    public static void log(String msg) {
        Log.d("Crashlytics", msg);
    }
}

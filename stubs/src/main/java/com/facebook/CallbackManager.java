// Stand-in for com.facebook.CallbackManager (Facebook Android SDK, not served): the host activity
// hands its onActivityResult to it, and it passes a login result to the callback registered for the
// login request code (see com.facebook.login.LoginManager).
package com.facebook;

import android.content.Intent;
import com.facebook.internal.CallbackManagerImpl;

public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {

        public static CallbackManager create() {
            return new CallbackManagerImpl();
        }
    }
}

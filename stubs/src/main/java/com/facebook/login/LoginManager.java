// Stand-in for com.facebook.login.LoginManager (Facebook Android SDK, not served), a sign-in service
// stand-in. logInWithReadPermissions opens nothing: it records the pending request (the caller and
// the permissions, see getPendingActivity / getPendingPermissions). The sign-in's answer reaches the
// app as with the real SDK: the host delivers it to the activity's onActivityResult with request
// code REQUEST_CODE, the app passes it to its CallbackManager, and the callback registered through
// registerCallback gets:
// - onError(FacebookException) when the Intent has the extra EXTRA_ERROR (its message), or when
//   resultCode is RESULT_OK without EXTRA_ACCESS_TOKEN;
// - onSuccess(LoginResult) when resultCode is RESULT_OK: the AccessToken holds EXTRA_ACCESS_TOKEN,
//   the user id EXTRA_USER_ID ("id") and the Intent's String extras as the profile fields, named as
//   the Graph API names them ("id", "first_name", "last_name", "email", "gender", "birthday", ...),
//   which GraphRequest.newMeRequest then answers with;
// - onCancel() for any other resultCode (RESULT_CANCELED).
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class LoginManager {

    public static final int REQUEST_CODE = 0xface;

    public static final String EXTRA_ACCESS_TOKEN = "access_token";
    public static final String EXTRA_USER_ID = "id";
    public static final String EXTRA_ERROR = "error_message";

    private static LoginManager instance;

    private Activity pendingActivity;
    private List<String> pendingPermissions;

    private LoginManager() {
    }

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        ((CallbackManagerImpl) callbackManager).registerCallback(REQUEST_CODE, new CallbackManagerImpl.Callback() {
            @Override
            public boolean onActivityResult(int resultCode, Intent data) {
                return LoginManager.this.onActivityResult(resultCode, data, callback);
            }
        });
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        pendingActivity = activity;
        pendingPermissions = new ArrayList<>(permissions);
    }

    /**
     * Clears only the token, unlike the SDK, which also clears the current Profile.
     */
    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }

    public Activity getPendingActivity() {
        return pendingActivity;
    }

    public List<String> getPendingPermissions() {
        return pendingPermissions;
    }

    boolean onActivityResult(int resultCode, Intent data, FacebookCallback<LoginResult> callback) {
        pendingActivity = null;
        pendingPermissions = null;
        String error = data != null ? data.getStringExtra(EXTRA_ERROR) : null;
        String token = data != null ? data.getStringExtra(EXTRA_ACCESS_TOKEN) : null;
        if (error != null) {
            callback.onError(new FacebookException(error));
        } else if (resultCode == Activity.RESULT_OK && token == null) {
            callback.onError(new FacebookException("The login result holds no access token"));
        } else if (resultCode == Activity.RESULT_OK) {
            // Every extra becomes a profile field in this stub, the token and error keys included.
            AccessToken accessToken = new AccessToken(token, data.getStringExtra(EXTRA_USER_ID), data.getExtras());
            AccessToken.setCurrentAccessToken(accessToken);
            callback.onSuccess(new LoginResult(accessToken));
        } else {
            callback.onCancel();
        }
        return true;
    }
}

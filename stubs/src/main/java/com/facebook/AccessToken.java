// Stand-in for com.facebook.AccessToken (Facebook Android SDK, not served): the token of a login, with
// the user's id and the profile fields that came with the login result (the Graph "me" request of
// GraphRequest answers from them).
package com.facebook;

import android.os.Bundle;

public final class AccessToken {

    private static AccessToken currentAccessToken;

    private final String token;
    private final String userId;
    private final Bundle profile;

    public AccessToken(String token, String userId, Bundle profile) {
        this.token = token;
        this.userId = userId;
        this.profile = profile != null ? new Bundle(profile) : new Bundle();
    }

    public static AccessToken getCurrentAccessToken() {
        return currentAccessToken;
    }

    /**
     * Only stores the token, unlike the SDK, which also caches and broadcasts it.
     */
    public static void setCurrentAccessToken(AccessToken accessToken) {
        currentAccessToken = accessToken;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    Bundle getProfile() {
        return profile;
    }
}

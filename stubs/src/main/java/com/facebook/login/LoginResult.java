// Stand-in for com.facebook.login.LoginResult (Facebook Android SDK, not served): what
// FacebookCallback.onSuccess receives.
package com.facebook.login;

import com.facebook.AccessToken;

public final class LoginResult {

    private final AccessToken accessToken;

    public LoginResult(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }
}

// Stand-in for com.facebook.FacebookException (Facebook Android SDK, not served): the error handed to
// FacebookCallback.onError.
package com.facebook;

public class FacebookException extends RuntimeException {

    public FacebookException(String message) {
        super(message);
    }
}

/*
 * Receives the Facebook login outcome: cancel, error, or a filled FacebookLoginWrapper.
 */
package com.selberel.facebook

import com.selberel.model.FacebookLoginWrapper

interface FacebookCallbackInterface {

    fun doOnFacebookLoginCancel()

    fun doOnFacebookLoginCallback(fbLoginWrapper: FacebookLoginWrapper)

    fun doOnFacebookLoginError()
}

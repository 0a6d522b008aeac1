/*
 * Receives the login outcome: a LoginResponse on success, a code and message, or a throwable.
 */
package com.selberel.manager

import com.selberel.retrofit.model.LoginResponse

interface LoginCallbackInterface {

    fun onLoginSuccess(loginResponse: LoginResponse)

    fun onLoginError(errorCode: Int, errorMessage: String)

    fun onLoginFailure(throwable: Throwable)
}

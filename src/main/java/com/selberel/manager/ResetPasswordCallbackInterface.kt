package com.selberel.manager

import com.selberel.model.ResetPasswordResponse

/**
 * Success delivers the reset password response. Error gives a code and message, and failure gives
 * a throwable.
 */
interface ResetPasswordCallbackInterface {

    fun onResetPasswordSuccess(resetPasswordResponse: ResetPasswordResponse)

    fun onResetPasswordError(errorCode: Int, errorMessage: String)

    /**
     * LoginFragment answers this with a generic failure dialog, as there is no code to show.
     */
    fun onResetPasswordFailure(throwable: Throwable)
}

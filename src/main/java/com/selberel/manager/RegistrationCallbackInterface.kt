package com.selberel.manager

import com.selberel.retrofit.model.RegistrationResponse

/**
 * Success carries the registration response. Error gives a code and message, also for the app's
 * own checks, and failure gives a throwable.
 */
interface RegistrationCallbackInterface {

    fun onRegistrationSuccess(registrationResponse: RegistrationResponse)

    fun onRegistrationError(errorCode: Int, errorMessage: String)

    /**
     * Carries no code or message, unlike onRegistrationError.
     */
    fun onRegistrationFailure(throwable: Throwable)
}

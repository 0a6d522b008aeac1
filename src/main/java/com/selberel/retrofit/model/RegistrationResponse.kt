/*
 * Carries only a success string, as NewCodeResponse does, and implements Serializable.
 */
package com.selberel.retrofit.model

import java.io.Serializable

data class RegistrationResponse(val success: String) : Serializable

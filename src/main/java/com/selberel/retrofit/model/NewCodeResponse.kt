/*
 * Holds only a success string, and implements Serializable so it can be passed whole.
 */
package com.selberel.retrofit.model

import java.io.Serializable

data class NewCodeResponse(val success: String) : Serializable

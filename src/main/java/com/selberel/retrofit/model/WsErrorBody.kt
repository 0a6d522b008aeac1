/*
 * Serializable error message holder; @Keep shields it from code shrinking.
 */
package com.selberel.retrofit.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class WsErrorBody (
    val error : String
):Serializable

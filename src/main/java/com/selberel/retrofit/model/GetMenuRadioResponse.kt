/*
 * Response body whose success object wraps a single menu list of RadioMenuItem entries.
 */
package com.selberel.retrofit.model

import java.io.Serializable
import java.util.ArrayList

data class GetMenuRadioResponse (
    val success: GetMenuRadioSuccess
) : Serializable {
    data class GetMenuRadioSuccess (
        val menu: ArrayList<RadioMenuItem>
    ): Serializable
}

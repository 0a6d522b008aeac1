/*
 * Unlike the other responses here, success is the list itself, with no wrapper object.
 */
package com.selberel.retrofit.model

import java.io.Serializable
import java.util.ArrayList

data class GetThematicsRadioResponse (
    val success: ArrayList<ThematicRadioItem>
) : Serializable

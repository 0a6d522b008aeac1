/*
 * Wraps a single success payload and, unlike GetPodcastsResponse, is not Serializable.
 */
package com.selberel.model

data class InfoRadioResponse(
    val success: InfoRadioWrapper
)

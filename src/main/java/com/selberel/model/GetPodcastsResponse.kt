/*
 * Wraps a list of podcast episodes in nested Serializable response objects.
 */
package com.selberel.model

import java.io.Serializable

data class GetPodcastsResponse(
    val success: PodcastsSuccess
): Serializable {

    data class PodcastsSuccess(
        val podcast: ArrayList<PodcastEpisode>
    ): Serializable
}

/*
 * Podcast categories nested in a success object, with both levels Serializable so the whole
 * response can be passed as one.
 */
package com.selberel.model

import java.io.Serializable
import java.util.ArrayList

data class GetPodcastsCategoryResponse(val success: com.selberel.model.GetPodcastsCategoryResponse.PodcastsCategorySuccess):
    Serializable{
    data class PodcastsCategorySuccess(val categories: ArrayList<PodcastCategory>): Serializable
}

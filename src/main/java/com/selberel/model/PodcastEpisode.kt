/*
 * Serializable podcast episode record whose url_podcast and type_podcast stay mutable, and which
 * can be copied through clone.
 */
package com.selberel.model

import java.io.Serializable

data class PodcastEpisode(
    val id: Int,
    val category_id: Int,
    var url_podcast: String,
    val date_episode: String,
    val title: String,
    var type_podcast: String,
    val is_enabled: Int,
    val timing_episode: Int,
    val created_at: String,
    val updated_at: String
): Serializable , Cloneable {
    /**
     * Shallow Object.clone copy, so reassigning url_podcast or type_podcast on the copy leaves the
     * original unchanged.
     */
    public override fun clone(): Any {
        return super.clone()
    }
}

/*
 * Immutable, Serializable record of a podcast category's fields, with is_enabled kept as an Int
 * rather than a Boolean.
 */
package com.selberel.model

import java.io.Serializable

data class PodcastCategory(
    val id: Int,
    val title: String,
    val url_img_background: String,
    val is_enabled: Int,
    val radio_id: Int,
    val description: String,
    val created_at: String,
    val updated_at: String
): Serializable

/*
 * Base class for home content items: it passes id and title to the parent and keeps the remaining
 * fields as read-only properties.
 */
package com.selberel.model

import java.io.Serializable

open class HomeInfoItem(
    id: Int,
    title: String,
    val subtitle: String,
    val content: String,
    val link: String,
    val url_image: String,
    val dt_start: String,
    val dt_end: String,
    val is_open_internal: Int,
    val is_evidence: Int,
    val created_at: String,
    val button_text: String
): GeneralItem(id, title), Serializable

/*
 * Extends the info item with radio, visibility, ordering and session fields, and forwards the
 * shared fields to the parent constructor in the same order they are declared there.
 */
package com.selberel.model

import java.io.Serializable

class HomeContestItem(
    val radio_id: Int,
    val is_visible: Int,
    val top: Int,
    col_span: Int,
    val updated_at: String,
    val deleted_at: String,
    val session: ArrayList<HomeContestItemSession>,
    id: Int,
    title: String,
    subtitle: String,
    content: String,
    link: String,
    url_image: String,
    dt_start: String,
    dt_end: String,
    is_open_internal: Int,
    is_evidence: Int,
    created_at: String,
    button_text: String
) : HomeInfoItem(id, title, subtitle, content, link, url_image, dt_start, dt_end, is_open_internal, is_evidence, created_at, button_text), Serializable {

    /**
     * Mutable state outside the constructor; it starts false and can be changed after creation.
     */
    var participationAlreadyMade = false
    /**
     * Starts null and stays null until it is assigned after construction.
     */
    var contestCurrentSession: HomeContestItemSession? = null

}

/*
 * Holds one session's start and end strings with its session and contest ids.
 */
package com.selberel.model

import java.io.Serializable

data class HomeContestItemSession(
    val dt_start: String,
    val dt_end: String,
    val id_session: Int,
    val id_contest: Int
): Serializable

/*
 * Wraps one listening-time record under success; both levels are Serializable, so the record
 * serializes along with its wrapper.
 */
package com.selberel.retrofit.model

import java.io.Serializable

data class ListeningTimeResponse(
    val success: ListeningTimeSuccess
) : Serializable {
    data class ListeningTimeSuccess(
        val user_id: String,
        val timing: String,
        val total_time: Long,
        val updated_at: String,
        val created_at: String,
        val id: Long
    ) : Serializable
}

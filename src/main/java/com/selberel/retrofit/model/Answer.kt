/*
 * Holds one answer parsed by Gson, renaming answer_id and is_accepted.
 */
package com.selberel.retrofit.model

import com.google.gson.annotations.SerializedName

data class Answer(
        @SerializedName("answer_id") val answerId: Int,
        @SerializedName("is_accepted") val accepted: Boolean,
        val score: Int) {

        override fun toString(): String {
                // For example, id 12, score 3, accepted true gives "12 - Score: 3 - Accepted:
                // Yes".
                return "$answerId - Score: $score - Accepted: ${if (accepted) "Yes" else "No"}"
        }

}

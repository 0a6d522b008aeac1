/*
 * Success flag and information text from adding a contest.
 */
package com.selberel.model

data class AddContestToUserResponse(
    val success: Boolean,
    val information: String
)

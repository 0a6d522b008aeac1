/*
 * Response body whose success object holds one feed list of FeedItem, the same item type the home
 * categories use.
 */
package com.selberel.retrofit.model

import com.selberel.model.FeedItem
import java.io.Serializable
import java.util.ArrayList

data class GetNewsResponse (
    val success: GetNewsSuccess
) : Serializable {

    data class GetNewsSuccess (
        val feed: ArrayList<FeedItem>
    ): Serializable
}

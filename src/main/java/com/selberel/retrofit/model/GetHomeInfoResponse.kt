/*
 * Nested response body: success holds two categories, evidence and other, and each category
 * carries banner, contest and feed lists; every class here is Serializable, so the whole tree can
 * be serialized.
 */
package com.selberel.retrofit.model

import com.selberel.model.FeedItem
import com.selberel.model.HomeContestItem
import com.selberel.model.HomeInfoItem
import java.io.Serializable
import java.util.ArrayList

data class GetHomeInfoResponse (
    val success: HomeInfoSuccess
) : Serializable {

    /**
     * Both fields share one type, so evidence and other always carry the same three lists.
     */
    data class HomeInfoSuccess (

        val evidence: HomeInfoCategory ,

        val other: HomeInfoCategory
    ) : Serializable

    /**
     * The fields are typed as mutable ArrayList rather than List.
     */
    data class HomeInfoCategory (

        val banners: ArrayList<HomeInfoItem>,

        val contests: ArrayList<HomeContestItem>,

        val feed: ArrayList<FeedItem>
    ) : Serializable
}

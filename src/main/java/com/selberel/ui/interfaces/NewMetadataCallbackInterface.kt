/*
 * Declares one callback that receives song author, title and cover URL, each possibly null.
 */
package com.selberel.ui.interfaces

interface NewMetadataCallbackInterface {
    fun doOnNewMetadataInfo(songAuthor: String?, songTitle: String?, songCoverUrl: String?)
}

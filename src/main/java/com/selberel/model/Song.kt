package com.selberel.model

import java.io.Serializable

data class Song(
    val title: String,
    val author: String,
    val coverImageUrl: String
) : Serializable {
    /**
     * Two songs are equal when title and author match; coverImageUrl is ignored, in hashCode too.
     * A null or non-Song argument is not equal.
     */
    override fun equals(other: Any?): Boolean {
        if(other !is Song) return false
        val titleResponse = title.compareTo(other.title) == 0
        val authorResponse = author.compareTo(other.author) == 0
        return titleResponse && authorResponse
    }

    override fun hashCode(): Int = 31 * title.hashCode() + author.hashCode()
}

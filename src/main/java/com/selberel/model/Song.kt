package com.selberel.model

import java.io.Serializable

import kotlin.TypeCastException

data class Song(
    val title: String,
    val author: String,
    val coverImageUrl: String
) : Serializable {
    /**
     * Two songs are equal when title and author match; coverImageUrl is ignored. A null argument
     * throws instead of returning false, and a non-Song argument fails the cast. hashCode is still
     * the generated one and includes coverImageUrl.
     */
    override fun equals(other: Any?): Boolean {
        if(other == null) throw TypeCastException("null cannot be cast to non-null type com.selberel.model.Song")
        val other1 = other as Song
        val titleResponse = title.compareTo(other1.title) == 0
        val authorResponse = author.compareTo(other1.author) == 0
        return titleResponse && authorResponse
    }
}

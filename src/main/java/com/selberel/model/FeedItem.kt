package com.selberel.model

import java.io.Serializable

/**
 * All'oggetto base del feed items rss aggiungo le variabili necessarie
 */
class FeedItem(
       id: Int,
       val radio_id: Int,
       title: String,
       val description: String,
       val content: String,
       val permalink: String,
       val authors: String,
       val posted_at: String,
       val image_thumb: String
) : GeneralItem(id,title), Serializable

/*
 * Holds a radio station's display and streaming settings as one immutable value: its colors, audio
 * and video stream URLs, social links and song metadata refresh options.
 */
package com.selberel.model

/**
 * Switch-like settings such as show_social are Int, not Boolean.
 */
data class InfoRadioWrapper (
    val id: Int,
    val name: String,
    val description: String,
    val primary_color: String,
    val secondary_color: String,

    val url_streaming_audio: String,
    val popup_listen_radio: Int,
    val idle_time : Int,
    val url_streaming_video: String,
    val url_logo: String,
    val url_link_facebook: String,
    val url_link_twitter: String,
    val url_link_website: String,
    val mobile_number_whatsapp: String,
    val fb_page: String,
    val fb_application_id: Long,
    val fb_secret_key: String,
    val streaming_metadata_url: String,
    val metadata_refresh_time_sec: Int,
    val show_latest_songs_played: Int,

    val show_social: Int
)

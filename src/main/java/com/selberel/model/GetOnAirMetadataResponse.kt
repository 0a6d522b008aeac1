/*
 * Metadata for the track on air, including its artwork URL.
 */
package com.selberel.model

data class GetOnAirMetadataResponse(
    val trackId: Int,
    val artistName: String,
    val trackName: String,
    val artworkUrl1000: String
)

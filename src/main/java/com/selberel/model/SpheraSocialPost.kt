/*
 * Immutable post record pairing author, message and image URL with a MainConstants social type.
 */
package com.selberel.model

import com.selberel.constants.MainConstants

data class SpheraSocialPost(
    val author: String,
    val message: String,
    val imgUrl: String,
    val type: MainConstants.Companion.SocialType
)

package com.selberel.model

/**
 * Wrapper di risposta con i campi fondamentali del login Social Facebook
 */
data class FacebookLoginWrapper (
    val id: String,
    val first_name: String,
    val last_name: String,
    val email: String,
    val gender: String,
    val birthday:String
){
    /**
     * Outside the constructor, so it is left out of equals, hashCode and copy.
     */
    var accessToken:String = ""
}

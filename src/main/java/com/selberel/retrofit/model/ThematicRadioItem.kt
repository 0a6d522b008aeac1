/*
 * Serializable, cloneable radio theme record that builds its logo's full address.
 */
package com.selberel.retrofit.model

import com.selberel.constants.MainConstants
import com.selberel.retrofit.RetrofitManager

import java.io.Serializable

data class ThematicRadioItem(
    val id: Int, val radio_id: Int, val theme_name: String, val theme_url: String,
    val theme_logo: String, val created_at: String, val updated_at: String
) : Serializable,Cloneable {
    /**
     * Shallow copy; fields are shared, not duplicated.
     */
    public override fun clone(): Any {
        return super.clone()
    }
    /**
     * Concatenates domain, image path part and logo name without inserting separators.
     */
    fun getThemeLogoUrl(): String {
        return RetrofitManager.DOMAIN + MainConstants.IMG_URL_MIDDLE_PART +theme_logo
    }
}

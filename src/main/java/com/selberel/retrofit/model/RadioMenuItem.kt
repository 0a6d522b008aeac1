/*
 * Describes one radio menu entry: ids, code, label, icon, an active Int and two timestamp strings,
 * all Serializable.
 */
package com.selberel.retrofit.model

import java.io.Serializable

data class RadioMenuItem(
    val id: Int,
    val radio_id: Int,
    val code_menu: String,
    val menu_label: String,
    val menu_icon: String,
    val active: Int,
    val created_at: String,
    val updated_at: String
) : Serializable

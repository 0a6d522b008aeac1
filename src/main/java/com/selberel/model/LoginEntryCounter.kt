/*
 * Pairs a count with an ask flag, and both can be changed.
 */
package com.selberel.model

data class LoginEntryCounter (var count:Int,var ask:Boolean)

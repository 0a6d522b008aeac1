/*
 * Wraps one read-only list whose elements are typed as Any, not as T.
 */
package com.selberel.retrofit.model

data class ListWrapper<T>(val items: List<Any>)

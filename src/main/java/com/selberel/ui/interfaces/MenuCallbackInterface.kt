/*
 * Declares a single callback that receives the RadioMenuItem selected from a menu.
 */
package com.selberel.ui.interfaces

import com.selberel.retrofit.model.RadioMenuItem

interface MenuCallbackInterface {
    fun doOnMenuItemSelected(radioMenuItem: RadioMenuItem)
}

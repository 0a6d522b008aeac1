package com.selberel.ui.interfaces

import java.io.Serializable

/**
 * Fragment and Activity Interface to communicate each others
 */
interface FragmentActivityInterface : Serializable {
    /**
     * Lets a fragment change the hosting activity's toolbar without knowing its concrete class.
     */
    fun setToolbarBackgroundColor(color: Int)
    fun setToolbarBack(enable: Boolean)
    fun setToolbarLogo(logoResId: Int, logoWidth: Int)
}

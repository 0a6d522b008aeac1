/*
 * Holds one required item, an optional second item, and a wrapper type.
 */
package com.selberel.model

import com.selberel.constants.MainConstants

data class HomeContentLineWrapper(
    val generalItem1: GeneralItem,
    val generalItem2: GeneralItem?,
    val contestWrapperType: MainConstants.Companion.ContestWrapperType
)

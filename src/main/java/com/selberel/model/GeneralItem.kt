package com.selberel.model

import com.selberel.constants.MainConstants
import java.io.Serializable

/**
 * Item generico delle liste del feed (Categorie, RSS Items ...)
 * Dichiaro due variabili come dei POJO
 */
open class GeneralItem(val id: Int, val title: String) : Serializable {
    /**
     * Set after construction; ND is the starting value until a type is assigned.
     */
    var homeInfoItemType = MainConstants.Companion.HomeInfoItemType.ND
    var col_span = 0
}

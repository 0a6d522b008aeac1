/*
 * Holds a question; Gson fills questionId from the question_id key, and toString returns only the
 * title.
 */
package com.selberel.retrofit.model

import com.google.gson.annotations.SerializedName

data class Question (val title : String,
                     val body : String,
                     @SerializedName("question_id") val questionId : String){
    override fun toString(): String {
        return title
    }
}

/*
 * Receives the add-contest-to-user outcome: a response on success, a code and message on error, or
 * a throwable.
 */
package com.selberel.manager

import com.selberel.model.AddContestToUserResponse

interface AddContestToUserCallbackInterface {

    fun onAddContestToUserSuccess(addContestToUserResponse: AddContestToUserResponse)

    fun onAddContestToUserError(errorCode: Int, errorMessage: String)

    fun onAddContestToUserFailure(throwable: Throwable)
}

/*
 * Receives the delete-account outcome: a response on success, a code and message on error, or a
 * throwable.
 */
package com.selberel.manager

import com.selberel.retrofit.model.DeleteAccountResponse

interface DeleteAccountCallbackInterface {

    fun onDeleteAccountSuccess(deleteAccountResponse: DeleteAccountResponse)

    fun onDeleteAccountError(errorCode: Int, errorMessage: String)

    fun onDeleteAccountFailure(throwable: Throwable)
}

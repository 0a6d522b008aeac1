/*
 * Receives the listening-time outcome: a response together with whether it was the last session, a
 * code and message, or a throwable.
 */
package com.selberel.manager

import com.selberel.retrofit.model.ListeningTimeResponse

interface ListeningTimeCallbackInterface {

    fun onListeningTimeSuccess(listeningTimeResponse: ListeningTimeResponse,
                               isLastListeningSession: Boolean)

    fun onListeningTimeError(errorCode: Int, errorMessage: String)

    fun onListeningTimeFailure(throwable: Throwable)
}

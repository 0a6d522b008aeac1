/*
 * Exposes the Stash key-value store as typed companion properties. Each getter reads its value and
 * each setter writes it under its own private key. Objects and lists are stored whole under one
 * key.
 */
package com.selberel.utility

import com.fxn.stash.Stash
import com.selberel.model.LoginEntryCounter
import com.selberel.model.LoginWrapper
import com.selberel.model.Song
import com.selberel.retrofit.model.ListeningSession

import java.util.ArrayList

class SharedPrefsUtility
{
    companion object
    {

        // Stored data is looked up by these key strings, so changing one leaves data saved under
        // the old key unread.
        private const val PREF_LOGIN_WRAPPER = "PREF_LOGIN_WRAPPER"
        private const val PREF_ULTIMI_ASCOLTI = "PREF_ULTIMI_ASCOLTI"
        private const val PREF_LAST_LISTENING_SESSION = "PREF_LAST_LISTENING_SESSION"
        private const val PREF_LOGIN_ENTRY_COUNTER = "PREF_LOGIN_ENTRY_COUNTER"
        private const val PREF_FCM_DEVICE_REGISTRATION_TOKEN = "PREF_FCM_DEVICE_REGISTRATION_TOKEN"

        var prefLoginWrapper: LoginWrapper?
            get() = Stash.getObject(PREF_LOGIN_WRAPPER, LoginWrapper::class.java)
            set(loginWrapper)
            {
                Stash.put(PREF_LOGIN_WRAPPER, loginWrapper)
            }

        // The setter is the only place this list is written back. Changes to a list returned by
        // the getter are stored only when it is assigned through the setter.
        var prefUltimiAscolti: ArrayList<Song>
            get() = Stash.getArrayList(PREF_ULTIMI_ASCOLTI, Song::class.java)
            set(ultimiAscolti)
            {
                Stash.put(PREF_ULTIMI_ASCOLTI, ultimiAscolti)
            }

        var prefLastListeningSession: ListeningSession?
            get() = Stash.getObject(PREF_LAST_LISTENING_SESSION, ListeningSession::class.java)
            set(listeningSession)
            {
                Stash.put(PREF_LAST_LISTENING_SESSION, listeningSession)
            }

        var prefLoginEntryCounter: LoginEntryCounter?
            get() = Stash.getObject(PREF_LOGIN_ENTRY_COUNTER, LoginEntryCounter::class.java)
            set(loginEntryCounter)
            {
                Stash.put(PREF_LOGIN_ENTRY_COUNTER, loginEntryCounter)
            }

        // An empty string is passed as the default for when no token has been stored.
        var prefFirebaseToken: String?
            get() = Stash.getString(PREF_FCM_DEVICE_REGISTRATION_TOKEN, "")
            set(firebaseToken)
            {
                Stash.put(PREF_FCM_DEVICE_REGISTRATION_TOKEN, firebaseToken)
            }

    }
}

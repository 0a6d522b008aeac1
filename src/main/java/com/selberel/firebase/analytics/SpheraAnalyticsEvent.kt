/*
 * Records Firebase Analytics events for user actions: login and logout, opening podcast episodes,
 * starting and stopping audio and video streams, clicks on home items, joining contests, opening
 * song details and choosing a themed radio. Each helper puts its parameters in a Bundle, keyed by
 * the PARAMETRO_ constants or a standard Firebase key, and passes it with an event name to the
 * shared SpheraApplication.firebaseAnalytics instance. The streaming helpers go through two public
 * dispatchers, which choose one of four private methods from their flags and send no parameters.
 * No state is kept between calls.
 */
package com.selberel.firebase.analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.selberel.application.SpheraApplication
import com.selberel.constants.MainConstants.Companion.HomeInfoItemType
import com.selberel.model.GeneralItem
import com.selberel.model.HomeInfoItem
import com.selberel.model.Song
import com.selberel.retrofit.model.LoginResponse
import com.selberel.utility.SharedPrefsUtility

/**
 * Has no members outside the companion object, so callers use it statically, for example
 * SpheraAnalyticsEvent.LOGIN or SpheraAnalyticsEvent.logEventLogin(response).
 */
class SpheraAnalyticsEvent {
    companion object {

        /**
         * Constants without the PARAMETRO_ prefix are event names passed as the first argument of
         * logEvent. Constants with the prefix are Bundle keys for the parameters of the event
         * listed just above them.
         */
        val ACCESSO_ANONIMO = "ACCESSO_ANONIMO"

        val REGISTRAZIONE = "REGISTRAZIONE"
        val PARAMETRO_EMAIL_REGISTRAZIONE = "EMAIL_REGISTRAZIONE"

        val LOGIN = "LOGIN"
        val PARAMETRO_EMAIL_LOGIN = "EMAIL_LOGIN"
        val PARAMETRO_FACEBOOK_ID_LOGIN = "FB_ID_LOGIN"

        val LOGOUT = "LOGOUT"
        val PARAMETRO_FACEBOOK_ID_LOGOUT = "FB_ID_LOGOUT"
        val PARAMETRO_EMAIL_LOGOUT = "EMAIL_LOGOUT"

        val ACCESSO_PROFILO_UTENTE = "ACCESSO_PROFILO_UTENTE"

        val ACCESSO_SEZIONE_HOME = "ACCESSO_SEZIONE_HOME"
        val ACCESSO_SEZIONE_PODCAST = "ACCESSO_SEZIONE_PODCAST"
        val ACCESSO_SEZIONE_CANALE_TV = "ACCESSO_SEZIONE_CANALE_TV"
        val ACCESSO_SEZIONE_SOCIAL = "ACCESSO_SEZIONE_SOCIAL"
        val ACCESSO_SEZIONE_NOTIZIE = "ACCESSO_SEZIONE_NOTIZIE"
        val ACCESSO_SEZIONE_CONTATTI = "ACCESSO_SEZIONE_CONTATTI"
        val ACCESSO_SEZIONE_RADIO_TEMATICHE = "ACCESSO_SEZIONE_RADIO_TEMATICHE"

        val ACCESSO_CATEGORIA_PODCAST = "ACCESSO_CATEGORIA_PODCAST"
        val PARAMETRO_ID_CATEGORIA_PODCAST = "PARAMETRO_ID_CATEGORIA_PODCAST"

        val ACCESSO_PUNTATA_PODCAST_VIDEO = "ACCESSO_PUNTATA_PODCAST_VIDEO"
        val ACCESSO_PUNTATA_PODCAST_AUDIO = "ACCESSO_PUNTATA_PODCAST_AUDIO"
        val PARAMETRO_ID_PUNTATA_PODCAST = "PARAMETRO_ID_PUNTATA_PODCAST"

        val START_RADIO_STREAMING = "START_RADIO_STREAMING"
        val STOP_RADIO_STREAMING = "STOP_RADIO_STREAMING"

        val START_PODCAST_AUDIO_STREAMING = "START_PODCAST_AUDIO_STREAMING"
        val STOP_PODCAST_AUDIO_STREAMING = "STOP_PODCAST_AUDIO_STREAMING"

        val START_CANALE_TV_STREAMING = "START_CANALE_TV_STREAMING"
        val STOP_CANALE_TV_STREAMING = "STOP_CANALE_TV_STREAMING"

        val START_PODCAST_VIDEO_STREAMING = "START_PODCAST_VIDEO_STREAMING"
        val STOP_PODCAST_VIDEO_STREAMING = "STOP_PODCAST_VIDEO_STREAMING"

        val APERTURA_APP = "APERTURA_APP"
        val CLICK_BANNER = "CLICK_BANNER"
        val CLICK_NEWS = "CLICK_NEWS"
        val CLICK_SOCIAL = "CLICK_SOCIAL"
        val CLICK_CONTEST = "CLICK_CONTEST"
        val PARAMETRO_ID_ITEM_CLICKED = "PARAMETRO_ID_ITEM_CLICKED"
        val PARAMETRO_ID_ITEM_CLICKED_STRING = "PARAMETRO_ID_ITEM_CLICKED_STRING"

        val ADESIONE_CONCORSO = "ADESIONE_CONCORSO"
        val PARAMETRO_ID_CONCORSO_ADERITO = "PARAMETRO_ID_CONCORSO_ADERITO"

        val CLICK_CONTATTO_FACEBOOK = "CLICK_CONTATTO_FACEBOOK"
        val CLICK_CONTATTO_TWITTER = "CLICK_CONTATTO_TWITTER"
        val CLICK_CONTATTO_INSTAGRAM = "CLICK_CONTATTO_INSTAGRAM"
        val CLICK_CONTATTO_SITO_WEB = "CLICK_CONTATTO_SITO_WEB"
        val CLICK_CONTATTO_WHATSAPP = "CLICK_CONTATTO_WHATSAPP"

        val ACCESSO_DETTAGLIO_BRANO = "ACCESSO_DETTAGLIO_BRANO"
        val PARAMETRO_TITOLO_BRANO_DETTAGLIO = "PARAMETRO_TITOLO_BRANO_DETTAGLIO"
        val PARAMETRO_ARTISTA_BRANO_DETTAGLIO = "PARAMETRO_ARTISTA_BRANO_DETTAGLIO"

        val ACCESSO_RADIO_TEMATICA = "ACCESSO_RADIO_TEMATICA"
        val PARAMETRO_ID_RADIO_TEMATICA = "PARAMETRO_ID_RADIO_TEMATICA"

        val CLICK_MENU_WHATSAPP = "CLICK_MENU_WHATSAPP"

        /**
         * Sends LOGIN with one identifier only. A positive facebook_id is stored as a Long under
         * FB_ID_LOGIN. Otherwise the email is stored as a String under EMAIL_LOGIN. For example,
         * facebook_id 0 or -1 sends the email, while 123 sends only the id.
         */
        fun logEventLogin(loginResponse: LoginResponse) {
            val bundle = Bundle()
            if (loginResponse.success.user.facebook_id > 0) {
                bundle.putLong(
                    PARAMETRO_FACEBOOK_ID_LOGIN,
                    loginResponse.success.user.facebook_id
                )
            } else {
                bundle.putString(
                    PARAMETRO_EMAIL_LOGIN,
                    loginResponse.success.user.email
                )
            }

            SpheraApplication.firebaseAnalytics.logEvent(LOGIN, bundle)
        }

        /**
         * Reads the user from the login saved in SharedPrefsUtility rather than taking a
         * parameter. Because of the !! operators, it throws NullPointerException if the wrapper or
         * its loginResponse is null. It therefore has to run before the saved login is cleared.
         */
        fun logEventLogout() {
            val prefLoginWrapper = SharedPrefsUtility.prefLoginWrapper
            val bundle = Bundle()
            // Uses the same rule as logEventLogin, but with the logout keys: a positive Facebook
            // id is sent instead of the email.
            if (prefLoginWrapper!!.loginResponse!!.success.user.facebook_id > 0) {
                bundle.putLong(
                    PARAMETRO_FACEBOOK_ID_LOGOUT,
                    prefLoginWrapper.loginResponse!!.success.user.facebook_id
                )
            } else {
                bundle.putString(
                    PARAMETRO_EMAIL_LOGOUT,
                    prefLoginWrapper.loginResponse!!.success.user.email
                )
            }

            SpheraApplication.firebaseAnalytics.logEvent(LOGOUT, bundle)
        }

        /**
         * The episode id is always attached under the same key. The flag only chooses between the
         * video and the audio event name.
         */
        fun logEventPuntataPodcast(isVideo: Boolean, podcastEpisodeId: Int) {
            val bundle = Bundle()
            bundle.putInt(PARAMETRO_ID_PUNTATA_PODCAST, podcastEpisodeId)
            if (isVideo) {
                SpheraApplication.firebaseAnalytics.logEvent(ACCESSO_PUNTATA_PODCAST_VIDEO, bundle)
            } else {
                SpheraApplication.firebaseAnalytics.logEvent(ACCESSO_PUNTATA_PODCAST_AUDIO, bundle)
            }
        }

        /**
         * isCanaleTv chooses between TV channel and podcast video events, and isStarted chooses
         * START or STOP. For example, (false, true) logs STOP_CANALE_TV_STREAMING.
         */
        fun logEventStartOrStopVideoStreaming(isStarted: Boolean, isCanaleTv: Boolean) {
            if (isCanaleTv) {
                logEventStartOrStopCanaleTv(isStarted)
            } else {
                logEventStartOrStopPodcastVideo(isStarted)
            }
        }

        /**
         * A null Bundle sends the event with no custom parameters. The same holds for the three
         * other start and stop helpers.
         */
        private fun logEventStartOrStopPodcastVideo(isStarted: Boolean) {
            if (isStarted) {
                SpheraApplication.firebaseAnalytics.logEvent(START_PODCAST_VIDEO_STREAMING, null)
            } else {
                SpheraApplication.firebaseAnalytics.logEvent(STOP_PODCAST_VIDEO_STREAMING, null)
            }
        }

        private fun logEventStartOrStopCanaleTv(isStarted: Boolean) {
            if (isStarted) {
                SpheraApplication.firebaseAnalytics.logEvent(START_CANALE_TV_STREAMING, null)
            } else {
                SpheraApplication.firebaseAnalytics.logEvent(STOP_CANALE_TV_STREAMING, null)
            }
        }

        /**
         * isRadio chooses between radio and podcast audio events, and isStarted chooses START or
         * STOP. For example, (true, false) logs START_PODCAST_AUDIO_STREAMING.
         */
        fun logEventStartOrStopAudioStreaming(isStarted: Boolean, isRadio: Boolean) {
            if (isRadio) {
                logEventStartOrStopRadio(isStarted)
            } else {
                logEventStartOrStopPodcastAudio(isStarted)
            }
        }

        private fun logEventStartOrStopPodcastAudio(isStarted: Boolean) {
            if (isStarted) {
                SpheraApplication.firebaseAnalytics.logEvent(START_PODCAST_AUDIO_STREAMING, null)
            } else {
                SpheraApplication.firebaseAnalytics.logEvent(STOP_PODCAST_AUDIO_STREAMING, null)
            }
        }

        private fun logEventStartOrStopRadio(isStarted: Boolean) {
            if (isStarted) {
                SpheraApplication.firebaseAnalytics.logEvent(START_RADIO_STREAMING, null)
            } else {
                SpheraApplication.firebaseAnalytics.logEvent(STOP_RADIO_STREAMING, null)
            }
        }

        /**
         * Passare l'oggetto solo quando è stato clickato, e non quando viene
         * creato esso stesso.
         */
        fun logEventClickHomeGeneralItem(generalItem: GeneralItem) {
            // The Bundle is built before the type is checked. Each logged click therefore carries
            // the item id under Firebase's standard ITEM_ID key, not under
            // PARAMETRO_ID_ITEM_CLICKED.
            val bundle = Bundle()
            bundle.putInt(
                FirebaseAnalytics.Param.ITEM_ID,
                generalItem.id
            )

            // Only BANNER, FEED, SOCIAL and CONTEST items can be logged. Any other
            // homeInfoItemType reaches the empty else branch and sends nothing.
            when (generalItem.homeInfoItemType) {
                HomeInfoItemType.BANNER -> {
                    SpheraApplication.firebaseAnalytics.logEvent(CLICK_BANNER, bundle)
                }
                HomeInfoItemType.FEED -> {
                    SpheraApplication.firebaseAnalytics.logEvent(CLICK_NEWS, bundle)
                }
                HomeInfoItemType.SOCIAL -> {
                    SpheraApplication.firebaseAnalytics.logEvent(CLICK_SOCIAL, bundle)
                }
                HomeInfoItemType.CONTEST -> {
                    // A CONTEST item must be a HomeInfoItem, or the cast throws
                    // ClassCastException. The click is logged only when is_open_internal is 0, so
                    // a value of 1 logs nothing here.
                    if ((generalItem as HomeInfoItem).is_open_internal == 0) {
                        SpheraApplication.firebaseAnalytics.logEvent(CLICK_CONTEST, bundle)
                    }
                }
                else -> {}
            }
        }

        /**
         * Logs the contest id under PARAMETRO_ID_CONCORSO_ADERITO as an Int. Any GeneralItem is
         * accepted, with no type check.
         */
        fun logEventAdesioneConcorso(contest: GeneralItem) {
            val bundle = Bundle()
            bundle.putInt(
                PARAMETRO_ID_CONCORSO_ADERITO,
                contest.id
            )
            SpheraApplication.firebaseAnalytics.logEvent(ADESIONE_CONCORSO, bundle)
        }

        /**
         * Title and author go in one ACCESSO_DETTAGLIO_BRANO event as two separate String
         * parameters, so they can be read independently in the reports.
         */
        fun logEventSongDetailAccess(song: Song) {
            val bundle = Bundle()
            bundle.putString(
                PARAMETRO_TITOLO_BRANO_DETTAGLIO,
                song.title
            )
            bundle.putString(
                PARAMETRO_ARTISTA_BRANO_DETTAGLIO,
                song.author
            )
            SpheraApplication.firebaseAnalytics.logEvent(ACCESSO_DETTAGLIO_BRANO, bundle)
        }

        /**
         * The id is passed in directly, not read from a model object, and is sent as an Int under
         * PARAMETRO_ID_RADIO_TEMATICA.
         */
        fun logEventRadioTematica(idRadioTematica: Int) {
            val bundle = Bundle()
            bundle.putInt(PARAMETRO_ID_RADIO_TEMATICA, idRadioTematica)
            SpheraApplication.firebaseAnalytics.logEvent(ACCESSO_RADIO_TEMATICA, bundle)
        }
    }
}

/*
 * Holds app-wide constants in one companion object: menu codes tied to fragment factories, intent
 * extra keys, request codes, numeric limits and small enums. The MenuCode enum pairs each code
 * string with a lambda that builds its fragment, and MENU_CODE_LIST fixes which menu entries exist
 * and their order.
 */
package com.selberel.constants

import android.support.v4.app.Fragment
import com.selberel.application.SpheraApplication
import com.selberel.ui.fragment.CanaleTvFragment
import com.selberel.ui.fragment.ContattiFragment
import com.selberel.ui.fragment.NotizieFragment
import com.selberel.ui.fragment.PodcastFragment
import com.selberel.ui.fragment.RadioTematicheFragment
import com.selberel.ui.fragment.WhatsappFragment

@Suppress("PrivatePropertyName", "SpellCheckingInspection")
class MainConstants {

    companion object {

        // MAIN SCREEN MENU
        enum class MenuCode(val code: String, val action: () -> Fragment) {
            /**
             * Each action lambda runs only when invoked, so loading the enum creates no fragment
             * and each call yields a new instance.
             */
            PODCAST(MENU_CODE_PODCAST, { PodcastFragment.newInstance() }),
            TV(MENU_CODE_TV,
                {
                    // The streaming URL is read from SpheraApplication.infoRadioWrapper each time
                    // the lambda runs, so it reflects the value at navigation time; episode and
                    // category are passed as null.
                    CanaleTvFragment.newInstance(
                        videoStreamingUrl = SpheraApplication.infoRadioWrapper.url_streaming_video,
                        podcastEpisode = null,
                        podcastCategory = null)
                }),
            NEWS(MENU_CODE_NEWS, { NotizieFragment.newInstance() }),
            CONTACTS(MENU_CODE_CONTACTS, { ContattiFragment.newInstance() }),
            T_RADIOS(MENU_CODE_T_RADIOS, { RadioTematicheFragment.newInstance() }),
            WHATSAPP(MENU_CODE_WHATSAPP, { WhatsappFragment.newInstance() }),
        }

        /**
         * The header and home codes below have no MenuCode entry, so MenuCode has no action for
         * them.
         */
        val MENU_CODE_HEADER = "MENU_CODE_HEADER"

        val MENU_CODE_HOME: String = "MENU_CODE_HOME"
        val MENU_CODE_PODCAST = "PODCAST"
        val MENU_CODE_TV = "TV"
        val MENU_CODE_NEWS = "NEWS"
        val MENU_CODE_CONTACTS = "CONTACTS"
        val MENU_CODE_T_RADIOS = "T_RADIOS"
        val MENU_CODE_WHATSAPP = "WHATSAPP"

        /**
         * Order here is the order of the six MenuCode entries; it is a mutable ArrayList, so
         * adding to it at runtime changes the list for every reader.
         */
        val MENU_CODE_LIST = arrayListOf(
            MenuCode.PODCAST,
            MenuCode.TV,
            MenuCode.NEWS,
            MenuCode.CONTACTS,
            MenuCode.T_RADIOS,
            MenuCode.WHATSAPP,
        )

        val GENDER_MAN = "M"
        val GENDER_WOMAN = "F"

        val METADATA_SONG_INFO_DIVIDER = "-"

        val LISTENING_CHECK_NOTIFICATION_CHANNEL =
            "Controllo ascolto attivo"

        val EXTRA_MENU_ITEM_ID_TO_GO = "EXTRA_MENU_ITEM_ID_TO_GO"

        val EXTRA_CONFERMA_ASCOLTO_DA_NOTIFICA = "EXTRA_CONFERMA_ASCOLTO_DA_NOTIFICA"
        val EXTRA_VIDEO_STREAMING_URL = "EXTRA_VIDEO_STREAMING_URL"
        val EXTRA_PODCAST_EPISODE = "EXTRA_PODCAST_EPISODE"
        val EXTRA_PODCAST_CATEGORY = "EXTRA_PODCAST_CATEGORY"
        val EXTRA_IS_CANALE_TV = "EXTRA_IS_CANALE_TV"

        enum class SocialType(val id: Int) {
            FACEBOOK(1),
            TWITTER(2),
        }

        val ID_LOGIN = "ID_LOGIN"
        val ID_REGISTRATION = "ID_REGISTRATION"
        val ID_REGISTRATION_COMPLETED = "ID_REGISTRATION_COMPLETED"

        val EXTRA_IS_APP_KILLED = "EXTRA_IS_APP_KILLED"

        val LOGIN_ENTRY_COUNTER_LIMIT = 1

        /**
         * The five request codes are distinct values from 1 to 5, so a result callback can tell
         * them apart by number.
         */
        val REQUEST_CODE_PERMISSION_ACCESS_FINE_LOCATION = 1
        val REQUEST_CODE_PERMISSION_CAMERA = 2
        val REQUEST_CODE_PERMISSION_IMAGE_STORAGE = 3
        val REQUEST_CODE_TAKE_GALLERY_IMG = 4
        val REQUEST_CODE_TAKE_PHOTO = 5

        val PODCAST_TYPE_AUDIO = "A"
        val PODCAST_TYPE_VIDEO = "V"

        val IMG_URL_MIDDLE_PART = "/uploads/"

        val MAX_ULTIMI_ASCOLTI = 10

        val REGISTER_DEVICE_CALLBACK_REQUEST_CODE = "REGISTER_DEVICE_CALLBACK_REQUEST_CODE"
        val REMOVE_DEVICE_CALLBACK_REQUEST_CODE = "REMOVE_DEVICE_CALLBACK_REQUEST_CODE"

        val HOME_INFO_LIST_CHUNK_SIZE = 10

        /**
         * 1000 * 60 is computed as Int and widened to Long, giving 60000 ms, one minute.
         */
        val CHECK_CONTEST_PERIOD_MILLIS: Long = 1000 * 60

        val ITERATION_NUMBER_FOR_HOME_CONTENT_RELOAD = 10

        /**
         * The prefix ends in "url=", so a document URL is concatenated directly after it.
         */
        val GOOGLE_DOCS_EMBEDDED_URL_PREFIX = "http://docs.google.com/gview?embedded=true&url="

        val THEMATICS_RADIO_GRID_COLUMNS_NUM = 2

        /**
         * INTERNAL_APP_ERROR uses 1, which lies outside the HTTP status range, while the other
         * four entries carry HTTP status numbers.
         */
        enum class ResponseCode(val id: Int) {
            OK(200),
            CREATED(201),
            UNAUTHORIZED(401),
            INTERNAL_APP_ERROR(1),
            USER_NOT_ACTIVATED(409)
        }

        // MENU
        enum class MenuItemType(val id: Int) {
            HEADER(1),
            NORMAL(2)
        }

        // HOME
        enum class HomeInfoItemType {
            /**
             * ND is declared first, so it has ordinal 0.
             */
            ND,
            BANNER,
            CONTEST,
            FEED,
            SOCIAL
        }

        // CONTEST HOME WRAPPER PREVIEW
        enum class ContestWrapperType(val id: Int) {
            MONO(1),
            DOUBLE(2)
        }

        // LOG
        val LOG_TIMER_LOGIC = "LOG_TIMER_LOGIC"
        val LOG_BUG = "LOG_BUG"
    }

}

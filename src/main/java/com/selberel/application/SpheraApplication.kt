/*
 * Sets up process-wide services when the app starts and keeps shared app state in a companion
 * object that other code reads and writes directly. onCreate first caches the screen metrics and
 * the tablet flag. It then starts Twitter and Stash, creates the notification channels on Android
 * 8.0 and later, logs an app-open analytics event, and starts OneSignal before subscribing to it.
 * The companion also derives the primary and secondary colors from infoRadioWrapper, falling back
 * to white, and rebuilds the side menu from a server list.
 */
package com.selberel.application

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.support.multidex.MultiDexApplication
import android.util.DisplayMetrics
import android.view.WindowManager
import com.fxn.stash.Stash
import com.google.firebase.analytics.FirebaseAnalytics
import com.selberel.R
import com.selberel.constants.MainConstants
import com.selberel.firebase.SpheraNotificationManager
import com.selberel.firebase.analytics.SpheraAnalyticsEvent
import com.selberel.manager.MusicPlayerNotificationManager
import com.selberel.manager.UltimiAscoltiManager
import com.selberel.model.InfoRadioWrapper
import com.selberel.model.PodcastEpisode
import com.selberel.retrofit.model.ListeningSession
import com.selberel.retrofit.model.RadioMenuItem
import com.selberel.retrofit.model.ThematicRadioItem
import com.selberel.utility.OneSignalUtility
import com.selberel.utility.ReloadHomeUtility
import com.twitter.sdk.android.core.Twitter
import java.util.ArrayList

class SpheraApplication : MultiDexApplication() {


    override fun onCreate() {
        super.onCreate()

        // Runs before anything else, so widthScreen, heightScreen and density are filled in before
        // any other startup step runs. isTablet comes from a resource boolean, so its value
        // depends on the device's resource qualifiers.
        getScreenSize()
        isTablet = resources.getBoolean(R.bool.isTablet)

        /* Init Twitter SDK */
        Twitter.initialize(this)

        /* Library di salvataggio preferenze */
        Stash.init(this)

        //Se SDK delle notifice >= Oreo (API 26)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Notification channels exist only from API 26, so older devices skip this step.
            initNotificationChannelsLogic()
        }

        //Inizializzazione di Firebase
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        //Invio evento di Firebase Analytics
        firebaseAnalytics.logEvent(SpheraAnalyticsEvent.APERTURA_APP, null)

        //Inizializzazione Notifiche OneSignal
        OneSignalUtility.initPushNotifications(this)

        //Sottoscrizione alle notifiche di queste radio
        OneSignalUtility.subscribeToPushNotifications()

    }


    private fun initNotificationChannelsLogic(){

        val spheraNotificationManager = SpheraNotificationManager(this)
        spheraNotificationManager.createMediaPlayerNotificationChannel()//Notifica media player
        spheraNotificationManager.createPopUpNotificationChannel()//Notifica pop up

    }


    /**
     * This class calls it only from onCreate, so the cached values reflect the display as it was
     * at startup and are not refreshed on rotation here.
     */
    private fun getScreenSize(){

        /* Recupero le dimensioni dello schermo del device dell'utente */
        val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager //Window manager
        val display = wm.defaultDisplay //Display
        val metrics = DisplayMetrics() //Metrica dello schermo
        display.getMetrics(metrics)
        widthScreen = metrics.widthPixels //Larghezza schermo
        heightScreen = metrics.heightPixels //Altezza schermo
        density = metrics.density //Densita' schermo

    }


    companion object {

        /**
         * These stay 0 until getScreenSize runs in onCreate.
         */
        var widthScreen : Int = 0
        var heightScreen : Int = 0
        var density : Float = 0.toFloat()
        /**
         * The color is parsed again on every read. An empty string gives white, and a string that
         * Color.parseColor rejects (for example "#12") throws and is caught, which also gives
         * white. "#FF0000" gives opaque red.
         */
        val appPrimaryColor : Int
            get() {

                var primaryColorResult = 0

                try {

                    if(infoRadioWrapper.primary_color.isEmpty()){//Se il colore è vuoto

                        primaryColorResult = Color.parseColor("#ffffff")

                    }else{

                        primaryColorResult = Color.parseColor(infoRadioWrapper.primary_color)

                    }

                } catch (e: Exception) {

                    primaryColorResult = Color.parseColor("#ffffff")

                }

                return primaryColorResult
            }
        /**
         * Follows the same rules as appPrimaryColor, but reads secondary_color.
         */
        val appSecondaryColor : Int
            get() {

                var secondaryColorResult = 0

                try {

                    if(infoRadioWrapper.secondary_color.isEmpty()){//Se il colore è vuoto

                        secondaryColorResult = Color.parseColor("#ffffff")

                    }else{

                        secondaryColorResult = Color.parseColor(infoRadioWrapper.secondary_color)

                    }

                } catch (e: Exception) {

                    secondaryColorResult = Color.parseColor("#ffffff")

                }

                return secondaryColorResult
            }
        var musicPlayerNotificationManager : MusicPlayerNotificationManager? = null
        var spheraMenu: ArrayList<RadioMenuItem> = arrayListOf()
        var emailFromRegistration : String = ""


        /**
         * Every string in this initial value is empty, so until real radio info is assigned, both
         * color getters return white and the menu items carry id -1.
         */
        var infoRadioWrapper : InfoRadioWrapper = InfoRadioWrapper(-1,"","",
            "","","",0,0,"","",
            "","","","","",0,"", "",
            0,0,0)//Informazioni sulla radio


        //Informazioni sull'ultimo ascolto
        var listeningSession : ListeningSession = ListeningSession(0,0,0)


        /**
         * Rebuilds the menu with header and home first, then adds each server item in its original
         * order, but only if it is active (1) and its non-empty code_menu matches an entry in
         * MENU_CODE_LIST. For example, with A (code "x", active 1) and B (code "x", active 0),
         * where "x" is listed, the result is header, home, A.
         */
        fun setSpheraMenu(context: Context, radioMenuItemList : ArrayList<RadioMenuItem>){

            // A new list is assigned instead of clearing the old one, so code still holding the
            // previous list keeps its old contents.
            spheraMenu = arrayListOf<RadioMenuItem>()

            //Inserisco il menu con i codici
            val menuHeader = RadioMenuItem(0,SpheraApplication.infoRadioWrapper.id,
                MainConstants.MENU_CODE_HEADER,"","",1,"","")

            val menuHome = RadioMenuItem(0,SpheraApplication.infoRadioWrapper.id,
                MainConstants.MENU_CODE_HOME,context.getString(R.string.menu_label_home),"",1,"","")

            spheraMenu.add(menuHeader)
            spheraMenu.add(menuHome)//Aggiungo il menu Home


            //Ciclo il menu della radio
            for(radioMenuItem in radioMenuItemList){

                val code = radioMenuItem.code_menu

                for(menuCode in MainConstants.MENU_CODE_LIST){//Ciclo il menu

                    if (!code.isNullOrEmpty() && code == menuCode.code && radioMenuItem.active == 1){

                        spheraMenu.add(radioMenuItem)
                        // Stops the inner loop so an item is added at most once, even if
                        // MENU_CODE_LIST holds the same code twice.
                        break

                    }

                }

            }

        }

        var isAppInBackground : Boolean = false

        var logoutInProgress : Boolean = false
        var redirectToLoginInProgress : Boolean = false

        var podcastEpisodePending: PodcastEpisode? = null

        var thematicRadioPending : ThematicRadioItem? = null

        /**
         * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
         */
        lateinit var firebaseAnalytics : FirebaseAnalytics

        /**
         * Created once, when the companion object is first initialized, with its limit taken from
         * MAX_ULTIMI_ASCOLTI.
         */
        val ultimiAscoltiManager : UltimiAscoltiManager = UltimiAscoltiManager(MainConstants.MAX_ULTIMI_ASCOLTI)


        var homeItemIdList : ArrayList<Int> = arrayListOf()

        var isTablet : Boolean = false

        var tornaAllaRadioBtnClicked = false

        var reloadHomeUtility : ReloadHomeUtility? = null


    }

}

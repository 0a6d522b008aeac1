/*
 * Drives one ExoPlayer stream (a live radio, a podcast episode or a thematic radio) and keeps the
 * fragment, footer and foreground-service notification in step with it. Play/pause and close
 * clicks go through doOnPlayPauseClick and doOnCloseClick, which toggle the player and redraw the
 * notification's button, then fan out through returnToCallbacks to the UI callbacks, the metadata
 * timer, the listening-time session and analytics. For live radio a Timer polls on-air metadata,
 * and each response updates the recent-listens list, footer, home fragment and notification;
 * podcasts and thematic radios show fixed labels instead. The playPause and initialStage flags are
 * the state every path reads, and the notification service starts only on the first play after
 * construction or a close. Listening-time results clear or store the session, then run any pending
 * logout and pending podcast or thematic-radio start.
 */
package com.selberel.manager

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.util.Log
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.NotificationTarget
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.selberel.R
import com.selberel.application.SpheraApplication
import com.selberel.constants.MainConstants
import com.selberel.firebase.analytics.SpheraAnalyticsEvent
import com.selberel.model.GetOnAirMetadataResponse
import com.selberel.model.PodcastEpisode
import com.selberel.model.Song
import com.selberel.retrofit.model.ListeningSession
import com.selberel.retrofit.model.ListeningTimeResponse
import com.selberel.retrofit.model.ThematicRadioItem
import com.selberel.service.NotificationService
import com.selberel.service.ServiceConstants
import com.selberel.ui.activity.MenuActivity
import com.selberel.ui.fragment.HomeFragment
import com.selberel.ui.fragment.InfoUtenteFragment
import com.selberel.ui.interfaces.FooterPlayerCallbackInterface
import com.selberel.ui.interfaces.MusicPlayerCallbackInterface
import com.selberel.utility.CentralizedMethods
import com.selberel.utility.ImageUtility
import com.selberel.utility.SharedPrefsUtility
import java.io.Serializable
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask

/**
 * Holds one stream URL for its whole life. isRadioStreaming selects the live-radio path: the
 * player is rebuilt on each play, metadata is polled and listening time is tracked. Otherwise
 * podcastEpisode or thematicRadioItem supplies the fixed labels. It also listens to its own player
 * and to the listening-time and metadata managers it creates.
 */
class MusicPlayerNotificationManager(
    var musicPlayerCallbackInterface: MusicPlayerCallbackInterface?,
    val urlStreamingAudio: String,
    val menuActivity: MenuActivity,
    val footerPlayerCallbackInterface: FooterPlayerCallbackInterface,
    val isRadioStreaming: Boolean,
    val podcastEpisode: PodcastEpisode?,
    val thematicRadioItem: ThematicRadioItem?
) : Serializable, ListeningTimeCallbackInterface, GetOnAirMetadataCallbackInterface,
    Player.EventListener {

    /**
     * True while playback is requested. It is set on play and cleared on pause and by initLogic;
     * doOnPlayPauseClick branches on it, and both callback interfaces receive it.
     */
    var playPause = false

    /**
     * True until the first play after construction or a close. While it is true,
     * startMediaPlayerLogic starts the notification service and the next play is reported as a
     * streaming start.
     */
    var initialStage = true

    /**
     * Replaced on every preparePlayer call. For radio, a pause stops and releases it, and the next
     * play builds a new one.
     */
    private var player: SimpleExoPlayer? = null

    /**
     * Kept after the first play so doOnAppKilled and doOnAppPlayerClosed can resend the same
     * intent with the stop action; while it is null those two calls send nothing.
     */
    private var notificationServiceIntent: Intent? = null

    /**
     * Only ever cleared in this class. While it is null, every text, cover and notify step below
     * is skipped through the ?. calls.
     */
    var mediaPlayerNotification: Notification? = null

    /**
     * When this is null, updateMetadataInMediaPlayerNotification loads no cover and falls back to
     * the launcher icon.
     */
    var notificationTarget: NotificationTarget? = null

    /**
     * The three current labels are shared by the footer, the home fragment and the notification.
     * An empty value makes the notification show the not_defined string or the launcher icon.
     */
    var currentSongTitle = ""

    var currentSongAuthor = ""

    var currentSongCoverUrl = ""

    var currentSong: Song? = null

    /**
     * The last song accepted for recent listens; checkCurrentSongForSaving compares against it to
     * skip repeats.
     */
    var prevSong: Song? = null

    /**
     * The timer and its task are created and cleared together. startMetadataManager schedules only
     * when both are null, so it never stacks a second polling task.
     */
    var metadataTimer: Timer? = null

    var timerTask: TimerTask? = null

    /**
     * All three managers are created only for live radio on the first initLogic, so they stay null
     * for podcast and thematic radio managers.
     */
    var spheraListeningTimeManager: SpheraListeningTimeManager? = null

    var spheraPopUpControlManager: SpheraPopUpControlManager? = null

    var spheraGetOnAirMetadataManager: SpheraGetOnAirMetadataManager? = null

    /**
     * Set by manageStartPodcast 200 ms after a close. When it is false, doOnCloseClick unregisters
     * the manager from SpheraApplication.
     */
    var manageStartPodcastExecuted = false

    var onCompletionDone = false

    /**
     * A copy of isRadioStreaming taken at close time and read by manageStartPodcast.
     */
    var wasRadioStreaming = false

    init {
        initLogic(true)
    }

    /**
     * Resets both play flags and builds a fresh, unplayed player. isInit separates construction,
     * which also creates the radio-only managers, from a close, which keeps the existing ones.
     */
    private fun initLogic(isInit: Boolean){
        playPause = false
        initialStage = true
        preparePlayer()
        if(isRadioStreaming && isInit) {
            spheraListeningTimeManager = SpheraListeningTimeManager(this)
            // A popup_listen_radio value of 1 enables the popup; any other value passes false.
            spheraPopUpControlManager = SpheraPopUpControlManager(
                if (SpheraApplication.infoRadioWrapper.popup_listen_radio == 1) true else false,
                SpheraApplication.infoRadioWrapper.idle_time, spheraListeningTimeManager!!, menuActivity
            )
            spheraGetOnAirMetadataManager = SpheraGetOnAirMetadataManager(this)
        }
    }

    /**
     * Builds a new player on each call: adaptive track selection driven by a bandwidth meter, and
     * an extractor source reading urlStreamingAudio through the default data sources.
     */
    private fun preparePlayer(){
        val defaultExtractorsFactory = DefaultExtractorsFactory()
        val adaptiveTrackSelection = AdaptiveTrackSelection.Factory(DefaultBandwidthMeter())
        val trackSelector = DefaultTrackSelector(adaptiveTrackSelection)
        val dataSourceFactory = DefaultDataSourceFactory(
            menuActivity,
            Util.getUserAgent(menuActivity, "example.streamclient"),
            DefaultBandwidthMeter()
        )
        val audioSource = ExtractorMediaSource(
            Uri.parse(urlStreamingAudio), dataSourceFactory, defaultExtractorsFactory, null, null
        )
        // Any previous player is stopped and released before the field is overwritten.
        if (player != null) {
            player!!.stop()
            player!!.release()
        }
        player = ExoPlayerFactory.newSimpleInstance(menuActivity, trackSelector)
        // The listener is registered before prepare, so onPlayerStateChanged sees the buffering
        // that prepare triggers; playback itself waits for playWhenReady in startMediaPlayerLogic.
        player!!.addListener(this)
        player!!.prepare(audioSource)
    }

    /**
     * Lets a newly shown screen take over the fragment-level callbacks without rebuilding the
     * player.
     */
    fun updateMusicPlayerCallbackInterface(newMusicPlayerCallbackInterface: MusicPlayerCallbackInterface){
        musicPlayerCallbackInterface = newMusicPlayerCallbackInterface
    }

    /**
     * On play, shows the pause icon, re-posts the notification and starts playback; the first play
     * after init clears initialStage and reports a streaming start. On pause, radio is torn down
     * and rebuilt on the next play, while on-demand audio just pauses in place.
     */
    fun doOnPlayPauseClick(){
        if (!playPause) {
            setMediaPlayerNotificationPlayPauseButton(true)
            updateMediaPlayerNotification(menuActivity, mediaPlayerNotification)
            playPause = true
            // startMediaPlayerLogic reads initialStage, so it must run before the flag is cleared
            // below, or the notification service would never start.
            startMediaPlayerLogic(context = menuActivity)
            if(initialStage) {
                initialStage = false
                returnToCallbacks(isAudioStreamingStarted = true)
            }
            else returnToCallbacks()
        } else {
            setMediaPlayerNotificationPlayPauseButton(false)
            updateMediaPlayerNotification(menuActivity, mediaPlayerNotification)
            if(isRadioStreaming) {
                player!!.stop()
                player!!.release()
            }
            else player!!.playWhenReady = false
            playPause = false
            returnToCallbacks()
        }
        // The loading view is hidden here; onPlayerStateChanged shows it again while the new
        // player is idle or buffering.
        CentralizedMethods.setLoadingViewVisibility(menuActivity, false)
    }

    /**
     * isPlay true shows the pause icon, the control for a playing stream.
     */
    private fun setMediaPlayerNotificationPlayPauseButton(isPlay: Boolean){
        ImageUtility.setRemoteViewPlayPauseButton(
            mediaPlayerNotification?.contentView,
            if(isPlay) R.mipmap.icon_pause else R.mipmap.icon_play, menuActivity)
    }

    /**
     * Re-posts under the foreground-service notification id, replacing the notification shown for
     * it; a null notification is skipped.
     */
    private fun updateMediaPlayerNotification(context: Context, mediaPlayerNotification: Notification?){
        mediaPlayerNotification?.let {
            val notificationManager: NotificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.notify(
                ServiceConstants.NOTIFICATION_ID.FOREGROUND_SERVICE, mediaPlayerNotification
            )
        }
    }

    /**
     * Acts only when a player exists. A normal close resets to a fresh player through
     * initLogic(false) and reports the close; when the app is killed, the reset and the callbacks
     * are skipped.
     */
    fun doOnCloseClick(isAppKilled: Boolean){
        if (player != null) {
            player!!.stop()
            player!!.release()
            mediaPlayerNotification = null
            if(!isAppKilled) {
                // Saved before the reset so manageStartPodcast can tell a closed radio from a
                // closed podcast.
                wasRadioStreaming = isRadioStreaming
                initLogic(false)
                returnToCallbacks(isAudioStreamingClosed = true)
            }
            // Runs before the 200 ms post queued by returnToCallbacks, so it reads the flag as
            // left by the previous close's manageStartPodcast.
            if(!manageStartPodcastExecuted) {
                // The manager is dropped, so the player that initLogic prepared for it goes too.
                player!!.release()
                SpheraApplication.musicPlayerNotificationManager = null
            }
            // Any pending redirect to login runs after the player has been stopped.
            doIfRedirectToLoginInProgress()
        }
    }

    /**
     * Live radio gets a new player on every play because pause released the old one; on-demand
     * audio resumes the existing player where it paused.
     */
    private fun startMediaPlayerLogic(context: Context){
        // Logica per streaming audio
        if(isRadioStreaming)
            preparePlayer()
        player!!.playWhenReady = true

        //Logica per servizio Service
        if (initialStage) {
            // Only the first play after init sends the start-foreground intent; later plays send
            // nothing to the service.
            notificationServiceIntent = Intent(
                context,
                NotificationService::class.java
            )
            notificationServiceIntent!!.action = ServiceConstants.ACTION.STARTFOREGROUND_ACTION
            context.startService(notificationServiceIntent)
        }
    }

    /**
     * Resends the stored intent with the stop action plus an extra marking that the app is being
     * killed; before any first play no intent exists and nothing is sent.
     */
    fun doOnAppKilled(context: Context){
        if (notificationServiceIntent != null) {
            notificationServiceIntent!!.action = ServiceConstants.ACTION.STOPFOREGROUND_ACTION
            notificationServiceIntent!!.putExtra(MainConstants.EXTRA_IS_APP_KILLED, true)
            context.startService(notificationServiceIntent)
        }
    }

    /**
     * The same stop request as doOnAppKilled, without adding the app-killed extra.
     */
    fun doOnAppPlayerClosed(context: Context){
        if (notificationServiceIntent != null) {
            notificationServiceIntent!!.action = ServiceConstants.ACTION.STOPFOREGROUND_ACTION
            context.startService(notificationServiceIntent)
        }
    }

    /**
     * Central fan-out after each state change, and the fragment always gets playPause and
     * initialStage. A start sends the footer start and begins metadata and the session; a close
     * sends the footer close and clears both. Otherwise the footer gets play/pause, and metadata
     * and the session follow playPause.
     */
    private fun returnToCallbacks(isAudioStreamingStarted: Boolean = false, isAudioStreamingClosed: Boolean = false){
        //Callback al Fragment
        musicPlayerCallbackInterface?.doOnPlayPauseClickCallback(playPause, initialStage)
        //Callback al footer
        if(isAudioStreamingStarted){
            footerPlayerCallbackInterface.doOnStartAudioStreaming(!isRadioStreaming)
            startMetadataManager()
            startListeningSession()
        }
        else if(isAudioStreamingClosed){
            footerPlayerCallbackInterface.doOnCloseAudioStreaming()
            stopMetadataManager(isAudioStreamingClosed = isAudioStreamingClosed)
            stopListeningSession()
        }
        else{
            footerPlayerCallbackInterface.doOnPlayPauseClickCallback(playPause, initialStage)
            if(playPause){
                startMetadataManager()
                startListeningSession()
            }
            else{
                stopMetadataManager(isAudioStreamingClosed = isAudioStreamingClosed)
                stopListeningSession()
            }
        }
        //Traccio il l'Evento di Play o Pausa
        if (!initialStage || isAudioStreamingClosed) {
            // On the first play initialStage is already false, so the event is logged. After a
            // close, initLogic has reset initialStage to true, so only the close flag lets that
            // stop be logged.
            SpheraAnalyticsEvent.logEventStartOrStopAudioStreaming(playPause, isRadioStreaming)
        }
        if(isAudioStreamingClosed){
            // Handler() binds to the calling thread's looper. After 200 ms it checks for a pending
            // podcast or thematic-radio start and for the home screen's back-to-radio request.
            Handler().postDelayed({
                manageStartPodcast()
                manageTornaAllaRadioLogic()
            }, 200)
        }
    }

    /**
     * When the back-to-radio flag is set and the fragment callback is HomeFragment, the flag is
     * cleared and the home play button is clicked in code. Otherwise the flag stays set for a
     * later close.
     */
    private fun manageTornaAllaRadioLogic(){
        if(SpheraApplication.tornaAllaRadioBtnClicked) {
            if (musicPlayerCallbackInterface != null && musicPlayerCallbackInterface is HomeFragment) {
                SpheraApplication.tornaAllaRadioBtnClicked = false
                (musicPlayerCallbackInterface as HomeFragment).binding.btnHomePlayer.callOnClick()
            }
        }
    }

    private fun manageStartPodcast(){
        // The test reduces to "logged in and the closed stream was radio". For example, closing a
        // podcast always takes the else branch, and so does closing radio while logged out.
        if((CentralizedMethods.isUserLogged() || !wasRadioStreaming) && wasRadioStreaming){
            manageStartPodcastExecuted = false
        }
        else{
            manageStartPodcastExecuted = CentralizedMethods.doIfStartPodcastAudioPending(menuActivity)
            // Either start counts, so the thematic radio check keeps a podcast result.
            manageStartPodcastExecuted = CentralizedMethods.doIfStartThematicRadioPending(menuActivity) || manageStartPodcastExecuted
        }
    }

    /**
     * The periodExpired argument is evaluated only when spheraListeningTimeManager is non-null.
     * That manager and the popup manager are created together, so for non-radio managers the whole
     * call is skipped.
     */
    fun stopListeningSession(){
        spheraListeningTimeManager?.doOnPauseOrStopRadioStreaming(spheraPopUpControlManager!!.periodExpired)
        spheraPopUpControlManager?.stopPopUpTimer()
    }

    /**
     * Guarded by initialStage, which doOnPlayPauseClick clears before reporting, so the first play
     * does start a session.
     */
    private fun startListeningSession(){
        if(!initialStage) {
            spheraListeningTimeManager?.doOnStartOrPlayRadioStreaming(spheraPopUpControlManager!!.periodExpired)
            spheraPopUpControlManager?.startPopUpTimerIfMandatory()
        }
    }

    /**
     * Radio starts periodic polling unless a timer already runs. Podcast and thematic radio do no
     * polling: their fixed labels are pushed once to the footer and notification, and the
     * podcast's empty cover URL shows the launcher icon.
     */
    private fun startMetadataManager(){
        //Inizio parte per servizio di streaming radio
        if(isRadioStreaming && metadataTimer == null && timerTask == null) {
            metadataTimer = Timer()
            timerTask = object : TimerTask() {
                override fun run() {
                    // Runs on the Timer's own thread, and the call is skipped while the metadata
                    // URL is null or empty.
                    if (spheraGetOnAirMetadataManager != null && SpheraApplication.infoRadioWrapper.streaming_metadata_url != null &&
                        SpheraApplication.infoRadioWrapper.streaming_metadata_url.isNullOrEmpty() == false) {
                        spheraGetOnAirMetadataManager!!.callGetOnAirMetadata(SpheraApplication.infoRadioWrapper.streaming_metadata_url)
                    }
                }
            }
            // A delay of 0 fires a poll at once, then repeats every metadata_refresh_time_sec
            // seconds; for example, 30 gives a period of 30000 ms.
            metadataTimer!!.schedule(
                timerTask,
                0,
                SpheraApplication.infoRadioWrapper.metadata_refresh_time_sec.toLong() * 1000
            )
            Log.i("metadata", "*** METADATA TIMER STARTED ***")
        }
        //Fine parte per servizio di streaming radio

        //Inizio parte per servizio di streaming podcast episode
        else if((!isRadioStreaming && podcastEpisode != null)){
            // A missing title becomes an empty string, which the notification shows as
            // not_defined.
            val title = podcastEpisode?.title ?: ""
            val author = menuActivity.getString(R.string.podcast)
            setPodcastOrThematicRadioInfoInAllComponents(
                title = title,
                author = author,
                coverUrl = ""
            )
        }
        //Fine parte per servizio di streaming podcast episode

        //Inizio parte per servizio di streaming thematic radio episode
        else if((!isRadioStreaming && thematicRadioItem != null)){
            val title = thematicRadioItem?.theme_name ?: ""
            val author = menuActivity.getString(R.string.radio_tematica)
            setPodcastOrThematicRadioInfoInAllComponents(
                title = title,
                author = author,
                coverUrl = thematicRadioItem.getThemeLogoUrl()
            )
        }
        //Fine parte per servizio di streaming thematic radio episode
    }

    /**
     * Sets the labels and then updates the footer and the notification. Unlike the radio path, it
     * touches neither recent listens nor the home fragment.
     */
    private fun setPodcastOrThematicRadioInfoInAllComponents(
        title: String, author: String, coverUrl: String
    ){
        currentSongTitle = title
        currentSongAuthor = author
        currentSongCoverUrl = coverUrl

        //per i callback interno all'app (footer)
        footerPlayerCallbackInterface.doOnNewMetadataInfo(
            currentSongAuthor, currentSongTitle, currentSongCoverUrl
        )

        //per la notifica della MediaPlayerNotification
        updateMetadataInMediaPlayerNotification()
    }

    /**
     * Cancels the task and the timer together and purges cancelled tasks, so a later start builds
     * both anew. On close, the labels are also emptied and pushed out without a save to recent
     * listens.
     */
    fun stopMetadataManager(isAudioStreamingClosed: Boolean = false){
        if(metadataTimer != null && timerTask != null) {
            timerTask!!.cancel()
            timerTask = null
            metadataTimer!!.cancel()
            metadataTimer!!.purge()
            metadataTimer = null
            Log.i("metadata", "*** METADATA TIMER CANCEL ***")
        }
        if(isAudioStreamingClosed){
            currentSongAuthor = ""
            currentSongTitle = ""
            currentSongCoverUrl = ""
            updateMetadataInAllAppComponents(isAudioStreamingClosed = isAudioStreamingClosed)
        }
    }

    private fun updateMetadataInAllAppComponents(isAudioStreamingClosed: Boolean = false) {
        // On the radio path, components update only when the save helper returns a list, so a
        // repeated or incomplete song leaves the footer, fragment and notification unchanged. An
        // IllegalStateException from any step is caught and dropped.
        try {
            if(isAudioStreamingClosed){
                //Streaming chiuso: aggiorno i componenti senza salvare in ultimi ascolti
                doMetadataInfoUpdate()
            }
            else {
                val ultimiAscoltiList: ArrayList<Song>? =
                    saveCurrentSongInUltimiAscoltiIfNotExistAndReturnAll()
                if (ultimiAscoltiList != null) {
                    doMetadataInfoUpdate()
                    //per HomeFragment se e' attivo (devo aggiornare la lista solo in questo caso)
                    val fragment = menuActivity.supportFragmentManager.findFragmentById(R.id.fragmentContainer)
                    if (fragment is HomeFragment)
                        fragment.setUltimiAscoltiList(ultimiAscoltiList = ultimiAscoltiList)
                }
            }
        } catch (e: IllegalStateException) {
        }
    }

    /**
     * The fragment callback is used only while it is a HomeFragment; the footer and notification
     * are always updated.
     */
    private fun doMetadataInfoUpdate(){
        if (musicPlayerCallbackInterface is HomeFragment && musicPlayerCallbackInterface != null)
            musicPlayerCallbackInterface?.doOnNewMetadataInfo(
                currentSongAuthor, currentSongTitle, currentSongCoverUrl
            )
        footerPlayerCallbackInterface.doOnNewMetadataInfo(
            currentSongAuthor, currentSongTitle, currentSongCoverUrl
        )
        updateMetadataInMediaPlayerNotification()
    }

    /**
     * Builds a Song from the current labels and stores it as currentSong. Returns the full
     * recent-listens list when the song is saved, or null when checkCurrentSongForSaving rejects
     * it.
     */
    private fun saveCurrentSongInUltimiAscoltiIfNotExistAndReturnAll() : ArrayList<Song>?{
        currentSong = Song(
            title = currentSongTitle,
            author = currentSongAuthor,
            coverImageUrl = currentSongCoverUrl
        )
        if(checkCurrentSongForSaving(currentSong!!))
            return  SpheraApplication.ultimiAscoltiManager.addUltimoAscoltoAndReturnAll(
                    ultimoAscolto = currentSong!!
            )
        return null
    }

    /**
     * Accepts a song that differs from prevSong and has both title and author, and that song
     * becomes prevSong. The first song after construction skips the emptiness check. Example: with
     * prev (A, X), (A, X) is rejected; (B, "") is rejected and prev stays (A, X); (B, Y) is
     * accepted.
     */
    private fun checkCurrentSongForSaving(currentSong: Song) : Boolean{
        if (prevSong != null) {
            val currentSongInfoIsAbsent = currentSong.title.isEmpty() || currentSong.author.isEmpty()
            if (currentSongInfoIsAbsent) return false

            // Compared with Song's equals.
            if(currentSong == prevSong)
                return false
            prevSong = currentSong
        }
        else prevSong = currentSong

        return true
    }

    /**
     * Sets the author and title text, each falling back to not_defined when empty, then the cover.
     * With a cover URL and a target, the notification is re-posted only when the bitmap arrives;
     * otherwise the launcher icon is set and the notification is re-posted at once.
     */
    fun updateMetadataInMediaPlayerNotification(){
        //Aggiorno Titolo autore
        if (currentSongAuthor.isNotEmpty())
            mediaPlayerNotification?.contentView?.setTextViewText(
                R.id.statusBarTvSongAuthor, currentSongAuthor
            )
        else mediaPlayerNotification?.contentView?.setTextViewText(
            R.id.statusBarTvSongAuthor, menuActivity.getString(R.string.not_defined)
        )

        //Aggiorno Titolo canzone
        if (currentSongTitle.isNotEmpty())
            mediaPlayerNotification?.contentView?.setTextViewText(
                R.id.statusBarTvSongTitle, currentSongTitle
            )
        else mediaPlayerNotification?.contentView?.setTextViewText(
            R.id.statusBarTvSongTitle, menuActivity.getString(R.string.not_defined)
        )

        //Aggiorno copertina
        if (currentSongCoverUrl.isNotEmpty() && notificationTarget != null) {
            setMusicPlayerNotificationCover(
                menuActivity,
                currentSongCoverUrl,
                notificationTarget!!,
                R.mipmap.ic_launcher
            )
        } else {
            mediaPlayerNotification?.contentView?.setImageViewResource(
                R.id.statusBarIvCover,
                R.mipmap.ic_launcher
            )
            updateMediaPlayerNotification(menuActivity, mediaPlayerNotification)
        }
    }

    private fun setMusicPlayerNotificationCover(
        context: Context,
        imgUrl: String,
        target: NotificationTarget,
        placeholder: Int
    ){
        // Placeholder and error share one resource. override with a single size applies the screen
        // width to both dimensions.
        val requestOptions = RequestOptions()
        requestOptions.placeholder(placeholder)
        requestOptions.error(placeholder)
        requestOptions.override(SpheraApplication.widthScreen)

        Glide.with(context.applicationContext).asBitmap()
            .load(imgUrl).apply(requestOptions)
            .into(
                object : SimpleTarget<Bitmap>(){
                    // Glide calls this on the main thread. mediaPlayerNotification is read at that
                    // moment, so a close in between skips the update.
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        mediaPlayerNotification?.contentView?.setImageViewBitmap(
                            R.id.statusBarIvCover,
                            resource
                        )
                        updateMediaPlayerNotification(menuActivity, mediaPlayerNotification)
                    }
                }
            )
    }

    /**
     * Stores the server's total listening time and refreshes the user-info screen if it is shown.
     * Then it either clears the saved last session, when this was the last one, or opens a new
     * session timed from now.
     */
    override fun onListeningTimeSuccess(
        listeningTimeResponse: ListeningTimeResponse,
        isLastListeningSession: Boolean
    ) {
        spheraListeningTimeManager?.updateTotalTimeInLoginWrapperPrefs(
            listeningTimeResponse.success.total_time
        )
        updateInfoUtenteGuiIfNecessary()
        if(isLastListeningSession)
            SharedPrefsUtility.prefLastListeningSession =
                ListeningSession(startTime = 0, endTime = 0, timePeriodInMinutes = 0)
        else {
            SpheraApplication.listeningSession =
                ListeningSession(startTime = System.currentTimeMillis(), endTime = 0, timePeriodInMinutes = 0)
        }
        // A pending logout and pending podcast or thematic-radio starts run only after the session
        // result is handled, on success, error and failure alike.
        doIfLogoutInProgress()
        CentralizedMethods.doIfStartPodcastAudioPending(menuActivity)
        CentralizedMethods.doIfStartThematicRadioPending(menuActivity)
    }

    private fun updateInfoUtenteGuiIfNecessary(){
        val fragment = menuActivity.supportFragmentManager.findFragmentById(R.id.fragmentContainer)
        if (fragment is InfoUtenteFragment)
            fragment.setInfoUtente()
    }

    override fun onListeningTimeError(errorCode: Int, errorMessage: String) {
        // On error, the in-memory session is copied to preferences instead of being reset.
        saveListeningSession()
        doIfLogoutInProgress()
        CentralizedMethods.doIfStartPodcastAudioPending(menuActivity)
        CentralizedMethods.doIfStartThematicRadioPending(menuActivity)
    }

    override fun onListeningTimeFailure(throwable: Throwable) {
        // Handled the same way as an error response.
        saveListeningSession()
        doIfLogoutInProgress()
        CentralizedMethods.doIfStartPodcastAudioPending(menuActivity)
        CentralizedMethods.doIfStartThematicRadioPending(menuActivity)
    }

    private fun saveListeningSession(){
        SharedPrefsUtility.prefLastListeningSession = SpheraApplication.listeningSession
    }

    private fun doIfLogoutInProgress(){
        // The flag is cleared before logout runs, so each request triggers the logout logic once.
        if (SpheraApplication.logoutInProgress) {
            SpheraApplication.logoutInProgress = false
            CentralizedMethods.doLogoutLogic(menuActivity)
        }
    }

    private fun doIfRedirectToLoginInProgress(){
        // Same pattern as the logout flag: clear first, then navigate to login.
        if (SpheraApplication.redirectToLoginInProgress) {
            SpheraApplication.redirectToLoginInProgress = false
            CentralizedMethods.goToMenuActivity(menuActivity, MainConstants.ID_LOGIN)
        }
    }

    /**
     * Replaces all three labels with the response, then takes the save-then-update path of
     * updateMetadataInAllAppComponents.
     */
    override fun onGetOnAirMetadataResponseSuccess(getOnAirMetadataResponse: GetOnAirMetadataResponse)
    {
        Log.i("metadata", getOnAirMetadataResponse.trackName + " ---- " + getOnAirMetadataResponse.artistName)
        currentSongAuthor = getOnAirMetadataResponse.artistName
        currentSongTitle = getOnAirMetadataResponse.trackName
        currentSongCoverUrl = getOnAirMetadataResponse.artworkUrl1000
        updateMetadataInAllAppComponents()
    }

    override fun onGetOnAirMetadataResponseError(errorCode: Int, errorMessage: String) {
        // Errors and failures are only logged. The labels keep their last values, and the timer
        // polls again at its next period.
        Log.i("GET METADATA", "ERROR")
    }

    override fun onGetOnAirMetadataResponseFailure(throwable: Throwable) {
        Log.i("GET METADATA", "FAILURE")
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // Idle or buffering shows the loading view, and ready or ended hides it. playWhenReady is
        // not read, so a paused but ready player hides it.
        val isLoading = playbackState == Player.STATE_IDLE || playbackState == Player.STATE_BUFFERING
        CentralizedMethods.setLoadingViewVisibility(menuActivity, isLoading)
    }

    /**
     * The remaining listener events are not used.
     */
    override fun onLoadingChanged(isLoading: Boolean) {}
    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters?) {}
    override fun onPlayerError(error: ExoPlaybackException?) {}
    override fun onPositionDiscontinuity(reason: Int) {}
    override fun onRepeatModeChanged(repeatMode: Int) {}
    override fun onSeekProcessed() {}
    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}
    override fun onTimelineChanged(timeline: Timeline?, manifest: Any?, reason: Int) {}
    override fun onTracksChanged(trackGroups: TrackGroupArray?, trackSelections: TrackSelectionArray?) {}
}

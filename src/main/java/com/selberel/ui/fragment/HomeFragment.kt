/*
 * Runs the home screen: a play/pause button for the radio stream, the current song's author, title
 * and cover, a recent-songs strip and rows of home contents loaded from a web service.
 * onCreateView inflates the binding, draws the button and placeholder metadata, then asks
 * SpheraGetHomeInfoManager for home info. Its callbacks feed populateHomeInfoList, which
 * interleaves banners, contests and feed items and hands them to showHomeInfoList to be packed
 * into rows. The player kept on SpheraApplication reports back through
 * MusicPlayerCallbackInterface to update the button and labels. onResume reattaches that callback
 * and a scroll listener, and onPause detaches it; the listener shows or hides the activity's
 * footer player depending on whether the home button has been scrolled past.
 */
package com.selberel.ui.fragment

import android.databinding.DataBindingUtil
import android.graphics.PorterDuff
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager

import com.selberel.R
import com.selberel.application.SpheraApplication
import com.selberel.constants.MainConstants.Companion.ContestWrapperType
import com.selberel.constants.MainConstants.Companion.HomeInfoItemType
import com.selberel.constants.MainConstants.Companion.LOG_BUG
import com.selberel.constants.MainConstants.Companion.LOG_TIMER_LOGIC
import com.selberel.databinding.FragmentHomeBinding
import com.selberel.firebase.analytics.SpheraAnalyticsEvent
import com.selberel.manager.GetHomeInfoCallbackInterface
import com.selberel.manager.MusicPlayerNotificationManager
import com.selberel.manager.SpheraGetHomeInfoManager
import com.selberel.model.GeneralItem
import com.selberel.model.HomeContentLineWrapper
import com.selberel.model.HomeContestItem
import com.selberel.model.Song
import com.selberel.retrofit.model.GetHomeInfoResponse
import com.selberel.ui.activity.MenuActivity
import com.selberel.ui.adapter.HomeContentsRecyclerAdapter
import com.selberel.ui.adapter.UltimiAscoltiRecyclerAdapter
import com.selberel.ui.interfaces.MusicPlayerCallbackInterface
import com.selberel.utility.CentralizedMethods
import com.selberel.utility.ImageUtility
import com.selberel.utility.SpheraTimerUtility

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar

class HomeFragment : SpheraBaseFragment(), MusicPlayerCallbackInterface, GetHomeInfoCallbackInterface {

    /**
     * Assigned in onCreateView; every method that touches the views relies on it having run first,
     * which the fragment lifecycle gives for onResume and the callbacks started from onCreateView.
     */
    lateinit var binding : FragmentHomeBinding
    /**
     * True only between onResume and onPause; scroll events outside that window are ignored.
     */
    var isFragmentActive = false

    /**
     * Screen Y of the home play button, measured once after the first layout; the scroll listener
     * compares svHome.scrollY against it.
     */
    var btnHomePlayerLocationOnScreenY : Int = 0

    val spheraGetHomeInfoManager : SpheraGetHomeInfoManager
    var homeContentsRecyclerAdapter : HomeContentsRecyclerAdapter? = null

    /**
     * Holds the response most recently passed to populateHomeInfoList.
     */
    var lastGetHomeInfoResponse : GetHomeInfoResponse? = null

    init {
        // The manager is built with this fragment as its callback, so results arrive in
        // onGetHomeInfoSuccess, onGetHomeInfoError or onGetHomeInfoFailure.
        spheraGetHomeInfoManager = SpheraGetHomeInfoManager(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SpheraApplication.firebaseAnalytics.logEvent(SpheraAnalyticsEvent.ACCESSO_SEZIONE_HOME, null)
    }

    companion object {

        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs before isFragmentActive becomes true, so the scroll listener stays inert until
        // setup is done.
        doInitLogic()
        isFragmentActive = true
    }

    private fun doInitLogic(){
        setFooterPlayerVisibilityLogic()

        if(SpheraApplication.musicPlayerNotificationManager != null){

            // Points the shared player's callbacks back at this fragment, then pulls its current
            // metadata so the labels and cover match what is playing now.
            SpheraApplication.musicPlayerNotificationManager!!.updateMusicPlayerCallbackInterface(this@HomeFragment)

            val currSongAuthor = SpheraApplication.musicPlayerNotificationManager!!.currentSongAuthor
            val currSongTitle = SpheraApplication.musicPlayerNotificationManager!!.currentSongTitle
            doOnNewMetadataInfo(currSongAuthor, currSongTitle, SpheraApplication.musicPlayerNotificationManager!!.currentSongCoverUrl)

            // The "torna alla radio" button is shown only while the player is not streaming the
            // radio.
            setTornaAllaRadioBtnLogic(!SpheraApplication.musicPlayerNotificationManager!!.isRadioStreaming)

        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false)

        setButton()
        // Placeholder state before any metadata: the empty strings below become the not_defined
        // labels and the placeholder cover.
        setCoverImage("")
        doOnNewMetadataInfo("", "", "")
        setUltimiAscoltiList(SpheraApplication.ultimiAscoltiManager.getUltimiAscolti())

        getHomeInfoFromWs()

        setScrollListenerLogic()

        return binding.root
    }

    /**
     * mostra il bottone "torna alla radio" e ne imposta il click, altrimenti lo nasconde
     * */
    private fun setTornaAllaRadioBtnLogic(setButton : Boolean){

        if(setButton) {

            binding.tvTornaAllaRadio.visibility = View.VISIBLE

            // Rounded rectangle filled and stroked with the app's primary color, with white text
            // on top.
            val shape = CentralizedMethods.getShapeByIdWithCustomColor(context!!, R.drawable.shape_rectangle_rounded, SpheraApplication.appPrimaryColor, 1, SpheraApplication.appPrimaryColor)
            binding.tvTornaAllaRadio.background = shape
            binding.tvTornaAllaRadio.setTextColor(ContextCompat.getColor(context!!, android.R.color.white))

            binding.tvTornaAllaRadio.setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {

                    if(SpheraApplication.musicPlayerNotificationManager != null){
                        // The flag is set before doOnAppPlayerClosed is called, so it is already
                        // true while the player shuts down.
                        SpheraApplication.tornaAllaRadioBtnClicked = true
                        SpheraApplication.musicPlayerNotificationManager!!.doOnAppPlayerClosed(activity!!)
                    }

                }
            })

        } else{
            binding.tvTornaAllaRadio.visibility = View.GONE
        }

    }

    private fun setScrollListenerLogic(){

        val vto = binding.root.viewTreeObserver
        // The listener removes itself after its first pass, so the button position is measured
        // only once, after the views have real coordinates.
        vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {

                val locationOfViewInWindow = IntArray(2)
                binding.btnHomePlayer.getLocationOnScreen(locationOfViewInWindow)
                btnHomePlayerLocationOnScreenY = locationOfViewInWindow[1]

                binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

    }

    private fun setFooterPlayerVisibilityLogic(){

        // Removed first, so a second call (onResume, then the first play) leaves one registration.
        binding.svHome.viewTreeObserver.removeOnScrollChangedListener(onScrollChangedListener)
        binding.svHome.viewTreeObserver.addOnScrollChangedListener(onScrollChangedListener)

    }

    /**
     * Example: with the button at Y 800, scrolling to 800 shows the footer player and scrolling
     * back to 799 hides it. Nothing happens until a player exists and has left its initial stage,
     * and the current visibility is checked so the activity is only called when it must change.
     */
    val onScrollChangedListener = object : ViewTreeObserver.OnScrollChangedListener {
        override fun onScrollChanged() {

            if(isFragmentActive){

                if(SpheraApplication.musicPlayerNotificationManager != null && !SpheraApplication.musicPlayerNotificationManager!!.initialStage) {

                    val scrollY = binding.svHome.scrollY
                    // Assumes the host activity is MenuActivity, which owns the footer player.
                    val isFooterPlayerAlreadyVisible = (activity as MenuActivity).isFooterPlayerVisible()

                    if(scrollY >= btnHomePlayerLocationOnScreenY && !isFooterPlayerAlreadyVisible){

                        (activity as MenuActivity).setFooterPlayerVisibility(true)
                    } else if(scrollY < btnHomePlayerLocationOnScreenY && isFooterPlayerAlreadyVisible){

                        (activity as MenuActivity).setFooterPlayerVisibility(false)
                    }

                }

            }

        }
    }

    override fun onPause() {
        super.onPause()

        // Matches the registration made in onResume, so a paused fragment receives no scroll
        // events.
        binding.svHome.viewTreeObserver.removeOnScrollChangedListener(onScrollChangedListener)

        isFragmentActive = false

        // The adapter reference is dropped here; a later successful load builds a new one in
        // showHomeInfoList.
        homeContentsRecyclerAdapter = null

    }

    fun getHomeInfoFromWs() {
        // Shows the loading view; each of the three result callbacks hides it again.
        CentralizedMethods.setLoadingViewVisibility(this.activity, true)
        spheraGetHomeInfoManager.callGetHomeInfo()
    }

    fun setUltimiAscoltiList(ultimiAscoltiList : ArrayList<Song>) {

        // The strip appears only when the list has songs and the radio config sets
        // show_latest_songs_played to 1; otherwise it is removed from the layout.
        if(ultimiAscoltiList.size != 0 && SpheraApplication.infoRadioWrapper.show_latest_songs_played == 1){
            binding.rvRecents.visibility = View.VISIBLE
            binding.rvRecents.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

            binding.rvRecents.adapter = UltimiAscoltiRecyclerAdapter(this.activity as MenuActivity, ultimiAscoltiList)
        } else {
            binding.rvRecents.visibility = View.GONE
        }

    }

    private fun setCoverImage(coverUrl: String?){

        try {

            if (context != null) {
                if (coverUrl != null && coverUrl.isNotEmpty()) {
                    // A real URL is loaded uncropped at screen width; without one the view is
                    // fixed at half the screen height, e.g. 960 px on a 1920 px screen, and shows
                    // the centre-cropped placeholder.
                    CentralizedMethods.setCoverImageWithGlideNoCrop(context!!, 0, coverUrl, binding.ivCover, SpheraApplication.widthScreen)
                } else {
                    binding.ivCover.layoutParams.height = SpheraApplication.heightScreen / 2
                    CentralizedMethods.setDefaultCoverHomeWithGlideCenterCropped(context!!, R.mipmap.placeholder_radio, binding.ivCover)
                }
            }

            // The click listener is set even when there is no context; a tap opens
            // SongDetailFragment only when the player has a current song.
            binding.ivCover.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {

                    if (SpheraApplication.musicPlayerNotificationManager != null && SpheraApplication.musicPlayerNotificationManager!!.currentSong != null) {
                        val fragEntry = SongDetailFragment.newInstance(SpheraApplication.musicPlayerNotificationManager!!.currentSong!!)
                        (activity as MenuActivity).setFragment(fragEntry)
                    }

                }
            })

        } catch (ex: IllegalStateException){
            Log.e(LoginFragment::class.java.simpleName, "error loading metadata: ${ex.message}")
        }

    }

    private fun setButton(){

        //home player
        //se initialStage è true mostro il bottone di play, altrimenti mostro play/pausa in base allo stato del player
        if(SpheraApplication.musicPlayerNotificationManager != null) {
            // A player in its initial stage always shows play; otherwise playPause true means
            // playing, so the pause icon is shown.
            if (!SpheraApplication.musicPlayerNotificationManager!!.initialStage) {
                if (SpheraApplication.musicPlayerNotificationManager!!.playPause)
                    setBtnHomePlayerGUI(false)
                else
                    setBtnHomePlayerGUI(true)
            } else {
                setBtnHomePlayerGUI(true)
            }
        } else {
            // il music player non è ancora stato creato: viene creato alla prima pressione del tasto play
            setBtnHomePlayerGUI(true)
        }

        binding.btnHomePlayer.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {

                if(SpheraApplication.musicPlayerNotificationManager == null) {
                    //creo il music player con lo streaming audio della radio
                    SpheraApplication.musicPlayerNotificationManager = MusicPlayerNotificationManager(this@HomeFragment, SpheraApplication.infoRadioWrapper.url_streaming_audio, activity as MenuActivity, activity as MenuActivity, true, null, null)
                    setFooterPlayerVisibilityLogic()
                }

                // Runs for both a new and an existing player, so the first tap both creates and
                // starts playback.
                SpheraApplication.musicPlayerNotificationManager!!.doOnPlayPauseClick()

            }
        })

    }

    override fun getToolbarBackground(): Int {
        return SpheraApplication.appPrimaryColor
    }

    override fun isToolbarBackEnable(): Boolean {
        return false
    }

    /**
     * Uses the same icon mapping as setButton; in the initial stage the return-to-radio button is
     * hidden whatever the streaming state.
     */
    override fun doOnPlayPauseClickCallback(playPause: Boolean, initialStage: Boolean) {

        if(initialStage)
            setBtnHomePlayerGUI(true)
        else
            if (playPause) setBtnHomePlayerGUI(false) else setBtnHomePlayerGUI(true)

        if(SpheraApplication.musicPlayerNotificationManager != null){
            if(SpheraApplication.musicPlayerNotificationManager!!.initialStage) {
                this.setTornaAllaRadioBtnLogic(false)
            } else {
                this.setTornaAllaRadioBtnLogic(!SpheraApplication.musicPlayerNotificationManager!!.isRadioStreaming)
            }
        }

    }

    private fun setBtnHomePlayerGUI(showPlayBtn : Boolean){

        if(context != null) {

            val shape = CentralizedMethods.getShapeByIdWithCustomColor(context!!, R.drawable.shape_circle_base, SpheraApplication.appPrimaryColor, 0, 0)
            binding.btnHomePlayer.background = shape

            // showPlayBtn true shows the play icon, false the pause icon.
            val iconResId = if (showPlayBtn) R.mipmap.icon_play_home else R.mipmap.icon_pause_home
            binding.btnHomePlayer.setImageResource(iconResId)

            // The button is sized to a fifth of the screen width, e.g. 216 px on a 1080 px screen.
            ImageUtility.resizeImageViewFromWidth(binding.btnHomePlayer, (SpheraApplication.widthScreen / 5))
            binding.btnHomePlayer.setColorFilter(CentralizedMethods.getDynamicColor(context!!), PorterDuff.Mode.SRC_ATOP)

        }

    }

    /**
     * Null or empty author or title falls back to the not_defined string, and a null or empty
     * cover URL falls back to the placeholder. getString throws IllegalStateException when the
     * fragment is not attached, which the catch turns into a log line.
     */
    override fun doOnNewMetadataInfo(songAuthor: String?, songTitle: String?, songCoverUrl: String?) {

        try{

            if (songAuthor != null && songAuthor.isNotEmpty())
                binding.tvHomePlayerSongAuthor.text = songAuthor
            else
                binding.tvHomePlayerSongAuthor.text = getString(R.string.not_defined)

            if (songTitle != null && songTitle.isNotEmpty())
                binding.tvHomePlayerSongTitle.text = songTitle
            else
                binding.tvHomePlayerSongTitle.text = getString(R.string.not_defined)

            if(songCoverUrl != null && songCoverUrl.isNotEmpty()){
                setCoverImage(songCoverUrl)
            } else {
                setCoverImage("")
            }

        } catch (ex: IllegalStateException){
            Log.e(LoginFragment::class.java.simpleName, "error loading metadata: ${ex.message}")
        }

    }

    /**
     * The loading view is hidden and the timer logic started only while attached, but the list is
     * processed either way with checkContestsSessions false.
     */
    override fun onGetHomeInfoSuccess(getHomeInfoResponse: GetHomeInfoResponse) {

        if(activity != null) {
            CentralizedMethods.setLoadingViewVisibility(this.activity, false)
            SpheraTimerUtility.executeSpheraTimerLogic(activity as MenuActivity)
            Log.i(LOG_BUG, "home activity was not null!")
        } else {
            Log.i(LOG_BUG, "home activity was null!")
        }

        populateHomeInfoList(getHomeInfoResponse, false)
    }

    override fun onGetHomeInfoError(errorCode: Int, errorMessage: String) {
        CentralizedMethods.setLoadingViewVisibility(this.activity, false)

        Log.e(LoginFragment::class.java.simpleName, "onGetHomeInfoError: $errorCode - $errorMessage")
        // When the fragment has no context the method returns here without notifying the error.
        CentralizedMethods.notifyWsError(context ?: return, errorCode, errorMessage)
    }

    override fun onGetHomeInfoFailure(throwable: Throwable) {

        try{
            CentralizedMethods.setLoadingViewVisibility(activity, false)
            // WindowManager.BadTokenException is thrown when a window is shown for a token that is
            // no longer valid, so a failure arriving after the screen has gone only logs.
            CentralizedMethods.doOnGenericCallFailure(context ?: return)
        } catch (ex: WindowManager.BadTokenException){
            Log.i("HOME", "onGetHomeInfoFailure BadTokenException")
        }

    }

    /**
     * Items from evidence come before items from other, and ids are collected in that same order.
     * When both categories yield nothing, the rows on screen stay as they were.
     */
    fun populateHomeInfoList(getHomeInfoResponse: GetHomeInfoResponse, checkContestsSessions : Boolean){

        this.lastGetHomeInfoResponse = getHomeInfoResponse
        SpheraApplication.homeItemIdList = ArrayList()

        val bannerHomeInfoList = this.populateHomeInfoCategory(getHomeInfoResponse.success.evidence)
        val feedHomeInfoList = this.populateHomeInfoCategory(getHomeInfoResponse.success.other)
        val newHomeInfoItems = ArrayList<GeneralItem>(bannerHomeInfoList + feedHomeInfoList)

        if(newHomeInfoItems.size > 0){

            val newHomeItemIdList = ArrayList<Int>()
            for(it in newHomeInfoItems) {
                newHomeItemIdList.add(it.id)
            }

            manageNewHomeInfoListPopulation(newHomeItemIdList, newHomeInfoItems, checkContestsSessions)

        }

    }

    /**
     * With checkContestsSessions true the new list is shown unconditionally; otherwise it is shown
     * when its count differs from SpheraApplication.homeItemIdList or when any new id is missing
     * from that list.
     */
    private fun manageNewHomeInfoListPopulation(newHomeItemIdList : ArrayList<Int>, newHomeInfoList : ArrayList<GeneralItem>, checkContestsSessions: Boolean){

        if (checkContestsSessions) {

            Log.i(LOG_TIMER_LOGIC, "RELOAD HOME INFO -> checkContestsSessions....")
            this.showNewHomeContentsLogic(newHomeItemIdList, newHomeInfoList)

        } else {

            //se i due array hanno la stessa lunghezza controllo che ogni elemento di newHomeItemIdList sia contenuto in homeItemIdList di application
            if (newHomeItemIdList.size == SpheraApplication.homeItemIdList.size) {

                for(it in newHomeItemIdList){
                    if (!SpheraApplication.homeItemIdList.contains(it)) {
                        this.showNewHomeContentsLogic(newHomeItemIdList, newHomeInfoList)
                        Log.i(LOG_TIMER_LOGIC, "RELOAD HOME INFO -> new home info item....")
                        break
                    }
                }
            } else {
                this.showNewHomeContentsLogic(newHomeItemIdList, newHomeInfoList)
                Log.i(LOG_TIMER_LOGIC, "RELOAD HOME INFO -> home info number changed....")
            }

        }

    }

    /**
     * The id list is stored even when the fragment is detached; only the view update is skipped.
     */
    private fun showNewHomeContentsLogic(newHomeItemIdList : ArrayList<Int>, homeInfoList : ArrayList<GeneralItem>){
        SpheraApplication.homeItemIdList = newHomeItemIdList
        if(activity != null) {
            this.showHomeInfoList(homeInfoList)
            Log.i(LOG_TIMER_LOGIC, "NEW LIST SHOWED")
        }
    }

    /**
     * Interleaves the three lists by index. For example banners [B0,B1], contests [C0] and feed
     * [F0,F1,F2] give max 3 and the order B0, C0, F0, B1, F1, F2, with C0 kept only when it has a
     * current session. The items passed in are tagged with their type, and feed items are changed
     * in place.
     */
    private fun populateHomeInfoCategory(homeInfoCategory: GetHomeInfoResponse.HomeInfoCategory)  : ArrayList<GeneralItem> {

        val homeInfoItemList = ArrayList<GeneralItem>();

        val bannerCategoryNum = if (homeInfoCategory.banners == null) 0 else homeInfoCategory.banners.size
        val contestsCategoryNum = if(homeInfoCategory.contests == null) 0 else homeInfoCategory.contests.size
        val feedCategoryNum = if(homeInfoCategory.feed == null) 0 else homeInfoCategory.feed.size

        // A null list counts as size 0, so if all three are null or empty, max is 0 and the loop
        // runs no times.
        val max = Math.max(Math.max(bannerCategoryNum, contestsCategoryNum), feedCategoryNum)

        for(i in 0..(max-1)) {

            if(homeInfoCategory.banners != null  && i < homeInfoCategory.banners.size) {
                homeInfoCategory.banners[i].homeInfoItemType = HomeInfoItemType.BANNER;
                homeInfoItemList.add(homeInfoCategory.banners[i])
            }

            if(homeInfoCategory.contests != null && i < homeInfoCategory.contests.size){
                homeInfoCategory.contests[i].homeInfoItemType = HomeInfoItemType.CONTEST;
                this.manageHomeContestItem(homeInfoCategory.contests[i], homeInfoItemList)
            }

            if(homeInfoCategory.feed != null && i < homeInfoCategory.feed.size){
                homeInfoCategory.feed[i].homeInfoItemType = HomeInfoItemType.FEED;
                // Forcing a span of 1 lets feed items pair up two per row in showHomeInfoList.
                homeInfoCategory.feed[i].col_span = 1

                homeInfoItemList.add(homeInfoCategory.feed[i])
            }

        }

        return homeInfoItemList

    }

    ///se la data attuale è compresa nell'intervallo di date di una sessione del contest, imposto la sessione corrente
    ///e aggiungo il contest nell'homeInfoList
    private fun manageHomeContestItem(homeContestItem : HomeContestItem, homeInfoList : ArrayList<GeneralItem>){

        // The pattern carries no time zone, so SimpleDateFormat parses the strings in the device's
        // default time zone.
        val dateFormatGMT = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

        homeContestItem.contestCurrentSession = null

        for(session in homeContestItem.session) {

            try {

                val currentDate = Calendar.getInstance().time;
                val dtStart = dateFormatGMT.parse(session.dt_start)
                val dtEnd = dateFormatGMT.parse(session.dt_end)

                if (currentDate != null && dtStart != null && dtEnd != null) {
                    if(currentDate.after(dtStart) && currentDate.before(dtEnd)) {
                        homeContestItem.contestCurrentSession = session
                        homeInfoList.add(homeContestItem)
                        break
                    }
                }

            } catch (e: ParseException) {
                e.printStackTrace()
            }

        }

    }

    /**
     * Packs the items into rows. An item with col_span above 1 fills a MONO row, and a span-1 item
     * pairs with a following span-1 item in a DOUBLE row. For example spans [2,1,1,1] give
     * MONO(0), DOUBLE(1,2), DOUBLE(3,empty). An empty list leaves the current adapter in place.
     */
    private fun showHomeInfoList(generalItemList : ArrayList<GeneralItem>){

        if(generalItemList.size > 0){

            var contentIndex = 0

            val homeContestItemList = ArrayList<HomeContentLineWrapper>()

            while (contentIndex < generalItemList.size){

                if(generalItemList[contentIndex].col_span > 1){
                    homeContestItemList.add(HomeContentLineWrapper(generalItemList[contentIndex], null, ContestWrapperType.MONO))
                } else if(contentIndex+1 < generalItemList.size && generalItemList[contentIndex+1].col_span == 1){
                    homeContestItemList.add(HomeContentLineWrapper(generalItemList[contentIndex], generalItemList[contentIndex+1], ContestWrapperType.DOUBLE))
                    // Skips the partner item that was just placed in the same row.
                    contentIndex += 1
                } else {
                    homeContestItemList.add(HomeContentLineWrapper(generalItemList[contentIndex], null, ContestWrapperType.DOUBLE))
                }

                contentIndex += 1
            }

            // Scrolling is disabled in both directions so the outer svHome scroll view moves the
            // whole page, including these rows.
            binding.rvHomeContents.setLayoutManager(object : LinearLayoutManager(context){
                override fun canScrollVertically(): Boolean {
                    return false
                }

                override fun canScrollHorizontally(): Boolean {
                    return false
                }
            })

            binding.svHome.isNestedScrollingEnabled = false

            // The adapter is kept in a field so onPause can drop it.
            homeContentsRecyclerAdapter = HomeContentsRecyclerAdapter(activity as MenuActivity, homeContestItemList)
            binding.rvHomeContents.adapter = homeContentsRecyclerAdapter

        }

    }

}

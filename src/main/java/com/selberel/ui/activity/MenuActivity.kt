/*
 * Hosts a side drawer menu, a toolbar and a single fragment container, and switches the screen in
 * that container by menu code. A code can come from the launching intent, a drawer tap or a
 * screen's own request, and each switch is added to the back stack under the fragment's class
 * name. The back handling reads those names to decide what to pop. The activity also runs the
 * footer audio player UI that the streaming callbacks drive. It runs the profile picture flow as
 * well: a granted permission starts the camera or the gallery, the result is shown and uploaded,
 * and the upload callbacks save and display the returned URL. photoFile links the camera launch to
 * its result and is kept in the saved state so it survives recreation in between.
 */
package com.selberel.ui.activity

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.databinding.DataBindingUtil
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.support.v4.app.ActivityCompat
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentTransaction
import android.support.v4.content.ContextCompat
import android.support.v7.app.ActionBarDrawerToggle
import android.support.v7.widget.LinearLayoutManager
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import com.selberel.R
import com.selberel.application.SpheraApplication
import com.selberel.constants.MainConstants
import com.selberel.databinding.ActivityMenuBinding
import com.selberel.manager.SpheraUploadPhotoUserManager
import com.selberel.manager.PermissionCallbackInterface
import com.selberel.manager.UploadPhotoUserCallbackInterface
import com.selberel.model.LoginWrapper
import com.selberel.retrofit.model.RadioMenuItem
import com.selberel.retrofit.model.UploadPhotoUserResponse
import com.selberel.ui.adapter.MenuRecyclerAdapter
import com.selberel.ui.fragment.CanaleTvFragment
import com.selberel.ui.fragment.HomeFragment
import com.selberel.ui.fragment.InfoUtenteFragment
import com.selberel.ui.fragment.LoginFragment
import com.selberel.ui.fragment.RegistrationCompletedFragment
import com.selberel.ui.fragment.RegistrationFragment
import com.selberel.ui.fragment.SpheraBaseFragmentFacebook
import com.selberel.ui.interfaces.FooterPlayerCallbackInterface
import com.selberel.ui.interfaces.FragmentActivityInterface
import com.selberel.ui.interfaces.MenuCallbackInterface
import com.selberel.utility.CentralizedMethods
import com.selberel.utility.SharedPrefsUtility
import java.io.File

/**
 * Acts as the callback target for the drawer menu, the hosted fragments, the footer player,
 * permission results and the photo upload manager, so all of these report back into this one
 * activity.
 */
class MenuActivity : BaseActivity(), MenuCallbackInterface, FragmentActivityInterface, FooterPlayerCallbackInterface, PermissionCallbackInterface, UploadPhotoUserCallbackInterface
{

    // Assigned in onCreate before anything else runs; every method reads views through it, so none
    // may be called before onCreate.
    lateinit var binding: ActivityMenuBinding
    // Only registered as a drawer listener; the drawer is opened from the toolbar's own hamburger
    // view, not through this toggle.
    lateinit var drawerToggle: ActionBarDrawerToggle

    //Upload photo user
    var photoFile: File? = null
    // Built when the activity is constructed and handed to the image helper together with this
    // activity, whose onUploadPhotoUser methods receive the outcome of each upload.
    val spheraUploadPhotoUserManager = SpheraUploadPhotoUserManager(this)

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        // Must come first, because setToolbar, setDrawerLayout and setMenu all read views from the
        // binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_menu)
        // A camera capture may be under way while the activity is recreated.
        photoFile = savedInstanceState?.getSerializable("photoFile") as File?

        val extras = intent.getStringExtra(MainConstants.EXTRA_MENU_ITEM_ID_TO_GO)

        // Locks the screen to portrait.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // The toolbar, drawer and menu are set up before any fragment is shown, so the first
        // screen can already call back into setToolbarBack or setToolbarLogo.
        setToolbar()
        setDrawerLayout()
        setMenu()
        // A recreated activity keeps the screens its fragment manager restored.
        if (savedInstanceState == null)
        {
            showFragmentByExtra(extras)
        }
    }

    override fun onSaveInstanceState(outState: Bundle)
    {
        super.onSaveInstanceState(outState)
        // Pairs with the read in onCreate; File is Serializable, so it can be stored as is.
        outState.putSerializable("photoFile", photoFile)
    }

    // An empty code opens no screen and leaves the container empty.
    private fun showFragmentByExtra(menuItemIdToGo: String)
    {
        if(menuItemIdToGo.isNotEmpty())
        {
            showFragmentByItemId(menuItemIdToGo)
        }
    }

    // Each screen replaces the previous one and adds a back stack entry named with the fragment's
    // simple class name. onBackPressed compares those names, so the entry name must stay the class
    // name. The first screen shown gives a count of one, which onBackPressed treats as the last
    // screen.
    fun setFragment(fragment : Fragment)
    {
        val fragmentManager : FragmentManager? = supportFragmentManager
        val transaction : FragmentTransaction? = fragmentManager?.beginTransaction()
        transaction?.replace(R.id.fragmentContainer, fragment)
        transaction?.addToBackStack(fragment.javaClass.simpleName)
        transaction?.commit()
    }

    // Hides the loading view first, so a pending load never stays on top of the screen being
    // returned to.
    override fun onBackPressed()
    {
        //Remove loading view (if present)
        CentralizedMethods.setLoadingViewVisibility(this@MenuActivity, false)

        //Special action for registration completed page
        if (supportFragmentManager.findFragmentById(R.id.fragmentContainer) is RegistrationCompletedFragment)
        {
            // From the registration completed screen, back opens the login screen through the menu
            // activity helper instead of returning to the registration form.
            CentralizedMethods.goToMenuActivity(this@MenuActivity, MainConstants.ID_LOGIN)
            return
        }

        // Example: the stack Home, CanaleTv, X has a count of 3, and the entry at index 1 is
        // CanaleTv. Both entries on top are popped and the MENU_CODE_TV screen is pushed again,
        // which leaves Home and a freshly built TV screen.
        if (supportFragmentManager.backStackEntryCount > 1)
        {
            val menuBackStackEntry: FragmentManager.BackStackEntry = supportFragmentManager.getBackStackEntryAt(supportFragmentManager.backStackEntryCount - 2)
            if (menuBackStackEntry.name == CanaleTvFragment::class.java.simpleName)
            {
                supportFragmentManager.popBackStack()
                supportFragmentManager.popBackStack()

                showFragmentByItemId(MainConstants.MENU_CODE_TV)
            }
            else
            {
                supportFragmentManager.popBackStack()
            }
        }
        else
        {
            // With one entry or none left, back closes the activity instead of emptying the
            // container.
            finish()
        }
    }

    private fun setMenu()
    {
        /*resize drawer layout*/
        binding.rlLeftDrawer.layoutParams?.width = (SpheraApplication.widthScreen * 80) / 100

        /*Setup recycler*/

        binding.rvMenu.layoutManager = LinearLayoutManager(this@MenuActivity)
        // The drawer width is set just above to 80 percent of the screen, so 1080 gives 864. This
        // activity is passed as both of the adapter's first two arguments.
        binding.rvMenu.adapter = MenuRecyclerAdapter(this@MenuActivity, this@MenuActivity, SpheraApplication.spheraMenu)
    }

    private fun setDrawerLayout ()
    {
        // Both overrides only call super and add no behaviour.
        drawerToggle = object : ActionBarDrawerToggle(this, binding.drawerLayout, R.string.app_name, R.string.app_name)
        {

            override fun onDrawerClosed(view: View)
            {
                super.onDrawerClosed(view)
            }

            override fun onDrawerOpened(drawerView: View)
            {
                super.onDrawerOpened(drawerView)
            }
        }

        binding.drawerLayout.addDrawerListener(drawerToggle)

    }

    // The title, up arrow and logo of the action bar are turned off, so the layout's own
    // hamburger, back and logo views are the only toolbar controls.
    private fun setToolbar ()
    {
        //set toolbar
        setSupportActionBar(binding.layToolbar?.toolbar)

        val actionBar = supportActionBar

        actionBar?.setDisplayShowTitleEnabled(false)

        actionBar?.setDisplayHomeAsUpEnabled(false)

        actionBar?.setDisplayUseLogoEnabled(false)

        binding.layToolbar?.rlHamburger?.setOnClickListener {
            binding.drawerLayout.openDrawer(Gravity.START)
        }

        // The toolbar back view goes through onBackPressed, so it follows the same stack rules as
        // the system back key.
        binding.layToolbar?.rlBack?.setOnClickListener{
            onBackPressed()
        }
    }

    override fun doOnMenuItemSelected(radioMenuItem: RadioMenuItem)
    {
        // The drawer is closed before the switch, so the new screen is not covered by it.
        binding.drawerLayout.closeDrawers()

        showFragmentByItemId(radioMenuItem.code_menu)
    }

    // The fixed login, registration, home and header codes are checked first. Any other code is
    // matched against MENU_CODE_LIST in order, and the first entry with an equal code builds the
    // fragment. A code that matches nothing opens no screen.
    fun showFragmentByItemId(itemId: String)
    {
        when
        {
            itemId == MainConstants.ID_LOGIN ->
            {
                setFragment(LoginFragment.newInstance())
            }
            itemId == MainConstants.ID_REGISTRATION ->
            {
                setFragment(RegistrationFragment.newInstance())
            }
            itemId == MainConstants.ID_REGISTRATION_COMPLETED ->
            {
                setFragment(RegistrationCompletedFragment.newInstance())
            }
            itemId == MainConstants.MENU_CODE_HOME ->
            {
                setFragment(HomeFragment.newInstance())
            }
            itemId == MainConstants.MENU_CODE_HEADER ->
            {
                setFragment(InfoUtenteFragment.newInstance())
            }
            else ->
            {
                for (menuOption : MainConstants.Companion.MenuCode in MainConstants.MENU_CODE_LIST)
                {
                    if (itemId.equals(menuOption.code))
                    {
                        setFragment(menuOption.action.invoke())
                        break
                    }
                }
            }
        }
    }

    override fun setToolbarBackgroundColor(color: Int)
    {
        binding.layToolbar?.toolbar?.setBackgroundColor(color)
    }

    // Exactly one of back and hamburger is visible after each call, so the left toolbar slot is
    // never empty or doubled.
    override fun setToolbarBack(enable: Boolean)
    {
        if (enable)
        {
            binding.layToolbar?.rlBack?.visibility = View.VISIBLE
            binding.layToolbar?.rlHamburger?.visibility = View.GONE
        }
        else
        {
            binding.layToolbar?.rlBack?.visibility = View.GONE
            binding.layToolbar?.rlHamburger?.visibility = View.VISIBLE
        }
    }

    override fun setToolbarLogo(logoResId: Int, logoWidth: Int)
    {
        // The logo is sized at a quarter of the screen width, so 1080 gives 270.
        CentralizedMethods.setRadioLogo(this@MenuActivity, binding.layToolbar?.ivLogo!!, (SpheraApplication.widthScreen / 4))
    }

    // The result is first given to the current screen's Facebook callback manager when that screen
    // is a SpheraBaseFragmentFacebook, so the login flow it started can finish. After that, the
    // picture results are checked.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    {
        //Facebook
        val currentFragment: Fragment? = supportFragmentManager.findFragmentById(R.id.fragmentContainer)
        if (currentFragment != null && currentFragment is SpheraBaseFragmentFacebook)
        {
            currentFragment.facebookManager.callbackManager.onActivityResult(requestCode, resultCode, data)
        }

        super.onActivityResult(requestCode, resultCode, data)

        //Camera or picture result
        if (requestCode == MainConstants.REQUEST_CODE_TAKE_GALLERY_IMG && resultCode == Activity.RESULT_OK && data != null && data.data != null)
        {
            // A gallery pick is only taken when the result carries a URI.
            showUserPictureAndUploadIt(data.data!!)
        }
        else if (requestCode == MainConstants.REQUEST_CODE_TAKE_PHOTO && resultCode == Activity.RESULT_OK)
        {
            // A camera result carries no URI here, because the picture was written to photoFile;
            // null tells the next step to use that file.
            showUserPictureAndUploadIt(null)
        }
    }

    // Acts only while InfoUtenteFragment is the current screen; otherwise the picked picture is
    // neither shown nor uploaded.
    private fun showUserPictureAndUploadIt(galleryImgUri: Uri?)
    {
        val currentFragment: Fragment? = supportFragmentManager.findFragmentById(R.id.fragmentContainer)

        //Update UI
        if (currentFragment is InfoUtenteFragment)
        {
            // A quarter of the screen width is used for both sides, so the picture is square: 1080
            // gives 270 by 270.
            val imageWidth = SpheraApplication.widthScreen / 4

            currentFragment.binding.ivUserPicture.layoutParams.width = imageWidth
            currentFragment.binding.ivUserPicture.layoutParams.height = imageWidth

            //Without a gallery image, fall back to the photo taken with the camera
            var uri: Uri? = galleryImgUri
            if (uri != null)
            {
                if (uri.toString().isEmpty())
                {
                    uri = Uri.fromFile(photoFile)
                }
            }
            else
            {
                uri = Uri.fromFile(photoFile)
            }

            //Load
            if (uri != null)
            {
                // Shows the picture circle-cropped, with a placeholder, and starts the upload
                // through spheraUploadPhotoUserManager. The result arrives in one of the
                // onUploadPhotoUser methods below.
                CentralizedMethods.setImageWithGlideCircleCroppedFromUriAndUploadIt(this@MenuActivity, uri, currentFragment.binding.ivUserPicture, R.mipmap.profile_img_placeholder, spheraUploadPhotoUserManager, this)
            }
        }
    }

    // The footer buttons are rebuilt on every start, but the footer is only shown at once when
    // asked to; otherwise it stays as it is until setFooterPlayerVisibility is called.
    override fun doOnStartAudioStreaming(showImmediately: Boolean)
    {
        //Set gui
        setFooterPlayerGUI()

        if (showImmediately)
        {
            setFooterPlayerVisibility(true)
        }
    }

    override fun doOnCloseAudioStreaming()
    {
        setFooterPlayerVisibility(false)
    }

    override fun doOnPlayPauseClickCallback(showPause: Boolean, initState: Boolean)
    {
        // In the initial state the play icon is shown whatever showPause says.
        if (initState)
        {
            binding.footerPlayer?.btnPlayAndPause?.setImageResource(R.mipmap.icon_play_footer_player)
        }
        else
        {
            if (showPause)
            {
                binding.footerPlayer?.btnPlayAndPause?.setImageResource(R.mipmap.icon_pause_footer_player)
            }
            else
            {
                binding.footerPlayer?.btnPlayAndPause?.setImageResource(R.mipmap.icon_play_footer_player)
            }
        }
    }

    override fun doOnNewMetadataInfo(songAuthor: String?, songTitle: String?, songCoverUrl: String?)
    {
        // A null or empty author or title is shown as the not_defined text, so an old value never
        // stays on screen.
        if (songAuthor != null && songAuthor.isNotEmpty())
        {
            binding.footerPlayer?.tvSongAuthor?.text = songAuthor
        }
        else
        {
            binding.footerPlayer?.tvSongAuthor?.text = getString(R.string.not_defined)
        }

        if (songTitle != null && songTitle.isNotEmpty())
        {
            binding.footerPlayer?.tvSongTitle?.text = songTitle
        }
        else
        {
            binding.footerPlayer?.tvSongTitle?.text = getString(R.string.not_defined)
        }

        if (songCoverUrl != null && songCoverUrl.isNotEmpty())
        {
            setFooterPlayerCoverImage(songCoverUrl)
        }
        else
        {
            // A missing cover is passed on as an empty string instead of null.
            setFooterPlayerCoverImage("")
        }
    }

    private fun setFooterPlayerCoverImage(coverUrl: String)
    {
        try
        {
            // The cover is a square one fifth of the screen width, so 1080 gives 216.
            if (binding.footerPlayer != null && binding.footerPlayer?.ivCover != null)
            {
                val imageWidth = SpheraApplication.widthScreen / 5
                binding.footerPlayer?.ivCover?.layoutParams?.width = imageWidth
                binding.footerPlayer?.ivCover?.layoutParams?.height = imageWidth

                CentralizedMethods.setFooterPlayerCoverImage(this@MenuActivity, 0, coverUrl, binding.footerPlayer!!.ivCover, imageWidth)
            }
        }
        catch (e: IllegalArgumentException)
        {
            // A load started after the activity has been destroyed throws
            // IllegalArgumentException; it is only logged, so late metadata cannot crash the app.
            Log.e(MenuActivity::class.java.simpleName, "You cannot start a load for a destroyed activity: " + e.message)
        }
    }

    fun setFooterPlayerVisibility(show: Boolean)
    {
        if (show)
        {
            // The footer and its shadow are always switched together; isFooterPlayerVisible
            // reports true only when both are visible.
            binding.footerPlayer?.root?.visibility = View.VISIBLE
            binding.viewShadow.visibility = View.VISIBLE
        }
        else
        {
            binding.footerPlayer?.root?.visibility = View.GONE
            binding.viewShadow.visibility = View.GONE
        }
    }

    fun isFooterPlayerVisible(): Boolean
    {
        return binding.footerPlayer?.root?.visibility == View.VISIBLE && binding.viewShadow.visibility == View.VISIBLE
    }

    private fun setFooterPlayerGUI()
    {
        //Close btn
        setFooterPlayerCloseBtn()

        //Play pause btn
        setFooterPlayerPlayPauseBtn()
    }

    private fun setFooterPlayerPlayPauseBtn()
    {
        // Both footer buttons are square at one tenth of the screen width, so 1080 gives 108.
        val btnWidth = SpheraApplication.widthScreen / 10
        binding.footerPlayer?.btnPlayAndPause?.layoutParams?.width = btnWidth
        binding.footerPlayer?.btnPlayAndPause?.layoutParams?.height = btnWidth

        val shapePauseBtn = CentralizedMethods.getShapeByIdWithCustomColor(this@MenuActivity, R.drawable.shape_circle_base, SpheraApplication.appPrimaryColor, 0, 0)
        binding.footerPlayer?.btnPlayAndPause?.background = shapePauseBtn

        // Starts on the pause icon because streaming has just begun; later icon changes come
        // through doOnPlayPauseClickCallback.
        binding.footerPlayer?.btnPlayAndPause?.setImageResource(R.mipmap.icon_pause_footer_player)

        binding.footerPlayer?.btnPlayAndPause?.setOnClickListener {
            // Both footer clicks go through the safe call, so a tap does nothing when
            // musicPlayerNotificationManager is null.
            SpheraApplication.musicPlayerNotificationManager?.doOnPlayPauseClick()
        }
    }

    private fun setFooterPlayerCloseBtn()
    {
        val btnWidth = SpheraApplication.widthScreen / 10
        binding.footerPlayer?.btnClose?.layoutParams?.width = btnWidth
        binding.footerPlayer?.btnClose?.layoutParams?.height = btnWidth

        // The close button gets a white circle in the shape helper with the primary color passed
        // in, and its icon is tinted with the primary color.
        val shapeCloseBtn = CentralizedMethods.getShapeByIdWithCustomColor(this@MenuActivity, R.drawable.shape_circle_base, ContextCompat.getColor(this@MenuActivity, android.R.color.white), 1, SpheraApplication.appPrimaryColor)
        binding.footerPlayer?.btnClose?.background = shapeCloseBtn

        binding.footerPlayer?.btnClose?.setColorFilter(SpheraApplication.appPrimaryColor, PorterDuff.Mode.SRC_ATOP)

        binding.footerPlayer?.btnClose?.setOnClickListener {
            SpheraApplication.musicPlayerNotificationManager?.doOnAppPlayerClosed(this@MenuActivity)
        }
    }

    //region Permission Callback
    /**
     * PERMISSION CALLBACK
     */

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // An interrupted or cancelled request comes back with empty arrays.
        if (permissions.isEmpty())
        {
            // Reading index 0 below needs at least one entry, so an empty result stops here.
            return
        }

        if (requestCode == MainConstants.REQUEST_CODE_PERMISSION_ACCESS_FINE_LOCATION)
        {
            ActivityCompat.checkSelfPermission(this@MenuActivity, permissions[0])
        }
        else if (requestCode == MainConstants.REQUEST_CODE_PERMISSION_CAMERA)
        {
            // The permission is checked again instead of reading grantResults. A grant continues
            // down the same path as a permission that was already held, and a denial does nothing.
            val hasPermission = ActivityCompat.checkSelfPermission(this@MenuActivity, permissions[0])
            if (hasPermission == PackageManager.PERMISSION_GRANTED)
            {
                onPermissionAlreadyGranted(permissions[0], requestCode)
            }

        }
        else if (requestCode == MainConstants.REQUEST_CODE_PERMISSION_IMAGE_STORAGE)
        {
            val hasPermission = ActivityCompat.checkSelfPermission(this@MenuActivity, permissions[0])
            if (hasPermission == PackageManager.PERMISSION_GRANTED)
            {
                onPermissionAlreadyGranted(permissions[0], requestCode)
            }

        }
    }

    // Called both for a permission that was already held and from onRequestPermissionsResult after
    // a grant.
    override fun onPermissionAlreadyGranted(permission: String, requestCode: Int)
    {
        if (requestCode == MainConstants.REQUEST_CODE_PERMISSION_CAMERA)
        {
            //Camera
            this.photoFile = CentralizedMethods.dispatchTakePhotoIntent(this@MenuActivity, MainConstants.REQUEST_CODE_TAKE_PHOTO)
        }
        else if (requestCode == MainConstants.REQUEST_CODE_PERMISSION_IMAGE_STORAGE)
        {
            //Image storage (gallery)
            CentralizedMethods.dispatchPickGalleryImageIntent(this@MenuActivity, MainConstants.REQUEST_CODE_TAKE_GALLERY_IMG)
        }

    }
    //endregion

    //region Upload photo user Callback
    /**
     * UPLOAD PHOTO USER CALLBACK
     */
    override fun onUploadPhotoUserSuccess(uploadPhotoUserResponse: UploadPhotoUserResponse)
    {
        // The stored photo is updated only when the server returns a non-empty URL. In all three
        // upload outcomes the loading view is hidden.
        val urlPhoto: String? = uploadPhotoUserResponse.success.url_photo
        if (urlPhoto != null && urlPhoto.isNotEmpty())
        {
            this@MenuActivity.saveAndShowUserPhoto(urlPhoto)
        }

        //Remove loading view (if present)
        CentralizedMethods.setLoadingViewVisibility(this@MenuActivity, false)
    }

    override fun onUploadPhotoUserError(errorCode: Int, errorMessage: String)
    {
        //Remove loading view (if present)
        CentralizedMethods.setLoadingViewVisibility(this@MenuActivity, false)

        Log.e(LoginFragment::class.java.simpleName, "onUploadPhotoUserError: " + errorCode + " - " + errorMessage)

        //Show eventual error
        CentralizedMethods.notifyWsError(this@MenuActivity, errorCode, errorMessage)
    }

    override fun onUploadPhotoUserFailure(throwable: Throwable)
    {
        //Remove loading view (if present)
        CentralizedMethods.setLoadingViewVisibility(this@MenuActivity, false)

        // Transport failures go to the generic failure handler, while server errors above go to
        // notifyWsError with their code and message.
        CentralizedMethods.doOnGenericCallFailure(this@MenuActivity)
    }

    // The new URL is written into the saved login data, which is read, changed and written back as
    // a whole, so the stored user keeps the photo later. Display happens only while
    // InfoUtenteFragment is shown. The drawer menu list is rebound only in that same case.
    fun saveAndShowUserPhoto(urlPhoto: String)
    {
        //Save
        var loginWrapper: LoginWrapper? = SharedPrefsUtility.prefLoginWrapper
        if (loginWrapper != null && loginWrapper.loginResponse != null)
        {
            loginWrapper.loginResponse.success.user.url_photo = urlPhoto
            SharedPrefsUtility.prefLoginWrapper = loginWrapper
        }

        //Show user photo
        val fragment: Fragment? = supportFragmentManager.findFragmentById(R.id.fragmentContainer)
        if (fragment != null && fragment is InfoUtenteFragment)
        {
            val imageView: ImageView = fragment.binding.ivUserPicture
            CentralizedMethods.setUserProfileImageWithGlide(this@MenuActivity, urlPhoto, imageView)

            //refresh menu
            if (binding.rvMenu.adapter != null)
            {
                binding.rvMenu.adapter.notifyDataSetChanged()
            }
        }
    }
    //endregion
}

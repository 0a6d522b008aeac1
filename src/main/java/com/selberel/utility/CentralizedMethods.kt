/*
 * Collects app-wide helpers in a companion object: checks for registration form input, launchers
 * for external links and MenuActivity, Glide image loading, date, Base64 and MD5 formatting, and
 * playback state queries. Most image helpers build a RequestOptions and pass it to one of two
 * setImageWithGlide overloads, which load a local resource when resourceId is positive and the URL
 * otherwise. The playback and session helpers read and write static fields of SpheraApplication
 * and SharedPrefsUtility.prefLoginWrapper, so their results depend on what other screens last
 * stored there. The pending podcast and thematic radio items are used once: each is cleared as
 * soon as it is read and turned into a new player manager.
 */
package com.selberel.utility

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.support.v4.content.ContextCompat
import android.support.v4.content.FileProvider
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Base64
import android.util.Patterns
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.selberel.R
import com.selberel.application.SpheraApplication
import com.selberel.constants.MainConstants
import com.selberel.firebase.analytics.SpheraAnalyticsEvent
import com.selberel.manager.EditUserInfoCallbackInterface
import com.selberel.manager.MusicPlayerNotificationManager
import com.selberel.manager.PermissionCallbackInterface
import com.selberel.manager.PermissionManager
import com.selberel.manager.RegistrationCallbackInterface
import com.selberel.manager.SpheraDeletePhotoUserManager
import com.selberel.manager.SpheraUploadPhotoUserManager
import com.selberel.model.LoginWrapper
import com.selberel.model.PodcastEpisode
import com.selberel.retrofit.RetrofitManager
import com.selberel.retrofit.model.ThematicRadioItem
import com.selberel.retrofit.model.WsErrorBody
import com.selberel.ui.activity.MenuActivity
import com.selberel.ui.fragment.WebViewFragment
import java.io.File
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import retrofit2.Response

/**
 * Has no instance members; callers use the companion functions as static utilities, e.g.
 * CentralizedMethods.isOnline(context).
 */
class CentralizedMethods {

    companion object {

        fun hideKeyboard(context: Context, view: View) {
            // Hide keyboard.
            val imm = context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            // The view's window token picks the window whose keyboard is hidden; flags 0 hides it
            // however it was shown.
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }

        /**
         * Shows or hides the shared loading overlay of MenuActivity; for any other activity, or
         * null, it does nothing. The binding and its root are read with safe calls, so a layout
         * without the overlay is skipped without error.
         */
        fun setLoadingViewVisibility(activity: Activity?, show: Boolean) {
            if (activity is MenuActivity) {
                val loadingViewBinding = activity.binding.loadingView
                if (show) {
                    loadingViewBinding?.loadingRoot?.visibility = View.VISIBLE
                    // An empty click listener makes the overlay clickable, so taps on it are
                    // consumed instead of reaching the views underneath while loading is shown.
                    loadingViewBinding?.loadingRoot?.setOnClickListener { }
                } else {
                    loadingViewBinding?.loadingRoot?.visibility = View.GONE
                }
            }

        }

        /**
         * Same logic as setLoadingViewVisibility, but for the text loading overlay; the two
         * overlays are toggled independently of each other.
         */
        fun setTextLoadingViewVisibility(activity: Activity?, show: Boolean) {
            if (activity is MenuActivity) {
                val textLoadingViewBinding = activity.binding.textLoadingView
                if (show) {
                    textLoadingViewBinding?.loadingRoot?.visibility = View.VISIBLE
                    textLoadingViewBinding?.loadingRoot?.setOnClickListener { }
                } else {
                    textLoadingViewBinding?.loadingRoot?.visibility = View.GONE
                }
            }

        }

        fun isEmailValid(email: String?): Boolean {
            var valid = false
            if (email != null)
                if (email.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches())
                    valid = true
            return valid
        }

        fun isRegistrationEmailValid(email: String, emailRepeat: String): Boolean {
            var valid = false
            if (isEmailValid(email) && isEmailValid(emailRepeat))
                if (email == emailRepeat)
                    valid = true
            return valid
        }

        /**
         * The only rule is non-emptiness, so a single space counts as a valid password.
         */
        fun isPasswordValid(password: String): Boolean {
            return password.isNotEmpty()
        }

        /**
         * Valid only when both entries are non-empty and identical character for character.
         */
        fun isRegistrationPasswordValid(password: String, passwordRepeat: String): Boolean {
            var valid = false
            if (isPasswordValid(password) && isPasswordValid(passwordRepeat))
                if (password == passwordRepeat)
                    valid = true
            return valid
        }

        /**
         * Checks only the length, so any five characters pass, e.g. "20100" and "abcde" alike.
         */
        fun isCapValid(cap: String): Boolean {
            return cap.length == 5
        }

        fun openUrlInBrowser(context: Context, url: String?) {
            // A null or empty URL shows the "not valid" toast instead of launching; otherwise the
            // parsed URI goes to whatever app handles ACTION_VIEW for it.
            if (url != null && url.isNotEmpty()) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                context.startActivity(intent)
            } else {
                showContactLinkOrInfoNotValid(context)
            }
        }

        /**
         * Shows the page inside the app by replacing MenuActivity's current fragment with a
         * WebViewFragment for the URL.
         */
        fun openUrlInApp(menuActivity: MenuActivity, url: String) {
            menuActivity.setFragment(WebViewFragment.newInstance(url))
        }

        /**
         * Builds a web send link with the number appended as-is as the phone query parameter, and
         * lets the system route the ACTION_VIEW intent; null or empty numbers show the toast
         * instead.
         */
        fun openWhatsappLink(context: Context, whatsappNumber: String?) {
            if (whatsappNumber != null && whatsappNumber.isNotEmpty()) {
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://api.whatsapp.com/send?phone=$whatsappNumber")
                )
                context.startActivity(intent)
            } else {
                showContactLinkOrInfoNotValid(context)
            }
        }

        /**
         * Tries the installed app's fb scheme first and falls back to opening the plain link; null
         * or empty links show the toast.
         */
        fun openFBLink(context: Context, fbLink: String?) {
            if (fbLink != null && fbLink.isNotEmpty()) {
                var intent = Intent()
                try {
                    // getPackageInfo throws when the package is not installed, which sends control
                    // to the catch branch and the plain URL.
                    context.packageManager.getPackageInfo("com.facebook.katana", 0)
                    intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("fb://facewebmodal/f?href=$fbLink")
                    )
                } catch (e: Exception) {
                    // Reached whenever the package lookup fails; the plain link goes to any
                    // browser or handler for it.
                    intent = Intent(Intent.ACTION_VIEW, Uri.parse(fbLink))
                } finally {
                    try {
                        // Runs in finally, so whichever intent was chosen is launched; if no
                        // activity can handle the fb scheme URI, the plain link is launched
                        // instead.
                        context.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        context.startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(fbLink)
                            )
                        )
                    }
                }
            } else {
                showContactLinkOrInfoNotValid(context)
            }
        }

        fun openTwitterLink(context: Context, twitterLink: String?) {
            if (twitterLink != null && twitterLink.isNotEmpty()) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(twitterLink))
                context.startActivity(intent)
            } else {
                showContactLinkOrInfoNotValid(context)
            }
        }

        /**
         * Shared fallback for every link helper that receives a null or empty target.
         */
        private fun showContactLinkOrInfoNotValid(context: Context) {
            Toast.makeText(
                context,
                context.getString(R.string.toast_contact_link_or_info_not_valid),
                Toast.LENGTH_LONG
            ).show()
        }

        // When doing navigation from another activity to MenuActivity clear all activity stack so navigating inside MenuActivity could be normal.
        fun goToMenuActivity(context: Context, menuItemIdToGo: String) {
            // The menu item id travels as a String extra under EXTRA_MENU_ITEM_ID_TO_GO for
            // MenuActivity to read.
            val intent = Intent(context, MenuActivity::class.java)
            // NEW_TASK together with CLEAR_TASK finishes every activity in the task before
            // MenuActivity starts, so Back cannot return to the caller.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra(MainConstants.EXTRA_MENU_ITEM_ID_TO_GO, menuItemIdToGo)
            context.startActivity(intent)
        }

        // Navigate to MenuActivity keeping the current activity stack.
        fun goToMenuActivityWithoutClearTask(context: Context, menuItemIdToGo: Int) {
            val intent = Intent(context, MenuActivity::class.java)
            // Here the menu item id is put as an Int under the same key, and no flags are set, so
            // the caller stays below MenuActivity in the stack.
            intent.putExtra(MainConstants.EXTRA_MENU_ITEM_ID_TO_GO, menuItemIdToGo)
            context.startActivity(intent)
        }

        fun getShapeByIdWithCustomColor(context: Context, shapeResId: Int, color: Int, borderWidth: Int, borderColor: Int): Drawable {
            // The cast requires the resource to be a shape drawable. It is mutated first, so the
            // color change does not reach other users of the same resource.
            val shape = ContextCompat.getDrawable(context, shapeResId)!!.mutate() as GradientDrawable
            shape.setColor(color)
            // setStroke takes the border width in pixels, drawn with borderColor around the filled
            // shape.
            shape.setStroke(borderWidth, borderColor)
            return shape
        }

        /**
         * Shows the generic failure alert, with title, message and button all taken from string
         * resources; no details of the failure are passed in.
         */
        fun doOnGenericCallFailure(context: Context) {
            DialogUtility.showAlertDialog(
                context,
                context.getString(R.string.alert_generic_call_failure_title),
                context.getString(R.string.alert_generic_call_failure_message),
                context.getString(R.string.alert_generic_call_failure_button)
            )
        }

        fun getBase64FromString(input: String): String {
            // NO_WRAP keeps the output on one line with no trailing newline, e.g. "abc" becomes
            // "YWJj". The bytes come from Kotlin's default UTF-8 encoding.
            return Base64.encodeToString(input.toByteArray(), Base64.NO_WRAP)
        }

        /**
         * Maps the flag to a MainConstants gender code: true gives GENDER_MAN, false gives
         * GENDER_WOMAN.
         */
        fun getGender(isMaschio: Boolean): String {
            return if (isMaschio)
                MainConstants.GENDER_MAN
            else
                MainConstants.GENDER_WOMAN
        }

        fun isMaschio(userGenderFromWs: String): Boolean {
            // Inverse of getGender(Boolean): only an exact match with GENDER_MAN gives true, and
            // every other value gives false.
            return if (userGenderFromWs == MainConstants.GENDER_MAN)
                true
            else
                false
        }

        /**
         * Overload for a nullable gender string: null gives an empty string, "male" gives
         * GENDER_MAN, and every other value, such as "female" or "other", gives GENDER_WOMAN.
         */
        fun getGender(fbGender: String?): String {
            return if (fbGender == null)
                ""
            else if (fbGender == "male")
                MainConstants.GENDER_MAN
            else
                MainConstants.GENDER_WOMAN
        }

        /**
         * Converts "dd/MM/yyyy" text to an Int of the form yyyyMMdd, e.g. "15/08/2014" becomes
         * 20140815; null or unparseable input returns 0.
         */
        fun getBirthday(dataNascita: String?): Int {
            return if (dataNascita == null)
                0
            else {
                val sdfSource = SimpleDateFormat("dd/MM/yyyy")
                val sdfDestination = SimpleDateFormat("yyyyMMdd")
                var result: Int
                try {
                    // parse throws for text that does not fit the pattern, and the catch turns
                    // that into 0.
                    val date = sdfSource.parse(dataNascita)
                    val strBirth = sdfDestination.format(date)
                    result = strBirth.toInt()
                } catch (e: Exception) {
                    e.printStackTrace()
                    result = 0
                }
                result
            }
        }

        /**
         * Shows errorMessage as the body of a "beware" alert, closed with the generic failure
         * button.
         */
        fun notifyWsError(context: Context, errorCode: Int, errorMessage: String) {
            DialogUtility.showAlertDialog(
                context,
                context.getString(R.string.alert_generic_call_beware_title),
                errorMessage,
                context.getString(R.string.alert_generic_call_failure_button)
            )
        }

        /**
         * The caller's RequestOptions decide placeholder, error image, crop and size. A resourceId
         * of 0 or less selects the URL branch.
         */
        fun setImageWithGlide(
            context: Context,
            resourceId: Int,
            imgUrl: String,
            imageView: ImageView,
            requestOptions: RequestOptions
        ) {
            val requestBuilder = Glide
                .with(context)
            // The if/else is an expression: whichever load() branch runs yields the request
            // builder that the trailing apply and into calls chain onto.
            if (resourceId > 0) {
                requestBuilder
                    // Load from local resource
                    .load(resourceId)
            } else {
                requestBuilder
                    // Load from url
                    .load(imgUrl)
            }
                .apply(requestOptions)
                .into(imageView)
        }

        /**
         * Width-aware variant: instead of letting Glide fill the view, it receives the drawable in
         * a SimpleTarget, sets it itself and then resizes the view from the given width.
         */
        private fun setImageWithGlide(
            context: Context,
            resourceId: Int,
            imgUrl: String,
            imageView: ImageView,
            requestOptions: RequestOptions,
            width: Int
        ) {
            val requestBuilder = Glide
                .with(context)
            if (resourceId > 0) {
                requestBuilder
                    // Load from local resource
                    .load(resourceId)
            } else {
                requestBuilder
                    // Load from url
                    .load(imgUrl)
            }
                .apply(requestOptions)
                .into(object : SimpleTarget<Drawable>() {
                    // Runs once the drawable is decoded; the drawable is already in the view when
                    // ImageUtility.resizeImageViewFromWidth is called with the width.
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        imageView.setImageDrawable(resource)
                        // Dinamically resize image without forcing its central crop
                        ImageUtility.resizeImageViewFromWidth(
                            imageView,
                            width
                        )
                    }
                })
        }

        /**
         * Loads a picked or captured image from a local Uri as a circle, with the placeholder also
         * used on error, and passes the loaded result on for upload.
         */
        fun setImageWithGlideCircleCroppedFromUriAndUploadIt(
            context: Context,
            fileUri: Uri,
            imageView: ImageView,
            placeholderResId: Int,
            spheraUploadPhotoUserManager: SpheraUploadPhotoUserManager?,
            menuActivity: MenuActivity?
        ) {
            val requestOptions = RequestOptions()
            requestOptions.placeholder(placeholderResId)
            requestOptions.error(placeholderResId)
            requestOptions.circleCrop()
            setImageWithGlideAndUploadIt(
                context,
                fileUri,
                imageView,
                requestOptions,
                spheraUploadPhotoUserManager,
                menuActivity
            )
        }

        /**
         * Displays the image and, through a listener, uploads the loaded bitmap when both the
         * upload manager and MenuActivity are given; if either is null the image is only
         * displayed.
         */
        private fun setImageWithGlideAndUploadIt(
            context: Context,
            fileUri: Uri,
            imageView: ImageView,
            requestOptions: RequestOptions,
            spheraUploadPhotoUserManager: SpheraUploadPhotoUserManager?,
            menuActivity: MenuActivity?
        ) {
            val requestBuilder = Glide
                .with(context)
            requestBuilder
                // Load image from uri
                .load(fileUri)
                .apply(requestOptions)
                .listener(object : RequestListener<Drawable> {
                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // An image that is only displayed and not uploaded still returns false
                        // below, so the view is filled either way.
                        if (spheraUploadPhotoUserManager != null && menuActivity != null) {
                            // The cast requires the loaded resource to be a BitmapDrawable; the
                            // bitmap passed on is the one Glide produced with the requested
                            // options, such as the circle crop, not the original file.
                            val bitmap = (resource as BitmapDrawable).bitmap
                            spheraUploadPhotoUserManager.callUploadPhotoUser(bitmap, menuActivity)
                        }
                        // Returning false lets Glide go on to set the drawable into imageView;
                        // true would leave the view untouched.
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false lets Glide show the error drawable as usual; nothing is
                        // uploaded when loading fails.
                        return false
                    }

                })
                .into(imageView)
        }

        /**
         * Keeps the image uncropped and sizes the view from width; the same resource id serves as
         * placeholder and error image.
         */
        fun setImageWithGlideNoCrop(
            context: Context,
            resourceId: Int,
            imgUrl: String,
            imageView: ImageView,
            placeholderResId: Int,
            width: Int
        ) {
            val requestOptions = RequestOptions()
            requestOptions.placeholder(placeholderResId)
            requestOptions.error(placeholderResId)
            setImageWithGlide(context, resourceId, imgUrl, imageView, requestOptions, width)
        }

        /**
         * Uses a flat spheraGray color as placeholder and error image, and asks Glide for a result
         * of width by width pixels before the view is resized to width.
         */
        fun setCoverImageWithGlideNoCrop(
            context: Context,
            resourceId: Int,
            imgUrl: String,
            imageView: ImageView,
            width: Int
        ) {
            val requestOptions = RequestOptions()
            requestOptions.placeholder(ColorDrawable(ContextCompat.getColor(context, R.color.spheraGray)))
            requestOptions.error(ColorDrawable(ContextCompat.getColor(context, R.color.spheraGray)))
            requestOptions.override(width, width)
            setImageWithGlide(context, resourceId, imgUrl, imageView, requestOptions, width)
        }

        fun setUserProfileImageWithGlide(context: Context, urlPhoto: String, imageView: ImageView) {
            // The photo path is concatenated to RetrofitManager.DOMAIN with no separator added.
            val imgUrl = RetrofitManager.DOMAIN + urlPhoto
            val requestOptions = RequestOptions()
            requestOptions.placeholder(R.mipmap.profile_img_placeholder)
            requestOptions.error(R.mipmap.profile_img_placeholder)
            requestOptions.circleCrop()
            // With disk and memory cache both off, every call downloads the image again, so a
            // photo replaced at the same path shows its new content.
            requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE)
            requestOptions.skipMemoryCache(true)
            val requestBuilder = Glide.with(context)
            requestBuilder
                // Load image from url
                .load(imgUrl).apply(requestOptions).into(imageView)
        }

        /**
         * Center-crops into the view with the radio placeholder shown while loading.
         */
        fun setImageWithGlideCenterCropped(context: Context, resourceId: Int, imgUrl: String, imageView: ImageView) {
            val requestOptions = RequestOptions()
            requestOptions.placeholder(R.mipmap.placeholder_radio)
            requestOptions.centerCrop()
            setImageWithGlide(context, resourceId, imgUrl, imageView, requestOptions)
        }

        fun setFooterPlayerCoverImage(context: Context, resourceId: Int, imgUrl: String, imageView: ImageView, dim: Int) {
            val requestOptions = RequestOptions()
            requestOptions.placeholder(R.mipmap.placeholder_radio)
            requestOptions.centerCrop()
            // override(dim) asks Glide for a dim by dim pixel result, which centerCrop then fills.
            requestOptions.override(dim)
            setImageWithGlide(context, resourceId, imgUrl, imageView, requestOptions)
        }

        /**
         * The URL argument is left empty, so an image appears through the resource branch of
         * setImageWithGlide when resourceId is positive.
         */
        fun setDefaultCoverHomeWithGlideCenterCropped(context: Context, resourceId: Int, imageView: ImageView) {
            val requestOptions = RequestOptions()
            requestOptions.placeholder(R.mipmap.placeholder_radio)
            requestOptions.centerCrop()
            setImageWithGlide(context, resourceId, "", imageView, requestOptions)
        }

        /**
         * Round image from a resource or URL, with placeholderResId used both while loading and on
         * error.
         */
        fun setImageWithGlideCircleCropped(
            context: Context,
            resourceId: Int,
            imgUrl: String,
            imageView: ImageView,
            placeholderResId: Int
        ) {
            val requestOptions = RequestOptions()
            requestOptions.placeholder(placeholderResId)
            requestOptions.error(placeholderResId)
            requestOptions.circleCrop()
            setImageWithGlide(context, resourceId, imgUrl, imageView, requestOptions)
        }

        /**
         * Makes the footer player visible only when a player manager exists, has left its initial
         * stage and the footer is currently hidden; other activities are ignored.
         */
        fun showFooterPlayerIfNecessary(activity: Activity) {
            if (SpheraApplication.musicPlayerNotificationManager != null &&
                activity is MenuActivity
            ) {
                if (!SpheraApplication.musicPlayerNotificationManager!!.initialStage) {
                    if (!activity.isFooterPlayerVisible()) {
                        activity.setFooterPlayerVisibility(true)
                    }
                }
            }
        }

        /**
         * Starts from the HTTP status message and replaces it with the error field of a
         * WsErrorBody parsed from the error body, when one parses. Malformed JSON keeps the status
         * message, and so does a missing body, for which Gson returns null.
         */
        fun getWsErrorMessage(response: Response<*>): String {
            var errorMsg = response.message()
            try {
                val gson = Gson()
                // errorBody().string() reads and consumes the body stream, so the body cannot be
                // read a second time for the same response.
                val wsErrorBody = gson.fromJson(response.errorBody()?.string(), WsErrorBody::class.java)
                if (wsErrorBody != null) {
                    errorMsg = wsErrorBody.error
                }
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
            }
            return errorMsg
        }

        /**
         * True when the active network reports connected or connecting, so a link still being set
         * up already counts as online; no active network gives false.
         */
        fun isOnline(context: Context): Boolean {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connectivityManager.activeNetworkInfo
            return networkInfo != null && networkInfo.isConnectedOrConnecting
        }

        /**
         * Divides the millisecond difference down to whole minutes, truncating, e.g. start 1000
         * and end 150000 give 149 seconds and so 2. A non-positive value for either time returns
         * 0.
         */
        fun calculateTimePeriodInMinutes(startTime: Long, endTime: Long): Int {
            return if (startTime > 0 && endTime > 0)
                (((endTime - startTime) / 1000) / 60).toInt()
            else
                0
        }

        /**
         * True only when isStreamingPlaying holds and the pop-up control manager's periodExpired
         * is false.
         */
        fun isStreamingPlayingWithoutPeriodExpired(): Boolean {
            return if (isStreamingPlaying())
                // The !! operators rely on isStreamingPlaying having confirmed that the manager
                // and its spheraPopUpControlManager are non-null.
                if (!SpheraApplication.musicPlayerNotificationManager!!.spheraPopUpControlManager!!.periodExpired)
                    true
                else
                    false
            else
                false
        }

        /**
         * Requires all four: a player manager exists, it has left its initial stage, playPause is
         * set and it has a pop-up control manager.
         */
        fun isStreamingPlaying(): Boolean {
            return if (SpheraApplication.musicPlayerNotificationManager != null &&
                !SpheraApplication.musicPlayerNotificationManager!!.initialStage &&
                SpheraApplication.musicPlayerNotificationManager!!.playPause &&
                SpheraApplication.musicPlayerNotificationManager!!.spheraPopUpControlManager != null
            )
                true
            else
                false
        }

        /**
         * Weaker than isStreamingPlaying: a player that exists and has left its initial stage
         * counts, even when paused.
         */
        fun isStreamingStarted(): Boolean {
            return if (SpheraApplication.musicPlayerNotificationManager != null &&
                !SpheraApplication.musicPlayerNotificationManager!!.initialStage
            )
                true
            else
                false
        }

        /**
         * Logged in means the stored LoginWrapper exists and has a non-empty username.
         */
        fun isUserLogged(): Boolean {
            val prefLoginWrapper = SharedPrefsUtility.prefLoginWrapper
            return if (prefLoginWrapper != null &&
                prefLoginWrapper.username != null &&
                prefLoginWrapper.username?.isNotEmpty()!!
            )
                true
            else
                false
        }

        /**
         * Steps run in this order: the player manager is cleared, the loading overlay shown,
         * logout logged, the stored login replaced, then MenuActivity restarted on the login item
         * with the task cleared.
         */
        fun doLogoutLogic(menuActivity: MenuActivity) {
            // Reset static value
            SpheraApplication.musicPlayerNotificationManager = null

            setLoadingViewVisibility(menuActivity, true)
            SpheraAnalyticsEvent.logEventLogout()
            // A LoginWrapper with an empty username replaces the stored one rather than removing
            // it, and isUserLogged reads that as logged out.
            SharedPrefsUtility.prefLoginWrapper = LoginWrapper("", "", false, null, null)
            goToMenuActivity(menuActivity, MainConstants.ID_LOGIN)
        }

        /**
         * Returns true only if a pending podcast with a non-empty url was found and playback was
         * started. It replaces any existing player manager.
         */
        fun doIfStartPodcastAudioPending(menuActivity: MenuActivity): Boolean {
            var started = false
            // A pending episode with an empty url_podcast is left in place and nothing starts.
            if (SpheraApplication.podcastEpisodePending != null
                && SpheraApplication.podcastEpisodePending!!.url_podcast.isNotEmpty()
            ) {
                val podcastEpisode =
                    SpheraApplication.podcastEpisodePending!!.clone() as PodcastEpisode
                // Reset the static object after having read it
                SpheraApplication.podcastEpisodePending = null
                // Overwrites the shared manager; the new one gets the podcast url and episode,
                // with null in the last, thematic radio, slot.
                SpheraApplication.musicPlayerNotificationManager = MusicPlayerNotificationManager(
                    null,
                    podcastEpisode.url_podcast,
                    menuActivity,
                    menuActivity,
                    false,
                    podcastEpisode, null
                )
                // Play automatically
                SpheraApplication.musicPlayerNotificationManager!!.doOnPlayPauseClick()
                started = true
            }
            return started
        }

        /**
         * Thematic radio counterpart of doIfStartPodcastAudioPending: returns true only when a
         * pending item with a non-empty theme_url was consumed, the shared player manager replaced
         * with one for that item and playback started. The pending field is cleared once read, so
         * a second call returns false.
         */
        fun doIfStartThematicRadioPending(menuActivity: MenuActivity): Boolean {
            var started = false
            if (SpheraApplication.thematicRadioPending != null
                && SpheraApplication.thematicRadioPending!!.theme_url.isNotEmpty()
            ) {
                val thematicRadioItem =
                    SpheraApplication.thematicRadioPending!!.clone() as ThematicRadioItem
                // Reset the static object after having read it
                SpheraApplication.thematicRadioPending = null
                // Same constructor order as the podcast path, but with null in the episode slot
                // and the thematic item last.
                SpheraApplication.musicPlayerNotificationManager = MusicPlayerNotificationManager(
                    null,
                    thematicRadioItem.theme_url,
                    menuActivity,
                    menuActivity,
                    false, null, thematicRadioItem
                )
                // Play automatically
                SpheraApplication.musicPlayerNotificationManager!!.doOnPlayPauseClick()
                started = true
            }
            return started
        }

        /**
         * Parses "yyyy-MM-dd HH:mm:ss" text; null or unparseable input returns an empty string.
         */
        fun getFormattedDate(dateTime: String?, context: Context): String {
            if (dateTime == null) {
                return ""
            }
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val resultDate: Date
            try {
                resultDate = sdf.parse(dateTime)

                // Day and month names come from string resources, not from the Calendar locale, so
                // the output language follows the app's resources.
                val c = Calendar.getInstance(Locale.ITALY)
                c.time = resultDate
                val dayName: String = getDayName(c.get(Calendar.DAY_OF_WEEK), context)
                val monthName: String = getMonthName(c.get(Calendar.MONTH), context)
                // Hour and minute are zero-padded to two digits while the day of month is not,
                // e.g. the 5th at 9:05 gives "5" for the day and "09:05" for the time.
                val hour =
                    if (c.get(Calendar.HOUR_OF_DAY) < 10) "0" + c.get(Calendar.HOUR_OF_DAY) else c.get(
                        Calendar.HOUR_OF_DAY
                    )
                val minute =
                    if (c.get(Calendar.MINUTE) < 10) "0" + c.get(Calendar.MINUTE) else c.get(Calendar.MINUTE)
                // ven 15 ago 2014, 09:30
                return dayName + " " + c.get(Calendar.DAY_OF_MONTH) + " " + monthName + " " + c.get(
                    Calendar.YEAR
                ) + ", " + hour + ":" + minute
            } catch (e: Exception) {
                e.printStackTrace()
                return ""
            }

        }

        /**
         * Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, which the branches map to
         * abbreviated day names.
         */
        private fun getDayName(day: Int, context: Context): String {
            var dayString = 0
            when (day) {
                1 -> dayString = R.string.domenica_abbr
                2 -> dayString = R.string.lunedi_abbr
                3 -> dayString = R.string.martedi_abbr
                4 -> dayString = R.string.mercoledi_abbr
                5 -> dayString = R.string.giovedi_abbr
                6 -> dayString = R.string.venerdi_abbr
                7 -> dayString = R.string.sabato_abbr
            }
            return context.getString(dayString)
        }

        /**
         * Calendar.MONTH is zero-based, so 0 maps to the January abbreviation and 11 to December.
         */
        private fun getMonthName(month: Int, context: Context): String {
            var monthString = 0
            when (month) {
                0 -> monthString = R.string.gennaio_abbr
                1 -> monthString = R.string.febbraio_abbr
                2 -> monthString = R.string.marzo_abbr
                3 -> monthString = R.string.aprile_abbr
                4 -> monthString = R.string.maggio_abbr
                5 -> monthString = R.string.giugno_abbr
                6 -> monthString = R.string.luglio_abbr
                7 -> monthString = R.string.agosto_abbr
                8 -> monthString = R.string.settembre_abbr
                9 -> monthString = R.string.ottobre_abbr
                10 -> monthString = R.string.novembre_abbr
                11 -> monthString = R.string.dicembre_abbr
            }
            return context.getString(monthString)
        }

        /**
         * Offers three buttons: camera and gallery each create a new PermissionManager around
         * permissionCallbackInterface and request their own permission, and the third opens a
         * second dialog before spheraDeletePhotoUserManager is called.
         */
        fun showImageProfileDialog(
            activity: MenuActivity,
            permissionCallbackInterface: PermissionCallbackInterface,
            spheraDeletePhotoUserManager: SpheraDeletePhotoUserManager
        ) {
            DialogUtility.showAlertDialogThreeActions(
                activity,
                activity.getString(R.string.alert_profile_img_title),
                activity.getString(R.string.alert_profile_img_message),
                activity.getString(R.string.alert_profile_img_btn_camera),
                DialogInterface.OnClickListener { _, _ ->
                    val permissionManager = PermissionManager(permissionCallbackInterface)
                    // REQUEST_CODE_PERMISSION_CAMERA lets the callback tell this request apart
                    // from the gallery one.
                    permissionManager.askForPermission(Manifest.permission.CAMERA, MainConstants.REQUEST_CODE_PERMISSION_CAMERA, activity)
                },
                activity.getString(R.string.alert_profile_img_btn_gallery),
                DialogInterface.OnClickListener { _, _ ->
                    val permissionManager = PermissionManager(permissionCallbackInterface)
                    // Gallery access is tied to READ_EXTERNAL_STORAGE with its own request code.
                    permissionManager.askForPermission(Manifest.permission.READ_EXTERNAL_STORAGE, MainConstants.REQUEST_CODE_PERMISSION_IMAGE_STORAGE, activity)
                },
                activity.getString(R.string.alert_profile_img_btn_elimina),
                DialogInterface.OnClickListener { _, _ ->
                    // Ask for confirmation before deleting the profile photo
                    DialogUtility.showAlertDialogCloseOrDoSomething(
                        activity,
                        activity.getString(R.string.alert_delete_profile_photo_title),
                        activity.getString(R.string.alert_delete_profile_photo_message),
                        activity.getString(R.string.alert_delete_profile_photo_negative),
                        activity.getString(R.string.alert_delete_profile_photo_positive),
                        DialogInterface.OnClickListener { dialog, _ ->
                            dialog?.cancel()
                            // The loading overlay is shown before the delete call starts; this
                            // method does not hide it again.
                            setLoadingViewVisibility(activity, true)
                            spheraDeletePhotoUserManager.callDeletePhotoUser()
                        }
                    )
                }
            )
        }

        /**
         * Sizes the view to a square a quarter of the screen width, e.g. a 1080 px screen gives
         * 270 px, then loads the profile photo into it.
         */
        fun showImageProfile(context: Context, imageView: ImageView, profileImgUrl: String) {
            //Get exact widthScreen dynamically
            val screenWidth = SpheraApplication.widthScreen
            val imageSize = screenWidth * 25 / 100

            imageView.layoutParams.width = imageSize
            imageView.layoutParams.height = imageSize
            CentralizedMethods.setUserProfileImageWithGlide(context, profileImgUrl, imageView)
        }

        fun setRadioLogo(context: Context, imageViewLogoSplash: ImageView, width: Int) {
            // The logo URL is DOMAIN, then IMG_URL_MIDDLE_PART, then the stored url_logo path.
            val imgUrl =
                RetrofitManager.DOMAIN + MainConstants.IMG_URL_MIDDLE_PART + SpheraApplication.infoRadioWrapper.url_logo
            // resourceId 0 forces the URL branch of the width-aware loader.
            setImageWithGlideNoCrop(
                context,
                0,
                imgUrl,
                imageViewLogoSplash,
                0,
                width
            )
        }

        // Pick gallery image
        fun dispatchPickGalleryImageIntent(callerActivity: Activity, requestCodeTakeGalleryImg: Int) {
            val intent = Intent()
            intent.type = "image/*"
            intent.action = Intent.ACTION_GET_CONTENT
            intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true)
            // The chooser lists every matching app; the result returns to callerActivity's
            // onActivityResult with requestCodeTakeGalleryImg.
            callerActivity.startActivityForResult(Intent.createChooser(intent, callerActivity.getString(R.string.seleziona_img_profilo)), requestCodeTakeGalleryImg)
        }

        // Take photo with user camera app
        fun dispatchTakePhotoIntent(callerActivity: Activity, requestCodeTakePhoto: Int): File? {
            // Returns the file the camera app is told to write into, so the caller can read it
            // when the result arrives; null means the file could not be created and no camera was
            // launched.
            val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            var imageFile: File? = null

            try {
                imageFile = createImageFile(callerActivity)
            } catch (ex: IOException) {
                ex.printStackTrace()
            }

            if (imageFile != null) {
                // The camera app writes through a content URI from FileProvider; the authority
                // string must match a provider declared in the manifest, or getUriForFile throws.
                takePictureIntent.putExtra(
                    MediaStore.EXTRA_OUTPUT,
                    FileProvider.getUriForFile(
                        callerActivity,
                        "net.fluidstream.radiocompanyeasy.provider",
                        imageFile
                    )
                )
                callerActivity.startActivityForResult(takePictureIntent, requestCodeTakePhoto)
            }
            return imageFile
        }

        /**
         * The name is "IMG_" plus a timestamp to the second with no extension, so two calls within
         * the same second return the same file. The directory is the app's external Pictures
         * folder, created when missing.
         */
        @Throws(IOException::class)
        private fun createImageFile(context: Context): File {
            // Create an image file name
            val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
            val imageFileName = "IMG_$timeStamp"
            val storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            if (!storageDir.exists()) {
                storageDir.mkdirs()
            }
            return File(storageDir, imageFileName)
        }

        /**
         * Strips markup and returns plain text; API 24 and later use FROM_HTML_MODE_LEGACY, older
         * versions the single-argument call.
         */
        @Suppress("DEPRECATION")
        fun fromHtml(html: String): String {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString()
            } else {
                Html.fromHtml(html).toString()
            }
        }

        /**
         * Returns the 32-character lowercase hex of the MD5 digest of the string's UTF-8 bytes, or
         * "" if MD5 is unavailable.
         */
        fun encryptStringInMD5(input: String): String {
            try {
                val md = MessageDigest.getInstance("MD5")
                md.update(input.toByteArray())
                val byteData = md.digest()

                val sb = StringBuilder()
                for (b in byteData) {
                    // Masking with 0xff turns a signed byte such as -1 into 255; a single-digit
                    // result like "a" for 10 gets a leading zero, giving "0a".
                    val hex = Integer.toHexString(0xff and b.toInt())
                    if (hex.length == 1) sb.append('0')
                    sb.append(hex)
                }

                return sb.toString()
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            }

            return ""
        }

        /**
         * Picks the small status drawable on API 21 and later and the launcher icon before that.
         */
        fun getNotificationIcon(): Int {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                R.drawable.ic_stat_onesignal_default
            else
                R.mipmap.ic_launcher
        }

        /**
         * Checks the email pair; on failure reports INTERNAL_APP_ERROR with the incorrect email
         * message to the registration callback if given, else to the edit callback, and with both
         * null just returns false. No callback is called on success.
         */
        fun checkEmail(
            menuActivity: MenuActivity,
            email: String,
            emailRepeat: String,
            registrationCallbackInterface: RegistrationCallbackInterface?,
            editUserCallbackInterface: EditUserInfoCallbackInterface?
        ): Boolean {
            // Check email validation
            val isEmailValid = CentralizedMethods.isRegistrationEmailValid(
                email,
                emailRepeat
            )
            if (!isEmailValid) {
                // registration error with status INTERNAL_APP_ERROR
                val responseCode = MainConstants.Companion.ResponseCode.INTERNAL_APP_ERROR.id
                val responseMessage =
                    menuActivity.getString(R.string.toast_error_registration_incorrect_email)
                if (registrationCallbackInterface != null) {
                    registrationCallbackInterface.onRegistrationError(
                        responseCode,
                        responseMessage
                    )
                } else if (editUserCallbackInterface != null) {
                    editUserCallbackInterface.onEditUserInfoError(
                        responseCode,
                        responseMessage
                    )
                }
                return false
            } else {
                return true
            }
        }

        /**
         * Same pattern as checkEmail, applied to the password pair with its own error message.
         */
        fun checkPassword(
            menuActivity: MenuActivity,
            password: String,
            passwordRepeat: String,
            registrationCallbackInterface: RegistrationCallbackInterface?,
            editUserCallbackInterface: EditUserInfoCallbackInterface?
        ): Boolean {
            // Check password validation
            val isPasswordValid = CentralizedMethods.isRegistrationPasswordValid(
                password,
                passwordRepeat
            )
            if (!isPasswordValid) {
                // registration error with status INTERNAL_APP_ERROR
                val responseCode = MainConstants.Companion.ResponseCode.INTERNAL_APP_ERROR.id
                val responseMessage =
                    menuActivity.getString(R.string.toast_error_registration_incorrect_password)
                if (registrationCallbackInterface != null) {
                    registrationCallbackInterface.onRegistrationError(
                        responseCode,
                        responseMessage
                    )
                } else if (editUserCallbackInterface != null) {
                    editUserCallbackInterface.onEditUserInfoError(
                        responseCode,
                        responseMessage
                    )
                }
                return false
            } else {
                return true
            }
        }

        /**
         * Same pattern for the single cap field, which isCapValid accepts only at exactly five
         * characters.
         */
        fun checkCap(
            menuActivity: MenuActivity,
            cap: String,
            registrationCallbackInterface: RegistrationCallbackInterface?,
            editUserCallbackInterface: EditUserInfoCallbackInterface?
        ): Boolean {
            // Check cap validation
            val isCapValid = CentralizedMethods.isCapValid(
                cap
            )
            if (!isCapValid) {
                // registration error with status INTERNAL_APP_ERROR
                val responseCode = MainConstants.Companion.ResponseCode.INTERNAL_APP_ERROR.id
                val responseMessage =
                    menuActivity.getString(R.string.toast_error_registration_incorrect_cap)
                if (registrationCallbackInterface != null) {
                    registrationCallbackInterface.onRegistrationError(
                        responseCode,
                        responseMessage
                    )
                } else if (editUserCallbackInterface != null) {
                    editUserCallbackInterface.onEditUserInfoError(
                        responseCode,
                        responseMessage
                    )
                }
                return false
            } else {
                return true
            }
        }

        /**
         * Builds one string from four resource parts and makes the second and fourth parts links
         * that open their documents in the in-app WebViewFragment.
         */
        fun setFlaggableConditionsLogic(menuActivity: MenuActivity, textViewConditions: TextView) {
            val baseAgreeText = menuActivity.getString(R.string.dati_personali_part_1)
            val txtPrivacy = menuActivity.getString(R.string.dati_personali_part_2)
            val andText = menuActivity.getString(R.string.dati_personali_part_3)
            val txtTerms = menuActivity.getString(R.string.dati_personali_part_4)

            val spannable = SpannableString(baseAgreeText + txtPrivacy + andText + txtTerms)

            val privacyClickable = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    openUrlInApp(
                        menuActivity,
                        MainConstants.GOOGLE_DOCS_EMBEDDED_URL_PREFIX + menuActivity.getString(R.string.privacy_link)
                    )
                }

            }
            // The privacy span starts right after the first part, e.g. parts of 20 and 14
            // characters give the range 20 to 34.
            spannable.setSpan(
                privacyClickable,
                baseAgreeText.length,
                baseAgreeText.length + txtPrivacy.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            val termsClickable = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    openUrlInApp(
                        menuActivity,
                        MainConstants.GOOGLE_DOCS_EMBEDDED_URL_PREFIX + menuActivity.getString(R.string.terms_and_conditions_link)
                    )
                }
            }
            // The terms span is measured from the end, so it covers exactly the last part whatever
            // the length of the first three.
            spannable.setSpan(
                termsClickable,
                spannable.length - txtTerms.length,
                spannable.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            textViewConditions.text = spannable
            // LinkMovementMethod is what routes taps on the text to the ClickableSpan onClick
            // handlers.
            textViewConditions.movementMethod = LinkMovementMethod.getInstance()
        }

        /**
         * Weights red, green and blue by 0.299, 0.587 and 0.114; darkness of 0.5 or more counts as
         * dark, e.g. pure red gives 1 - 0.299 = 0.701.
         */
        private fun isColorDark(color: Int): Boolean {
            val darkness =
                1 - (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255
            return darkness >= 0.5
        }

        /**
         * Returns white for use over a dark appPrimaryColor and black otherwise, e.g. a white
         * primary has darkness 0 and gets black.
         */
        fun getDynamicColor(context: Context): Int {
            if (isColorDark(SpheraApplication.appPrimaryColor)) {
                return ContextCompat.getColor(context, R.color.white)
            } else {
                return ContextCompat.getColor(context, R.color.black)
            }
        }

    }
}

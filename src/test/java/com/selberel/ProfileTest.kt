/*
 * Exercises the profile screen of a logged-in user against the test server. Before each test,
 * setUp creates an activated account with a fresh address, logs it in, posts listening minutes and
 * logs in again, so the saved login is made after the minutes exist. Tests open the profile from
 * the menu header. They cover editing and saving the account, uploading a gallery or camera photo
 * and deleting it, a failed upload, deleting the account, and logging out. Results are checked
 * both on screen and by reading the user back from the server's API with the saved token.
 */
package com.selberel

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.selberel.application.SpheraApplication
import com.selberel.constants.MainConstants
import com.selberel.ui.activity.MenuActivity
import com.selberel.ui.activity.SplashActivity
import com.selberel.ui.fragment.InfoUtenteFragment
import com.selberel.ui.fragment.LoginFragment
import com.selberel.ui.fragment.RegistrationFragment
import com.selberel.utility.CentralizedMethods
import com.selberel.utility.SharedPrefsUtility
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    /**
     * A getter, so each use reads AppTestSupport.server again.
     */
    private val server get() = AppTestSupport.server
    private lateinit var email: String
    /**
     * Colour filled into every test picture, so the shown photo can be recognised by its centre
     * pixel.
     */
    private val photoColor = Color.rgb(200, 60, 40)

    @Before
    fun setUp() {
        // Read for its side effect only, before the login helper posts to the server.
        AppTestSupport.server
        SpheraApplication.musicPlayerNotificationManager = null
        // nanoTime keeps each test's address distinct, so account creation does not clash with an
        // earlier test's user.
        email = "profilo.${System.nanoTime()}@example.com"
        // Posts 42 minutes of listening, which the first test reads back on the profile.
        logIn(email, "segreta1", listenedMinutes = 42)
    }

    @Test
    fun theProfileShowsTheUserAndListeningTimeAndEditSavesThroughTheServer() {
        val activity = AppTestSupport.launchApp()
        val profile = openProfile(activity)
        assertEquals("Elena Conti", profile.binding.tvNameValue.text.toString())
        assertEquals("42", profile.binding.tvMinAscoltoValue.text.toString())

        profile.binding.btnEditAccount.performClick()
        AppTestSupport.waitFor("edit form") { AppTestSupport.currentFragment(activity) is RegistrationFragment }
        val form = AppTestSupport.currentFragment(activity) as RegistrationFragment
        // The form is prefilled from the saved user, with the birthday shown as day/month/year.
        assertEquals(listOf("Elena", "Conti", email, "20100", "15/5/1990"), listOf(form.binding.etName, form.binding.etSurname,
            form.binding.etEmail, form.binding.etCap, form.binding.tvDataNascita).map { it.text.toString() })
        // In edit mode the email can't be changed and the register button is hidden.
        assertFalse(form.binding.etEmail.isEnabled)
        assertEquals(View.GONE, form.binding.btnRegisterNow.visibility)

        form.binding.etName.setText("Elena Maria")
        form.binding.etCap.setText("00184")
        form.binding.btnSaveChanges.performClick()
        AppTestSupport.waitFor("back on the profile") { AppTestSupport.currentFragment(activity) is InfoUtenteFragment }
        val updated = AppTestSupport.currentFragment(activity) as InfoUtenteFragment
        AppTestSupport.waitFor("profile view") { updated.view != null }
        // The profile shows name and surname joined by a space.
        assertEquals("Elena Maria Conti", updated.binding.tvNameValue.text.toString())
        val user = serverUser()
        // The server keeps the birthday as a number yyyymmdd, so 15/5/1990 is 19900515, unchanged
        // by the edit.
        assertEquals(listOf("Elena Maria", "00184", 19900515), listOf(user.get("name").asString, user.get("postal_code").asString, user.get("birthday").asInt))
        // The saved login is updated as well as the server copy.
        assertEquals("Elena Maria", SharedPrefsUtility.prefLoginWrapper!!.loginResponse!!.success.user.name)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aGalleryPhotoIsUploadedAndShownFromTheServerUrlThenDeleted() {
        val activity = AppTestSupport.launchApp()
        val profile = openProfile(activity)

        profile.binding.ivUserPicture.performClick()
        val choice = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(activity.getString(R.string.alert_profile_img_title), shadowOf(choice).title.toString())
        // Granted before answering the dialog, so the gallery choice can go straight to the
        // picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        // In this dialog the negative button is the gallery choice.
        choice.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        AppTestSupport.waitFor("gallery picker") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MainConstants.REQUEST_CODE_TAKE_GALLERY_IMG, picker.requestCode)
        // The picker is a chooser whose wrapped intent is ACTION_GET_CONTENT.
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)

        val uri = Uri.parse("content://com.example.gallery/images/1")
        // Serves the generated PNG when the app opens this content URI.
        shadowOf(activity.contentResolver).registerInputStream(uri, ByteArrayInputStream(png()))
        shadowOf(activity).callOnActivityResult(MainConstants.REQUEST_CODE_TAKE_GALLERY_IMG, Activity.RESULT_OK, Intent().setData(uri))

        // The upload counts as done once the saved user has a non-empty photo URL.
        AppTestSupport.waitFor("photo uploaded") { !SharedPrefsUtility.prefLoginWrapper!!.loginResponse!!.success.user.url_photo.isNullOrEmpty() }
        val url = SharedPrefsUtility.prefLoginWrapper!!.loginResponse!!.success.user.url_photo!!
        assertEquals(serverUser().get("url_photo").asString, url)
        assertEquals(View.GONE, activity.binding.loadingView!!.loadingRoot.visibility)
        // The stored URL is appended to the server base, and fetching it must return the uploaded
        // PNG.
        val served = URL(server.baseUrl() + url).openConnection() as HttpURLConnection
        assertEquals(200, served.responseCode)
        assertEquals("image/png", served.contentType)
        AppTestSupport.waitFor("the photo shown from its URL") {
            (profile.binding.ivUserPicture.drawable as? BitmapDrawable)?.bitmap?.let { it.getPixel(it.width / 2, it.height / 2) == photoColor } == true
        }

        // Deleted from the profile opened again, which shows the saved photo
        AppTestSupport.clickMenuHeader(activity)
        // A new InfoUtenteFragment must appear, not the old instance.
        AppTestSupport.waitFor("profile again") { AppTestSupport.currentFragment(activity).let { it is InfoUtenteFragment && it !== profile } }
        (AppTestSupport.currentFragment(activity) as InfoUtenteFragment).binding.ivUserPicture.performClick()
        // The photo dialog's neutral button leads to deletion, which a second dialog confirms.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick()
        AppTestSupport.waitFor("delete confirmation") {
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title == activity.getString(R.string.alert_delete_profile_photo_title)
        }
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppTestSupport.waitFor("photo deleted") { SharedPrefsUtility.prefLoginWrapper!!.loginResponse!!.success.user.url_photo.isNullOrEmpty() }
        // After deletion the server's url_photo is JSON null.
        assertTrue(serverUser().get("url_photo").isJsonNull)
        assertEquals(View.GONE, activity.binding.loadingView!!.loadingRoot.visibility)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aPickedPhotoStaysShownWhenItsUploadFails() {
        val activity = AppTestSupport.launchApp()
        val profile = openProfile(activity)
        val uri = Uri.parse("content://com.example.gallery/images/2")
        shadowOf(activity.contentResolver).registerInputStream(uri, ByteArrayInputStream(png()))
        // Stopping the server makes the upload fail. The restart in finally brings the server back
        // even when the wait fails.
        server.stop()
        try {
            shadowOf(activity).callOnActivityResult(MainConstants.REQUEST_CODE_TAKE_GALLERY_IMG, Activity.RESULT_OK, Intent().setData(uri))
            AppTestSupport.awaitAlert { shadowOf(it).title == activity.getString(R.string.alert_generic_call_failure_title) }
        } finally {
            server.restart()
        }
        // The picture shown is still the picked one, checked by its centre pixel colour.
        val shown = (profile.binding.ivUserPicture.drawable as BitmapDrawable).bitmap
        assertEquals(photoColor, shown.getPixel(shown.width / 2, shown.height / 2))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aCameraPhotoIsUploadedAfterAnInterruptedPermissionRequestAndTheActivityRecreatedMeanwhile() {
        // Runs the splash screen first; the menu intent taken from awaitStartedMenu then builds a
        // controller that can be recreated.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val controller = Robolectric.buildActivity(MenuActivity::class.java, AppTestSupport.awaitStartedMenu()).setup()
        openProfile(controller.get()).binding.ivUserPicture.performClick()
        // The positive button is the camera choice, which asks for the CAMERA permission first.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppTestSupport.waitFor("camera permission asked") { shadowOf(controller.get()).lastRequestedPermission != null }
        assertEquals(Manifest.permission.CAMERA, shadowOf(controller.get()).lastRequestedPermission.requestedPermissions[0])

        // The system's prompt is interrupted and answers with empty arrays: no camera; then the user allows it
        controller.get().onRequestPermissionsResult(MainConstants.REQUEST_CODE_PERMISSION_CAMERA, arrayOf(), IntArray(0))
        assertNull(controller.get().photoFile)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // The permission is granted in the shadow application too, so any permission check agrees
        // with the grant in this result.
        controller.get().onRequestPermissionsResult(MainConstants.REQUEST_CODE_PERMISSION_CAMERA, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_GRANTED))

        // The activity is recreated while the camera app writes the photo
        val photo = controller.get().photoFile!!
        controller.recreate()
        photo.writeBytes(png())
        // The result carries no data intent, so the photo can only come from the file.
        shadowOf(controller.get()).callOnActivityResult(MainConstants.REQUEST_CODE_TAKE_PHOTO, Activity.RESULT_OK, null)
        AppTestSupport.waitFor("photo uploaded") { !SharedPrefsUtility.prefLoginWrapper!!.loginResponse!!.success.user.url_photo.isNullOrEmpty() }
        assertEquals(serverUser().get("url_photo").asString, SharedPrefsUtility.prefLoginWrapper!!.loginResponse!!.success.user.url_photo)
    }

    @Test
    fun deleteAccountRemovesItOnTheServerAndLogsOut() {
        val activity = AppTestSupport.launchApp()
        val profile = openProfile(activity)

        profile.binding.btnDeleteAccount.performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        // Deleting the account logs out and starts the menu on the login entry.
        assertEquals(MainConstants.ID_LOGIN, AppTestSupport.awaitStartedMenu().getStringExtra(MainConstants.EXTRA_MENU_ITEM_ID_TO_GO))
        assertFalse(CentralizedMethods.isUserLogged())
        assertTrue(server.calls().contains("POST user/delete"))
        // Logging in with the old credentials now returns 401, so the account is gone on the
        // server.
        assertEquals(401, AppTestSupport.postToApi("login", "email=" + URLEncoder.encode(email, "UTF-8") + "&password=segreta1").first)
    }

    @Test
    fun logoutClearsTheSavedLoginAndOpensTheLoginScreen() {
        val activity = AppTestSupport.launchApp()
        val profile = openProfile(activity)

        profile.binding.btnLogout.performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        val intent = AppTestSupport.awaitStartedMenu()
        assertEquals(MainConstants.ID_LOGIN, intent.getStringExtra(MainConstants.EXTRA_MENU_ITEM_ID_TO_GO))
        assertFalse(CentralizedMethods.isUserLogged())
        val login = AppTestSupport.startMenu(intent)
        assertTrue(AppTestSupport.currentFragment(login) is LoginFragment)
        assertEquals(login.getString(R.string.login), AppTestSupport.headerText(login))

        // The next start no longer logs in by itself.
        val logins = server.calls().count { it == "POST login" }
        AppTestSupport.launchApp()
        assertEquals(logins, server.calls().count { it == "POST login" })
    }

    // --- helpers ---

    /** The logged menu header opens the profile. */
    private fun openProfile(activity: MenuActivity): InfoUtenteFragment {
        AppTestSupport.clickMenuHeader(activity)
        AppTestSupport.waitFor("profile") { AppTestSupport.currentFragment(activity) is InfoUtenteFragment }
        AppTestSupport.drainStartedActivities()
        return AppTestSupport.currentFragment(activity) as InfoUtenteFragment
    }

    private fun png(): ByteArray {
        // A 32x32 bitmap filled with photoColor, compressed to lossless PNG so the colour survives
        // decoding.
        val bitmap = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(photoColor)
        return ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
    }

    /** A registered, activated user with some listening time, logged in and saved as the app saves it. */
    private fun logIn(email: String, password: String, listenedMinutes: Int) {
        AppTestSupport.createActiveAccount(email, password, "Elena", "Conti")
        val response = AppTestSupport.logInAndSaveAsTheAppDoes(email, password)
        // Posts the minutes with the token from the first login.
        AppTestSupport.postToApi("user/radio/timing", "user_id=${response.success.user.id}&timing=$listenedMinutes", response.success.token)
        // Logs in again after posting, so the saved login is made after the timing exists.
        AppTestSupport.logInAndSaveAsTheAppDoes(email, password)
    }

    private fun serverUser(): JsonObject {
        // Uses the token from the app's saved login, so it reads the user the app is logged in as.
        val token = SharedPrefsUtility.prefLoginWrapper!!.loginResponse!!.success.token
        val connection = URL(server.baseUrl() + "/api/v1/user").openConnection() as HttpURLConnection
        connection.setRequestProperty("Code", "test")
        connection.setRequestProperty("Authorization", "Bearer $token")
        // Unwraps success.user from the response, and the test fails if it is missing.
        return Gson().fromJson(connection.inputStream.use { String(it.readBytes()) }, JsonObject::class.java)
            .getAsJsonObject("success").getAsJsonObject("user").also { assertNotNull(it) }
    }

}

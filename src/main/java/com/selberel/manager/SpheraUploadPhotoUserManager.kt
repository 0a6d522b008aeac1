/*
 * Converts a bitmap to a PNG Base64 string and uploads it as the logged-in user's photo, reporting
 * the outcome through the callback interface given to the constructor. The public method checks
 * the stored login, encodes the image, builds the request and shows the loading view. The private
 * overload reads the token, enqueues the call and routes the result to exactly one of the three
 * callback methods. This class never hides the loading view again.
 */
package com.selberel.manager

import android.graphics.Bitmap

import com.selberel.model.UploadPhotoUserRequest
import com.selberel.retrofit.RetrofitManager
import com.selberel.retrofit.api.SpheraAPI
import com.selberel.retrofit.model.UploadPhotoUserResponse
import com.selberel.ui.activity.MenuActivity
import com.selberel.utility.CentralizedMethods
import com.selberel.utility.SharedPrefsUtility

import java.io.ByteArrayOutputStream

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SpheraUploadPhotoUserManager(private val uploadPhotoUserCallbackInterface: UploadPhotoUserCallbackInterface) {


    /**
     * Does nothing unless a logged-in user with a positive id and a token is stored; the loading
     * view is shown only when a request is actually sent.
     */
    fun callUploadPhotoUser(bitmap: Bitmap, menuActivity: MenuActivity) {
        SharedPrefsUtility.prefLoginWrapper?.let { prefLoginWrapper ->
            prefLoginWrapper.loginResponse?.let { loginResponse ->
                if (loginResponse.success.user.id > 0 && loginResponse.success.token.isNotEmpty()) {
                    val userId: Long = loginResponse.success.user.id
                    val photoBase64 = convertBitmapToBase64(bitmap)
                    // If the encoding is null or empty, nothing is sent and the loading view stays
                    // hidden.
                    photoBase64?.let { photoBase64 ->
                        if (photoBase64.isNotEmpty()){
                            // The user id is sent as a string, and the extension is fixed to .png
                            // to match the PNG compression in convertBitmapToBase64.
                            val uploadPhotoUserRequest = UploadPhotoUserRequest(userId.toString(), ".png", photoBase64)
                            CentralizedMethods.setLoadingViewVisibility(menuActivity, true)
                            callUploadPhotoUser(uploadPhotoUserRequest)
                        }
                    }
                }
            }
        }
    }


    private fun convertBitmapToBase64(bitmap: Bitmap): String? {
        val byteArrayOutputStream = ByteArrayOutputStream()
        // PNG is lossless, so the quality value 100 has no effect; the whole compressed image is
        // held in memory before encoding.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
        val byteArray = byteArrayOutputStream.toByteArray()
        // Base64.DEFAULT inserts line breaks into long output, so the uploaded string contains
        // newlines.
        return android.util.Base64.encodeToString(byteArray, android.util.Base64.DEFAULT)
    }


    /**
     * Chiamata API
     * @param uploadPhotoUserRequest
     */
    private fun callUploadPhotoUser(uploadPhotoUserRequest: UploadPhotoUserRequest) {
        // The token is read again at send time. If it is missing or empty, the request is dropped
        // and no callback fires, while the loading view shown earlier stays visible.
        SharedPrefsUtility.prefLoginWrapper?.let { prefLoginWrapper ->
            prefLoginWrapper.loginResponse?.let { loginResponse ->
                if (loginResponse.success.token.isNotEmpty()) {
                    val apiService: SpheraAPI = RetrofitManager.getRetrofitInstance(SpheraAPI::class.java) as SpheraAPI
                    // The Authorization value is the prefix constant with the token appended
                    // directly.
                    val call = apiService.uploadPhotoUser(RetrofitManager.HEADER_AUTHORIZATION_PREFIX + loginResponse.success.token,
                        uploadPhotoUserRequest)
                    call.enqueue(object : Callback<UploadPhotoUserResponse> {
                        override fun onFailure(call: Call<UploadPhotoUserResponse>?, t: Throwable?) {
                            uploadPhotoUserCallbackInterface.onUploadPhotoUserFailure(t!!)
                        }

                        override fun onResponse(call: Call<UploadPhotoUserResponse>?, response: Response<UploadPhotoUserResponse>?) {
                            // Only a 2xx status counts as success. Any other status, such as 404,
                            // goes to onUploadPhotoUserError with the HTTP code and reason phrase.
                            if (response?.isSuccessful!!) {
                                uploadPhotoUserCallbackInterface.onUploadPhotoUserSuccess(response.body()!!)
                            } else {
                                uploadPhotoUserCallbackInterface.onUploadPhotoUserError(response.code(), response.message())
                            }
                        }
                    })
                }
            }
        }
    }


}

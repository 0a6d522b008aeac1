/*
 * Declares the radio's REST endpoints as a Retrofit interface. Paths are relative and resolve
 * against the base URL of whichever builder created the proxy, so the same interface can be
 * created for v1 or v2. Every method returns a Call that sends nothing until it is executed or
 * enqueued. Form-encoded POSTs send their arguments as fields. Calls that need a signed-in user
 * take the Authorization header as a nullable String, and Retrofit leaves a null header out of the
 * request.
 */
package com.selberel.retrofit.api

import com.selberel.model.AddContestToUserResponse
import com.selberel.model.GetOnAirMetadataResponse
import com.selberel.model.GetPodcastsCategoryResponse
import com.selberel.model.GetPodcastsResponse
import com.selberel.model.InfoRadioResponse
import com.selberel.model.ResetPasswordResponse
import com.selberel.model.UploadPhotoUserRequest
import com.selberel.retrofit.model.DeleteAccountResponse
import com.selberel.retrofit.model.DeletePhotoUserResponse
import com.selberel.retrofit.model.EditUserInfoResponse
import com.selberel.retrofit.model.GetHomeInfoResponse
import com.selberel.retrofit.model.GetInfoUserResponse
import com.selberel.retrofit.model.GetMenuRadioResponse
import com.selberel.retrofit.model.GetNewsResponse
import com.selberel.retrofit.model.GetThematicsRadioResponse
import com.selberel.retrofit.model.ListeningTimeResponse
import com.selberel.retrofit.model.LoginResponse
import com.selberel.retrofit.model.NewCodeResponse
import com.selberel.retrofit.model.RegistrationResponse
import com.selberel.retrofit.model.UploadPhotoUserResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Url

interface SpheraAPI {

    @POST("login")
    @FormUrlEncoded
    fun login(@Field("email") email: String, @Field("password") password: String): Call<LoginResponse>

    @POST("user/newcode")
    @FormUrlEncoded
    fun newCode(@Field("email") email: String, @Field("password") password: String): Call<NewCodeResponse>

    /**
     * The whole registration payload travels as one form field named data, already encoded by the
     * caller.
     */
    @POST("register")
    @FormUrlEncoded
    fun register(@Field("data") registrationRequestBase64: String): Call<RegistrationResponse>

    @POST("password/email")
    @FormUrlEncoded
    fun resetPassword(@Field("email") email: String): Call<ResetPasswordResponse>

    @GET("user")
    fun getInfoUser(@Header("Authorization") headerAuthorization: String?): Call<GetInfoUserResponse>

    /**
     * This POST has no body and no form encoding; the user is identified only by the Authorization
     * header.
     */
    @POST("user/delete")
    fun deleteAccount(@Header("Authorization") headerAuthorization: String?): Call<DeleteAccountResponse>

    @POST("user/modify")
    @FormUrlEncoded
    fun editUserInfo(@Header("Authorization") headerAuthorization: String?, @Field("data") editUserInfoRequestBase64: String): Call<EditUserInfoResponse>

    /**
     * The Facebook login sends the email, the Facebook id and the encoded registration data
     * together, so the server can sign in an existing user or create a new one.
     */
    @POST("login/fb")
    @FormUrlEncoded
    fun loginWithFb(@Field("email") email: String, @Field("id") userFbId: String, @Field("data") registrationRequestBase64: String): Call<LoginResponse>

    @POST("user/deleteimg")
    fun deletePhotoUser(@Header("Authorization") headerAuthorization: String?): Call<DeletePhotoUserResponse>

    /**
     * The request object goes through the Gson converter as a JSON body, unlike the form-encoded
     * calls.
     */
    @PUT("user/loadphoto")
    fun uploadPhotoUser(@Header("Authorization") headerAuthorization: String?, @Body uploadPhotoUserRequest: UploadPhotoUserRequest): Call<UploadPhotoUserResponse>

    @FormUrlEncoded
    @POST("user/contests")
    fun addContestToUser(@Header("Authorization") headerAuthorization: String?, @Field("id_contest") contestId: Int, @Field("id_session") sessionId: Int): Call<AddContestToUserResponse>

    /**
     * Numeric fields are written as their decimal text in the form body; for example, userId 42
     * and timing 300 give user_id=42&timing=300.
     */
    @FormUrlEncoded
    @POST("user/radio/timing")
    fun listeningTime(@Header("Authorization") headerAuthorization: String?, @Field("user_id") userId: Long, @Field("timing") timing: Int): Call<ListeningTimeResponse>

    @GET("homeinfo")
    fun getHomeInfo(): Call<GetHomeInfoResponse>

    @GET("radio/info")
    fun getInfoRadio(): Call<InfoRadioResponse>

    @GET("thematics")
    fun getThematicsRadio(): Call<GetThematicsRadioResponse>

    @GET("menu")
    fun getMenuRadio(): Call<GetMenuRadioResponse>

    @GET
    fun getOnAirMetadata(@Url url: String?): Call<GetOnAirMetadataResponse>

    @GET("news")
    fun getNews(): Call<GetNewsResponse>

    @GET("categories")
    fun getPodcastsCategory(): Call<GetPodcastsCategoryResponse>

    /**
     * The category id is substituted into the path, so 7 requests podcasts/7 under the base URL.
     */
    @GET("podcasts/{category_id}")
    fun getPodcasts(@Path("category_id") categoryId: Int): Call<GetPodcastsResponse>

}

/*
 * Retrofit service for the signed-in user's own account, covering options, the hiring option,
 * password, country, photo, login address, login registration, resignation, events and the
 * advertising id. Each method only describes a request, and Retrofit builds and sends it when the
 * returned RxJava type is subscribed. Completable methods report success or failure and drop the
 * response body. Single and Observable methods emit the body as a JsonNode. Several methods PUT to
 * options.json, and each sends only its own single field.
 */
package api.client

import com.fasterxml.jackson.databind.JsonNode
import okhttp3.MultipartBody
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

interface AccountApi {
  /**
   * Get user options.
   */
  @retrofit2.http.GET("/eight_users/me/options.json")
  fun getOptions(): Single<JsonNode>

  /**
   * Update post publicity.
   */
  @retrofit2.http.FormUrlEncoded
  @retrofit2.http.PUT("/eight_users/me/options.json")
  fun updatePostPublicity(@retrofit2.http.Field("eight_user_option[post_publicity]") postPublicity: Int): Completable

  /**
   * Update application id.
   */
  @retrofit2.http.FormUrlEncoded
  @retrofit2.http.PUT("/eight_users/me/application_id.json")
  fun updateApplicationId(@retrofit2.http.Field("X-EIGHT-APPID") applicationId: String): Completable

  /**
   * Update skill tag publicity.
   */
  @retrofit2.http.FormUrlEncoded
  @retrofit2.http.PUT("/eight_users/me/options.json")
  fun updateSkillTagPublicity(@retrofit2.http.Field("eight_user_option[skill_tag_publicity]") publicity: Int): Completable

  /**
   * Update request_accept_type.
   */
  @retrofit2.http.FormUrlEncoded
  @retrofit2.http.PUT("/eight_users/me/options.json")
  fun updateRequestAcceptType(@retrofit2.http.Field("eight_user_option[request_accept_type]") requestAcceptType: Int
  ): Completable

  /**
   * Update receive_scout_message.
   */
  @retrofit2.http.FormUrlEncoded
  @retrofit2.http.PUT("/eight_users/me/hiring_option.json")
  fun updateReceiveScoutMessage(@retrofit2.http.Field("receive_scout_message") receiveScoutMessage: Int
  ): Observable<JsonNode>

  /**
   * Get hiring option.
   */
  @retrofit2.http.GET("/eight_users/me/hiring_option.json")
  fun getHiringOption(): Observable<JsonNode>

  /**
   * Update user password.
   */
  @retrofit2.http.FormUrlEncoded
  @retrofit2.http.PUT("/eight_users/me/properties/password.json")
  fun updatePassword(
      @retrofit2.http.Field("current_authenticator[password]") currentPassword: String,
      @retrofit2.http.Field("authenticator[password]") password: String,
      @retrofit2.http.Field("authenticator[password_confirmation]") passwordConfirmation: String
  ): Completable

  /**
   * Update user country.
   */
  @retrofit2.http.FormUrlEncoded
  @retrofit2.http.PUT("/eight_users/me/properties/country.json")
  fun updateCountry(@retrofit2.http.Field("eight_user[country]") country: String): Completable

  /**
   * Update user photo.
   */
  @retrofit2.http.PUT("/eight_users/me/photo.json")
  fun updatePhoto(@retrofit2.http.Body body: MultipartBody): Completable

  /**
   * Delete user photo.
   */
  @retrofit2.http.DELETE("/eight_users/me/photo.json")
  fun deletePhoto(): Completable

  /**
   * Retrofit percent-encodes bracketed field names. For example, social_account[address] goes out
   * as social_account%5Baddress%5D=<value>. The address and password travel together in one PUT
   * body.
   */
  @retrofit2.http.FormUrlEncoded
  @retrofit2.http.PUT("/eight_users/me/properties/login_mail_address.json")
  fun updateLoginMailAddress(
      @retrofit2.http.Field("social_account[address]") address: String,
      @retrofit2.http.Field("authenticator[password]") password: String
  ): Completable

  /**
   * The password and its confirmation are sent exactly as given. Nothing here compares them before
   * the request.
   */
  @retrofit2.http.FormUrlEncoded
  @retrofit2.http.POST("/eight_users/me/login_account_registration.json")
  fun registerLoginAccount(
      @retrofit2.http.Field("social_account[address]") address: String,
      @retrofit2.http.Field("authenticator[password]") password: String,
      @retrofit2.http.Field("authenticator[password_confirmation]") passwordConfirmation: String
  ): Completable

  /**
   * Unlike the other account calls, this path is not under /me. The comment, address and password
   * all go in one POST body, and an empty comment is still sent as an empty field.
   */
  @retrofit2.http.FormUrlEncoded
  @retrofit2.http.POST("/eight_users/resign.json")
  fun resign(
      @retrofit2.http.Field("comment") comment: String,
      @retrofit2.http.Field("social_account[address]") address: String,
      @retrofit2.http.Field("authenticator[password]") password: String
  ): Completable

  /**
   * Sends one event_code field and discards the response.
   */
  @retrofit2.http.FormUrlEncoded
  @retrofit2.http.POST("/eight_users/me/events.json")
  fun postEvent(
      @retrofit2.http.Field("event_code") eventCode: String
  ): Completable

  /**
   * The two Int fields are written as decimal text. For example, enabled = 1 and kind = 2 give
   * advertising_id%5Benabled%5D=1 and advertising_id%5Bkind%5D=2.
   */
  @retrofit2.http.FormUrlEncoded
  @retrofit2.http.PUT("/eight_users/me/app_launch.json")
  fun updateAdvertisingId(
      @retrofit2.http.Field("advertising_id[code]") code: String,
      @retrofit2.http.Field("advertising_id[enabled]") enabled: Int,
      @retrofit2.http.Field("advertising_id[kind]") kind: Int
  ): Completable
}

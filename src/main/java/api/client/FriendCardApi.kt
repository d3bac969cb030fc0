/*
 * Creates, lists, edits and rotates friend cards. Creation takes a caller-built multipart body.
 * Invitation candidates come either unbounded or limited to a from/to range, both from the same
 * path. Updates and rotations address a card by its Long id, substituted into the path.
 */
package api.client

import com.fasterxml.jackson.databind.JsonNode
import okhttp3.MultipartBody
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

interface FriendCardApi {
  /**
   * The parts of the multipart body must be built by the caller. The created card comes back as a
   * JsonNode.
   */
  @retrofit2.http.POST("/friend_cards.json")
  fun createFriendCard(@retrofit2.http.Body body: MultipartBody): Observable<JsonNode>

  @retrofit2.http.GET("/friend_cards/invitation_candidates.json")
  fun listFriendCardInvitationCandidates(): Single<JsonNode>

  /**
   * Uses the same path as listFriendCardInvitationCandidates. Both bounds are non-null, so both
   * query parameters are always sent.
   */
  @retrofit2.http.GET("/friend_cards/invitation_candidates.json")
  fun getInvitationCandidatesInRange(
      @retrofit2.http.Query("from") from: String,
      @retrofit2.http.Query("to") to: String
  ): Single<JsonNode>

  /**
   * All 15 fields are non-null, so each update sends every front field, including unchanged ones.
   * An empty string is sent as an empty value. An id of 42 targets /friend_cards/42.json.
   */
  @retrofit2.http.FormUrlEncoded
  @retrofit2.http.PUT("/friend_cards/{id}.json")
  fun updateFriendCard(
      @retrofit2.http.Path("id") id: Long,
      @retrofit2.http.Field("friend_card[front_full_name]") fullName: String,
      @retrofit2.http.Field("friend_card[front_full_name_reading]") fullNameReading: String,
      @retrofit2.http.Field("friend_card[front_email]") email: String,
      @retrofit2.http.Field("friend_card[front_company_name]") companyName: String,
      @retrofit2.http.Field("friend_card[front_company_name_reading]") companyNameReading: String,
      @retrofit2.http.Field("friend_card[front_department]") department: String,
      @retrofit2.http.Field("friend_card[front_title]") title: String,
      @retrofit2.http.Field("friend_card[front_postal_code]") postalCode: String,
      @retrofit2.http.Field("friend_card[front_address]") address: String,
      @retrofit2.http.Field("friend_card[front_company_phone_number]") companyPhoneNumber: String,
      @retrofit2.http.Field("friend_card[front_department_number]") departmentNumber: String,
      @retrofit2.http.Field("friend_card[front_direct_line_number]") directLineNumber: String,
      @retrofit2.http.Field("friend_card[front_company_fax_number]") companyFaxNumber: String,
      @retrofit2.http.Field("friend_card[front_mobile_phone_number]") mobilePhoneNumber: String,
      @retrofit2.http.Field("friend_card[front_url1]") frontURL1: String
  ): Completable

  /**
   * The card id fills the path. The angle and side go as form fields.
   */
  @retrofit2.http.FormUrlEncoded
  @retrofit2.http.POST("/friend_cards/{cardId}/rotate.json")
  fun rotateFriendCard(
      @retrofit2.http.Path("cardId") cardId: Long,
      @retrofit2.http.Field("angle") angle: Int,
      @retrofit2.http.Field("side") side: String
  ): Completable
}

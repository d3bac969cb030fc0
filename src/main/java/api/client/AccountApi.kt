package api.client

import com.fasterxml.jackson.databind.JsonNode
import rz.v_2
import zb.b_2
import zb.m_2
import zb.s_2

/**
 * Declares the endpoints under /eight_users for the signed-in user; every path uses "me", so no
 * user id is passed.
 */
interface AccountApi {
  /**
   * Get user options.
   */
  @v00.f_2("/eight_users/me/options.json")
  fun getOptions(): s_2<JsonNode>

  /**
   * Update post publicity.
   */
  @v00.e_2
  @v00.p_2("/eight_users/me/options.json")
  fun updatePostPublicity(@v00.c_2("eight_user_option[post_publicity]") postPublicity: Int): b_2

  /**
   * Update application id.
   */
  @v00.e_2
  @v00.p_2("/eight_users/me/application_id.json")
  fun updateApplicationId(@v00.c_2("X-EIGHT-APPID") applicationId: String): b_2

  /**
   * Update skill tag publicity.
   */
  @v00.e_2
  @v00.p_2("/eight_users/me/options.json")
  fun updateSkillTagPublicity(@v00.c_2("eight_user_option[skill_tag_publicity]") publicity: Int): b_2

  /**
   * Update request_accept_type.
   */
  @v00.e_2
  @v00.p_2("/eight_users/me/options.json")
  fun updateRequestAcceptType(@v00.c_2("eight_user_option[request_accept_type]") requestAcceptType: Int
  ): b_2

  /**
   * Update receive_scout_message.
   */
  @v00.e_2
  @v00.p_2("/eight_users/me/hiring_option.json")
  fun updateReceiveScoutMessage(@v00.c_2("receive_scout_message") receiveScoutMessage: Int
  ): m_2<JsonNode>

  /**
   * Get hiring option.
   */
  @v00.f_2("/eight_users/me/hiring_option.json")
  fun getHiringOption(): m_2<JsonNode>

  /**
   * Update user password.
   */
  @v00.e_2
  @v00.p_2("/eight_users/me/properties/password.json")
  fun updatePassword(
      @v00.c_2("current_authenticator[password]") currentPassword: String,
      @v00.c_2("authenticator[password]") password: String,
      @v00.c_2("authenticator[password_confirmation]") passwordConfirmation: String
  ): b_2

  /**
   * Update user country.
   */
  @v00.e_2
  @v00.p_2("/eight_users/me/properties/country.json")
  fun updateCountry(@v00.c_2("eight_user[country]") country: String): b_2

  /**
   * Update user photo.
   */
  @v00.p_2("/eight_users/me/photo.json")
  fun updatePhoto(@v00.a_2 body: v_2): b_2

  /**
   * Delete user photo.
   */
  @v00.b_2("/eight_users/me/photo.json")
  fun deletePhoto(): b_2

  /**
   * Changes the login mail address; the current password is sent with the new address in one form
   * request.
   */
  @v00.e_2
  @v00.p_2("/eight_users/me/properties/login_mail_address.json")
  fun updateLoginMailAddress(
      @v00.c_2("social_account[address]") address: String,
      @v00.c_2("authenticator[password]") password: String
  ): b_2

  /**
   * Registers a login account with the new address, password and confirmation; the pair is sent as
   * given, with no comparison made here.
   */
  @v00.e_2
  @v00.o_2("/eight_users/me/login_account_registration.json")
  fun registerLoginAccount(
      @v00.c_2("social_account[address]") address: String,
      @v00.c_2("authenticator[password]") password: String,
      @v00.c_2("authenticator[password_confirmation]") passwordConfirmation: String
  ): b_2

  /**
   * Posts to /eight_users/resign.json without "me", so the address and password in the form
   * identify the account.
   */
  @v00.e_2
  @v00.o_2("/eight_users/resign.json")
  fun resign(
      @v00.c_2("comment") comment: String,
      @v00.c_2("social_account[address]") address: String,
      @v00.c_2("authenticator[password]") password: String
  ): b_2

  /**
   * Sends a single event code per call; the response body is discarded.
   */
  @v00.e_2
  @v00.o_2("/eight_users/me/events.json")
  fun postEvent(
      @v00.c_2("event_code") eventCode: String
  ): b_2

  /**
   * Sends advertising id fields to app_launch.json; enabled and kind are passed as integers, not
   * booleans.
   */
  @v00.e_2
  @v00.p_2("/eight_users/me/app_launch.json")
  fun updateAdvertisingId(
      @v00.c_2("advertising_id[code]") code: String,
      @v00.c_2("advertising_id[enabled]") enabled: Int,
      @v00.c_2("advertising_id[kind]") kind: Int
  ): b_2
}

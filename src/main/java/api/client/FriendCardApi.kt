package api.client

import com.fasterxml.jackson.databind.JsonNode
import rz.v_2
import zb.b_2
import zb.m_2
import zb.s_2

/**
 * Declares the friend card endpoints; ids are Long in paths and card bodies are passed as raw
 * request bodies.
 */
interface FriendCardApi {
  @v00.o_2("/friend_cards.json")
  fun createFriendCard(@v00.a_2 body: v_2): m_2<JsonNode>

  /**
   * Lists all invitation candidates; getInvitationCandidatesInRange hits the same path and adds
   * from and to query strings.
   */
  @v00.f_2("/friend_cards/invitation_candidates.json")
  fun listFriendCardInvitationCandidates(): s_2<JsonNode>

  @v00.f_2("/friend_cards/invitation_candidates.json")
  fun getInvitationCandidatesInRange(
      @v00.t_2("from") from: String,
      @v00.t_2("to") to: String
  ): s_2<JsonNode>

  /**
   * Replaces the front fields of one card in a single form request. Every field is a non-null
   * String, so each update sends all fields, and callers pass the current value for any field they
   * leave unchanged.
   */
  @v00.e_2
  @v00.p_2("/friend_cards/{id}.json")
  fun updateFriendCard(
      @v00.s_2("id") id: Long,
      @v00.c_2("friend_card[front_full_name]") fullName: String,
      @v00.c_2("friend_card[front_full_name_reading]") fullNameReading: String,
      @v00.c_2("friend_card[front_email]") email: String,
      @v00.c_2("friend_card[front_company_name]") companyName: String,
      @v00.c_2("friend_card[front_company_name_reading]") companyNameReading: String,
      @v00.c_2("friend_card[front_department]") department: String,
      @v00.c_2("friend_card[front_title]") title: String,
      @v00.c_2("friend_card[front_postal_code]") postalCode: String,
      @v00.c_2("friend_card[front_address]") address: String,
      @v00.c_2("friend_card[front_company_phone_number]") companyPhoneNumber: String,
      @v00.c_2("friend_card[front_department_number]") departmentNumber: String,
      @v00.c_2("friend_card[front_direct_line_number]") directLineNumber: String,
      @v00.c_2("friend_card[front_company_fax_number]") companyFaxNumber: String,
      @v00.c_2("friend_card[front_mobile_phone_number]") mobilePhoneNumber: String,
      @v00.c_2("friend_card[front_url1]") frontURL1: String
  ): b_2

  /**
   * Rotates one side of a card by the given angle; side is a free string and is not checked here.
   */
  @v00.e_2
  @v00.o_2("/friend_cards/{cardId}/rotate.json")
  fun rotateFriendCard(
      @v00.s_2("cardId") cardId: Long,
      @v00.c_2("angle") angle: Int,
      @v00.c_2("side") side: String
  ): b_2
}

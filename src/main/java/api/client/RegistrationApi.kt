package api.client

import com.fasterxml.jackson.databind.JsonNode
import zb.s_2

/**
 * Creates an account from the sign-up form. The first social account sits at index 0 of the nested
 * attributes array. The client id and secret travel with the form fields, and kiyaku and
 * temporary_use are sent as integers.
 */
internal interface RegistrationApi {
  @v00.e_2
  @v00.o_2("/registration.json")
  fun createRegistration(
      @v00.c_2("account_eight_user[social_accounts_attributes][0][address]") address: String,
      @v00.c_2("account_eight_user[authenticator_attributes][password]") password: String,
      @v00.c_2("account_eight_user[authenticator_attributes][password_confirmation]") passwordConfirmation: String,
      @v00.c_2("kiyaku") kiyakuVersion: Int,
      @v00.c_2("account_eight_user[temporary_use]") temporaryUse: Int,
      @v00.c_2("account_eight_user[language]") language: String,
      @v00.c_2("client_id") clientId: String,
      @v00.c_2("client_secret") clientSecret: String
  ): s_2<JsonNode>
}

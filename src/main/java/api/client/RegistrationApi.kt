/*
 * Creates a registration with a single form POST. The address is nested under index 0 of
 * social_accounts_attributes, and the password and confirmation sit under
 * authenticator_attributes. kiyaku and temporary_use are sent as Int text, and language, client_id
 * and client_secret go in the same body.
 */
package api.client

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.core.Single

internal interface RegistrationApi {
  /**
   * Every parameter is non-null, so all eight fields are always sent, with empty strings going out
   * as empty values.
   */
  @retrofit2.http.FormUrlEncoded
  @retrofit2.http.POST("/registration.json")
  fun createRegistration(
      @retrofit2.http.Field("account_eight_user[social_accounts_attributes][0][address]") address: String,
      @retrofit2.http.Field("account_eight_user[authenticator_attributes][password]") password: String,
      @retrofit2.http.Field("account_eight_user[authenticator_attributes][password_confirmation]") passwordConfirmation: String,
      @retrofit2.http.Field("kiyaku") kiyakuVersion: Int,
      @retrofit2.http.Field("account_eight_user[temporary_use]") temporaryUse: Int,
      @retrofit2.http.Field("account_eight_user[language]") language: String,
      @retrofit2.http.Field("client_id") clientId: String,
      @retrofit2.http.Field("client_secret") clientSecret: String
  ): Single<JsonNode>
}

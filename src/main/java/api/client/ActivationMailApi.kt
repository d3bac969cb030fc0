package api.client

import io.reactivex.rxjava3.core.Completable

/**
 * Asks the server to send the activation mail for the user's card to the given address; a 400
 * answers "too_often_creating" or "illegal_eight_card_registration".
 *
 * The path is a choice: the tree names no activation-mail endpoint, so it follows the neighbouring
 * AccountApi calls under /eight_users/me (see the README).
 */
interface ActivationMailApi {
  @retrofit2.http.FormUrlEncoded
  @retrofit2.http.POST("/eight_users/me/activation_mail.json")
  fun postEvent(
      @retrofit2.http.Field("mail_address") mailAddress: String
  ): Completable
}

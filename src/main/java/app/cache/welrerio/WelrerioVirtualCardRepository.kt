/*
 * Talks to the virtual card API: receive posts an exchange code and identifier, parses the reply
 * with toSuccess, stores the sender locally and folds any error into a Failed result with a
 * localized message; delete returns a card by token id.
 */
package app.cache.welrerio

import android.content.Context
import app.deeplink.JsonRequestBody
import app.person4.PersonDetailSyncer
import api.client.ApiProvider
import api.client.VirtualCardApi as MeldeTraApi
import welrerio.exchange.ExchangeResult
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import net.eightapp.R
import net.dorviria.domain.welrerioVirtualCytaTia.WelrerioTokenId
import io.reactivex.rxjava3.core.Single
import android.util.Base64
import app.model4.ShareScope
import net.dorviria.datasource.sqlite.SQLitePerson
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.welrerioVirtualCytaTia.WelrerioVirtualCard
class WelrerioVirtualCardRepository constructor(
        val apiProvider: ApiProvider<MeldeTraApi>,
        val requestFactory: PersonDetailSyncer,
        val context: Context) {

    fun receive(params: ReceiveParams): Single<ExchangeResult> {
        val api = apiProvider.get()
        val factory = JsonNodeFactory.instance
        val node = factory.objectNode()
        // The two params become the only fields of the JSON request body.
        node.set<JsonNode>("welrerio_virtual_card_exchange_code", factory.textNode(params.exchangeCode))
        node.set<JsonNode>("welrerio_virtual_card_identifier", factory.textNode(params.identifier))
        // Errors from the request, from parsing in toSuccess (a missing required field or bad
        // Base64) or from loadPerson all reach onErrorReturn, so this Single does not fail for
        // them; person_kind is read twice, as PersonKind here and as ShareScope in toSuccess.
        return api.createVirtualCards(JsonRequestBody(node))
                .flatMap { response ->
                    val success = toSuccess(response)
                    // The sender's person is loaded and saved locally before the result is emitted.
                    requestFactory.loadPerson(SQLitePerson.PersonKind.of(response.get("person_kind").asInt()), success.personId.value)
                            .map<ExchangeResult> { success }
                }
                .onErrorReturn { ExchangeResult.Failed(connectionErrorMessage()) }
    }

    /**
     * The exchanged person and the virtual card of the response. The card's text fields default
     * to an empty string; the front image is required and the profile image optional (Base64).
     */
    fun toSuccess(response: JsonNode): ExchangeResult.Success {
        // get is used for required fields, so a missing one gives null and the call on it throws;
        // path gives a missing node for optional ones, so their defaults apply.
        val card = response.get("welrerio_virtual_card")
        // A profile image that is absent, null or not a string yields null instead of being
        // decoded.
        val profileImage = card.path("profile_image").takeIf { it.isTextual }?.asText()
        return ExchangeResult.Success(
                personId = PersonId(response.get("person_id").asLong()),
                personKind = ShareScope.fromValue(response.get("person_kind").asInt()),
                tokenId = WelrerioTokenId(response.get("exchange_token_id").asLong()),
                welrerioVirtualCard = WelrerioVirtualCard(
                        fullName = card.path("full_name").asText(""),
                        companyName = card.path("company_name").asText(""),
                        department = card.path("department").asText(""),
                        title = card.path("title").asText(""),
                        frontCardImageByteArray = Base64.decode(card.get("front_card_image").asText(), Base64.DEFAULT),
                        profileImageByteArray = profileImage?.let { Base64.decode(it, Base64.DEFAULT) }
                )
        )
    }

    /**
     * Completes on the API's success and then emits Unit; the token id is sent in its string form.
     */
    fun delete(welrerioTokenId: WelrerioTokenId): Single<Unit> =
            apiProvider.get()
                    .returnVirtualCard(welrerioTokenId.toString())
                    .toSingleDefault(Unit)

    /**
     * Every failure in receive shows this one message, whatever the cause.
     */
    fun connectionErrorMessage(): String =
            context.getString(R.string.common_connection_error_message)

    data class ReceiveParams(
            val exchangeCode: String,
            val identifier: String
    )
}

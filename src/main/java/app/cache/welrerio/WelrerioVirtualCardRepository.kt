package app.cache.welrerio

import android.content.Context
import app.network.JsonRequestBody
import app.person4.PersonDetailSyncer
import api.client.ApiProvider
import api.client.VirtualCardApi as MeldeTraApi
import welrerio.exchange.ExchangeResult
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import net.eightapp.R
import net.dorviria.domain.welrerioVirtualCytaTia.WelrerioTokenId
import io.reactivex.rxjava3.core.Single
class WelrerioVirtualCardRepository constructor(
        val apiProvider: ApiProvider<MeldeTraApi>,
        val requestFactory: PersonDetailSyncer,
        val context: Context) {

    /**
     * Sends the exchange code and identifier as a JSON body and turns the response into an
     * ExchangeResult.
     */
    fun receive(params: ReceiveParams): Single<ExchangeResult> {
        val api = apiProvider.get()
        val factory = JsonNodeFactory.instance
        val node = factory.objectNode()
        node.set<JsonNode>("welrerio_virtual_card_exchange_code", factory.textNode(params.exchangeCode))
        node.set<JsonNode>("welrerio_virtual_card_identifier", factory.textNode(params.identifier))
        return api.createWelrerioVirtualCards(JsonRequestBody(node))
                .j { response ->
                    response.handle(
                            success = {
                                requestFactory.cached().blockingAwait()
                                ExchangeResult.Success
                            },
                            error = { errorCode -> ExchangeResult.Failure(errorCode) }
                    )
                }
                .r { ExchangeResult.Failure(errorMessage = connectionErrorMessage()) }
    }

    /**
     * The token id is sent as its string form; the response body is dropped in favour of Unit.
     */
    fun delete(welrerioTokenId: WelrerioTokenId): Single<Unit> =
            apiProvider.get()
                    .returnWelrerioVirtualCard(welrerioTokenId.toString())
                    .k(Unit)

    fun connectionErrorMessage(): String =
            context.getString(R.string.common_connection_error_message)

    data class ReceiveParams(
            val exchangeCode: String,
            val identifier: String
    )
}

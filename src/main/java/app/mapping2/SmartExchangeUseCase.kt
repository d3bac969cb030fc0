package app.mapping2

import api.SmartExchangeApi
import api.client.ApiProvider
import app.exchange.token.ExchangeToken
import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * The smart (near-by) exchange calls over [SmartExchangeApi]. Token bodies are read with
 * [ExchangeToken.parse]; a body it rejects fails the stream.
 */
class SmartExchangeUseCase(val apiClient: ApiProvider<SmartExchangeApi>) {

    /** Where an exchange token was published; [value] is the API's source parameter. */
    enum class Source(val value: String) {
        NEAR_BY("near_by")
    }

    /** Exchanges with the token of [code] published at [publishedAt]; emits the token's body. */
    fun exchange(code: String, publishedAt: String): Observable<JsonNode> =
        apiClient.get().exchange(code, publishedAt)

    /** Reads the token [code] with the exchange results recorded on it. */
    fun fetchQrCodeManager(code: String): Single<ExchangeToken> =
        apiClient.get().fetchToken(code).map { parseToken(it) }

    private fun parseToken(json: JsonNode): ExchangeToken =
        ExchangeToken.parse(json) ?: throw IllegalStateException("invalid exchange token")
}

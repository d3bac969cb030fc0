package nearby

import android.content.Context
import android.net.Uri
import app.client.ExchangeException
import app.client.ExchangingPerson
import app.client.ExchangingPerson.ExchangeStatus.PendingStatus
import app.client.NearbyClient
import app.client.NearbyMessageEvent
import app.exchange.token.ExchangeToken
import app.exchange.token.SmartExchangeToken
import app.mapping2.SmartExchangeUseCase
import app.util.toDate
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.android.gms.nearby.messages.Message
import core.option.Option
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.nio.charset.Charset

/**
 * The listening side of the near-by exchange: fetches one's own exchange token (published near by
 * by [NearbyPublisher]) and turns the tokens other devices publish near by into people one can
 * exchange cards with.
 */
class NearbySubscriber(
    val client: NearbyClient,
    val smartExchangeUseCase: SmartExchangeUseCase,
    val context: Context
) {

    private val tokenSubject = BehaviorSubject.create<SmartExchangeToken>()

    /** One's own token once [fetchToken] has got it; replays the latest. */
    val token: Observable<SmartExchangeToken> = tokenSubject.hide()

    /**
     * Asks the service for a new token of the near-by source and keeps it in [token]. The publish
     * time stays the server's text, as exchanges send it back as it came.
     */
    fun fetchToken(): Observable<SmartExchangeToken> =
        smartExchangeUseCase.apiClient.get().exchanges(SmartExchangeUseCase.Source.NEAR_BY.value)
            .map { json ->
                val parsed = ExchangeToken.parse(json) ?: throw IllegalStateException("invalid exchange token")
                val publishedAt = json["token"]?.get("published_at")?.asText().orEmpty()
                SmartExchangeToken(parsed.code, publishedAt, parsed.expiredAt)
            }
            .doOnNext { tokenSubject.onNext(it) }

    /**
     * The people near by: each token message found becomes a pending person. A message of a newer
     * format (it carries a `version`) fails the stream with [ExchangeException], so the screen can
     * ask for an update; a message without its publisher's profile is skipped.
     */
    fun subscribe(): Observable<ExchangingPerson<PendingStatus>> =
        client.subscribe()
            .filter { it is NearbyMessageEvent.MessageFound }
            .doOnNext { NearbyClient.logger.debug("found: " + String(it.message.content, Charset.defaultCharset())) }
            .concatMapIterable { listOfNotNull(toPerson(it.message)) }

    private fun toPerson(message: Message): ExchangingPerson<PendingStatus>? {
        val content = ObjectMapper().readTree(String(message.content, Charset.defaultCharset()))
        if (content.has("version")) {
            throw ExchangeException()
        }
        val code = content.text("code")
        val publishedAt = content.text("published_at")
        val expiredAt = content.text("expired_at").takeIf { it.isNotEmpty() }?.let {
            // an unparsable expiry leaves the date unset
            try { it.toDate() } catch (e: Exception) { null }
        }
        val token = SmartExchangeToken(code, publishedAt, expiredAt)
        val personId = content.get("person_id").asLong()
        val person: JsonNode = content.get("person") ?: return null
        val photoUrl = person.text("photo_url").takeIf { it.isNotEmpty() }?.let { Uri.parse(it) }
        return ExchangingPerson(
            personId,
            PendingStatus(token),
            person.text("name"),
            person.text("company"),
            person.text("department"),
            person.text("title"),
            Option.of(photoUrl)
        )
    }

    private fun JsonNode.text(key: String): String = get(key)?.takeUnless { it.isNull }?.asText().orEmpty()
}

package nearby

import app.client.NearbyClient
import app.exchange.token.SmartExchangeToken
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.android.gms.nearby.messages.Message
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import net.dorviria.domain.store.profile.MyProfile
import java.nio.charset.Charset
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The speaking side of the near-by exchange: puts one's own token, with one's own profile, on air
 * near by so that [NearbySubscriber]s around can show one and exchange over the token.
 */
class NearbyPublisher(val client: NearbyClient, val myProfile: MyProfile) {

    private val stateSubject = BehaviorSubject.create<SmartExchangeToken>()

    /** The token last handed to [publish]; replays the latest. */
    val states: Observable<SmartExchangeToken> = stateSubject.hide()

    /**
     * Publishes [token] and emits Unit each time it is on air. A publication lasts the Nearby
     * default time; when it expires it is published again, for as long as this is subscribed.
     * Disposing unpublishes it.
     */
    fun publish(token: SmartExchangeToken): Observable<Unit> =
        Observable.defer {
            stateSubject.onNext(token)
            val message = Message(toPayload(token).toByteArray(Charset.defaultCharset()))
            val callback = PublishCallback()
            callback.expirations.startWithItem(Unit)
                .switchMap { client.publish(message, callback) }
        }

    /**
     * The message body [NearbySubscriber] reads: the token and its publisher's profile.
     */
    private fun toPayload(token: SmartExchangeToken): String {
        val mapper = ObjectMapper()
        val root = mapper.createObjectNode()
        root.put("code", token.token)
        root.put("published_at", token.publishedAt)
        root.put("expired_at", token.expiredAt?.let { SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US).format(it) } ?: "")
        root.put("person_id", myProfile.personId)
        val person = root.putObject("person")
        person.put("photo_url", myProfile.person.photoUrl)
        person.put("name", myProfile.fullName)
        person.put("company", myProfile.companyName)
        person.put("department", myProfile.department)
        person.put("title", myProfile.title)
        return mapper.writeValueAsString(root)
    }

    /** Tells when a publication has expired. */
    class PublishCallback : com.google.android.gms.nearby.messages.PublishCallback() {
        private val expired = PublishSubject.create<Unit>()

        val expirations: Observable<Unit> = expired.hide()

        override fun onExpired() {
            NearbyClient.logger.debug("publish expired")
            expired.onNext(Unit)
        }
    }
}

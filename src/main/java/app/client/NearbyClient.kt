package app.client

import android.app.PendingIntent
import android.content.Context
import android.util.Log
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.nearby.Nearby
import com.google.android.gms.nearby.messages.Message
import com.google.android.gms.nearby.messages.MessageListener
import com.google.android.gms.nearby.messages.MessagesClient
import com.google.android.gms.nearby.messages.PublishCallback
import com.google.android.gms.nearby.messages.PublishOptions
import com.google.android.gms.nearby.messages.Strategy
import com.google.android.gms.nearby.messages.SubscribeOptions
import com.google.android.gms.tasks.Task
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter

/**
 * The near-by exchange's link to Google Nearby Messages (publishing one's own token as a
 * [com.google.android.gms.nearby.messages.Message] and subscribing to the tokens of people near by,
 * see [NearbyMessageEvent]). Built per exchange screen by [SmartExchangeRepository] over its
 * context.
 */
class NearbyClient(val context: Context) {

    companion object {
        private const val TAG = "eight-nearby"

        @JvmField
        val logger = NearbyLogger()

        /** Subscriptions last as long as the screen listens, not the default five minutes. */
        @JvmField
        val unlimitedStrategy: Strategy = Strategy.Builder().setTtlSeconds(Strategy.TTL_SECONDS_INFINITE).build()
    }

    class NearbyLogger {
        fun debug(message: String) {
            Log.d(TAG, message)
        }

        fun log(message: String) = debug(message)
    }

    /**
     * Nearby runs in Google Play services: the client is handed out as CONNECTED once they are
     * usable on this device. Otherwise the stream fails with a [ConnectionResultException] whose
     * result carries the resolution (install or update Play services) when there is one. Publishing
     * and subscribing use one client: the app is one device near by.
     */
    private val messagesClient by lazy { Nearby.getMessagesClient(context) }
    internal val connectionState: Observable<Pair<ConnectionState, MessagesClient>> =
        Observable.fromCallable {
            logger.debug("connect start")
            val availability = GoogleApiAvailability.getInstance()
            val code = availability.isGooglePlayServicesAvailable(context)
            if (code != ConnectionResult.SUCCESS) {
                val resolution: PendingIntent? = availability.getErrorResolutionPendingIntent(context, code, 0)
                throw ConnectionResultException(ConnectionResult(code, resolution))
            }
            ConnectionState.CONNECTED to messagesClient
        }.replay(1).refCount()

    private fun connectedClient(): Observable<MessagesClient> =
        connectionState.filter { it.first.isConnected }.map { it.second }.take(1)

    /**
     * Publishes [message] once connected and emits Unit when it is on air; [callback] hears when
     * the publication expires. Disposing unpublishes it. A refused request fails the stream with a
     * [NearbyStatusException]; a canceled one completes it.
     */
    fun publish(message: Message, callback: PublishCallback? = null): Observable<Unit> =
        connectedClient().switchMap { client ->
            Observable.create<Unit> { emitter ->
                logger.debug("publish start")
                val options = PublishOptions.Builder()
                    .apply { if (callback != null) setCallback(callback) }
                    .build()
                client.publish(message, options).addOnCompleteListener { reportStatus("publish", it, emitter) }
                emitter.setCancellable {
                    logger.debug("unpublish")
                    client.unpublish(message)
                }
            }
        }

    /**
     * Subscribes once connected and emits what is found and lost near by until disposed, which
     * unsubscribes.
     */
    fun subscribe(): Observable<NearbyMessageEvent> =
        connectedClient().switchMap { client ->
            Observable.create<NearbyMessageEvent> { emitter ->
                logger.debug("subscribe start")
                val listener = NearbyMessageListener(emitter)
                val options = SubscribeOptions.Builder().setStrategy(unlimitedStrategy).build()
                client.subscribe(listener, options).addOnCompleteListener { task ->
                    if (!task.isSuccessful) failWith("subscribe", task, emitter)
                }
                emitter.setCancellable {
                    logger.debug("unsubscribe")
                    client.unsubscribe(listener)
                }
            }
        }

    /** Hands each message found or lost on to the subscriber's stream. */
    class NearbyMessageListener(private val emitter: ObservableEmitter<NearbyMessageEvent>) : MessageListener() {
        override fun onFound(message: Message) {
            emitter.onNext(NearbyMessageEvent.MessageFound(message))
        }

        override fun onLost(message: Message) {
            emitter.onNext(NearbyMessageEvent.MessageLost(message))
        }
    }

    private fun reportStatus(name: String, task: Task<Void>, emitter: ObservableEmitter<Unit>) {
        if (task.isSuccessful) {
            logger.debug("$name success")
            emitter.onNext(Unit)
        } else {
            failWith(name, task, emitter)
        }
    }

    private fun failWith(name: String, task: Task<Void>, emitter: ObservableEmitter<*>) {
        val error = task.exception
        val status = (error as? ApiException)?.status
        when {
            task.isCanceled || status?.statusCode == CommonStatusCodes.CANCELED -> {
                logger.debug("$name canceled")
                emitter.onComplete()
            }
            status != null -> {
                logger.debug("$name error: $status")
                emitter.tryOnError(NearbyStatusException(status))
            }
            else -> {
                logger.debug("$name error: $error")
                emitter.tryOnError(error ?: IllegalStateException("$name failed"))
            }
        }
    }
}

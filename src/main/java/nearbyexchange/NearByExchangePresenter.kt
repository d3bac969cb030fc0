package nearbyexchange

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.actionlog.ActionLogger
import app.client.ConnectionResultException
import app.client.ExchangeException
import app.client.ExchangingPerson
import app.client.ExchangingPerson.ExchangeStatus.FailedStatus
import app.client.ExchangingPerson.ExchangeStatus.PendingStatus
import app.client.NearbyClient
import app.client.NearbyStatusException
import app.client.SmartExchangeRepository
import app.image.glide.ImageLoader2
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.view.PushMessagingService
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.Status
import events.NearByEvents.ItemEvent
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.PublishSubject
import net.dorviria.domain.person.PersonId
import net.dorviria.ui.smartExchange.nearBy.NearByExchangingPersonAdapter
import net.eightapp.R

/**
 * The near-by exchange screen's list: shows the people of [exchangeManager] (found near by, or who
 * exchanged over one's own token) in R.id.nearByExchangeList, starts an exchange when a person's
 * button is tapped, and tells the screen through [eventSubject] what it must do (set the title,
 * open a profile, let the user resolve a Nearby or Play services problem, ask for an update).
 */
class NearByExchangePresenter(
    view: View,
    val exchangeManager: SmartExchangeRepository,
    imageLoader: ImageLoader2,
    private val actionLogger: ActionLogger,
    private val airshipUtil: PushMessagingService
) : AutoDisposable by AutoDisposeDelegate() {

    val context: Context = view.context

    private val events = PublishSubject.create<Event>()

    /** What the screen must do; see [Event]. */
    val eventSubject: Observable<Event> = events.hide()

    /** The near-by work of one resume (publishing, listening, results); [stop] ends it. */
    val compositeDisposable = CompositeDisposable()

    private val itemEvents = PublishSubject.create<ItemEvent>()

    private val adapter = NearByExchangingPersonAdapter(
        context, exchangeManager, imageLoader, actionLogger, itemEvents, airshipUtil
    ).also { addChild(it) }

    init {
        val listView: RecyclerView = view.findViewById(R.id.nearByExchangeList)
        listView.layoutManager = LinearLayoutManager(context)
        listView.adapter = adapter
        itemEvents.subscribe { onItemEvent(it) }.autoDispose()
    }

    /** Ends the near-by work of this resume; exchanges already started go on. */
    fun stop() {
        compositeDisposable.clear()
    }

    /** Someone is in the list: the screen shows the list's title. */
    fun onItemFound(item: ExchangingPerson<*>) {
        events.onNext(Event.Title)
    }

    /**
     * The error of a near-by stream: a problem the user can resolve becomes [Event.Pending]
     * (Nearby) or [Event.Connection] (Play services), a token of a newer app version
     * [Event.IncompatibleVersion]; anything else is only logged.
     */
    fun onError(error: Throwable) {
        when {
            error is NearbyStatusException && error.status.hasResolution() -> events.onNext(Event.Pending(error.status))
            error is ConnectionResultException -> events.onNext(Event.Connection(error.result))
            error is ExchangeException -> events.onNext(Event.IncompatibleVersion)
            else -> NearbyClient.logger.debug("error: $error")
        }
    }

    private fun onItemEvent(event: ItemEvent) {
        when (event) {
            is ItemEvent.ExchangeButtonTapped -> exchange(event.person)
            is ItemEvent.ProfileViewButtonTapped -> events.onNext(Event.Open(PersonId(event.person.personId)))
        }
    }

    /**
     * Exchanges cards with a person found near by; a failed exchange is retried over the same
     * token, the row going back to pending first. The result (or the failure) lands in the list.
     */
    private fun exchange(person: ExchangingPerson<*>) {
        val pending: ExchangingPerson<PendingStatus> = when (val status = person.status) {
            is PendingStatus -> person.withStatus(status)
            is FailedStatus -> person.withStatus(PendingStatus(status.token)).also { exchangeManager.replaceItem(person, it) }
            else -> return
        }
        airshipUtil.trackEvent("wireless_friend_card")
        actionLogger.log(R.string.action_log_activity_card_exchange_near_by_send_tap)
        exchangeManager.createExchange(pending)
            .subscribe({ }, { NearbyClient.logger.debug("exchange failed: $it") })
            .autoDispose()
    }

    sealed class Event {
        /** Show the list's title. */
        object Title : Event()

        /** Open the profile of [item]. */
        class Open(val item: PersonId) : Event()

        /** Nearby needs the user's consent (or another resolution): start [status]'s resolution. */
        class Pending(val status: Status) : Event()

        /** Play services are missing or out of date: [item] may carry the resolution. */
        class Connection(val item: ConnectionResult) : Event()

        /** A person near by uses a newer app version: ask the user to update. */
        object IncompatibleVersion : Event()
    }
}

package app.client

import android.content.Context
import androidx.annotation.MainThread
import app.client.ExchangingPerson.ExchangeStatus.CompletedStatus
import app.client.ExchangingPerson.ExchangeStatus.FailedStatus
import app.client.ExchangingPerson.ExchangeStatus.PendingStatus
import app.exchange.token.ExchangeNotificationHandler
import app.exchange.token.ExchangeRequest
import app.items.ItemList
import app.items.ItemList.Change
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.rx.dispatch.observeOnMainThread
import app.mapping2.PersonDataLoader
import app.mapping2.SmartExchangeUseCase
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import net.dorviria.datasource.sqlite.PersonDao
import net.dorviria.domain.store.profile.MyProfile
import app.exchange.token.ExchangeResult
import app.view.EventLogger
import android.net.Uri
import core.option.Option
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import nearby.NearbyPublisher
import nearby.NearbySubscriber

/**
 * Main-thread list of exchanging people that reports every insert or change through
 * observeChanges.
 */
class SmartExchangeRepository(
    internal val context: Context,
    private val smartExchangeUseCase: SmartExchangeUseCase,
    private val myProfile: MyProfile,
    private val personDao: PersonDao,
    private val peopleUseCase: PersonDataLoader
) : ItemList<ExchangingPerson<*>>, AutoDisposable by AutoDisposeDelegate() {

    override val size: Int
        get() = arrayList.size

    private val arrayList = ArrayList<ExchangingPerson<*>>()

    private val updateSubject = PublishSubject.create<Change>()

    private val profileSource = NearbyClient(context)

    private val exchangeStarter = ExchangeNotificationHandler(smartExchangeUseCase, peopleUseCase, personDao)

    private val exchangeSession = ExchangeRequest(myProfile.personId, smartExchangeUseCase, peopleUseCase)

    /** Puts one's own token on air near by (see [NearbyPublisher]). */
    val publisher = NearbyPublisher(profileSource, myProfile)

    /** Fetches one's own token and hears the tokens of people near by (see [NearbySubscriber]). */
    val subscriber = NearbySubscriber(profileSource, smartExchangeUseCase, context)

    /** The number of people in the list. */
    fun count(): Int = size

    /**
     * The people already in the list, then each one appended from now on. The near-by screen
     * takes the first to time how long finding someone took.
     */
    fun observeItems(): Observable<ExchangingPerson<*>> =
        Observable.fromIterable(this)
            .concatWith(updateSubject.ofType(Change.ItemInserted::class.java).map { get(it.position) })

    /**
     * Fetches a new token of one's own, lets push notifications look up the exchanges made on it,
     * and keeps it on air near by; emits Unit each time it is published.
     */
    fun publish(): Observable<Unit> =
        subscriber.fetchToken()
            .doOnNext { exchangeStarter.state.onNext(it) }
            .switchMap { publisher.publish(it) }

    /**
     * Hears people near by and appends each one not yet in the list (on the main thread); emits
     * the people appended.
     */
    fun discover(): Observable<ExchangingPerson<PendingStatus>> =
        subscriber.subscribe()
            .observeOnMainThread()
            .filter { findItem(it.personId) == null }
            .doOnNext { appendItem(it) }

    /**
     * The exchanges others made over one's own published token: while subscribed, each push
     * notification makes [ExchangeNotificationHandler] read the token's results; each exchanged
     * person is loaded and put in the list as completed (on the main thread), then emitted, once
     * for each change.
     */
    fun exchangeResults(): Observable<ExchangingPerson<CompletedStatus>> =
        exchangeStarter.events
            .doOnSubscribe { EventLogger.bus.register(exchangeStarter) }
            .doFinally { EventLogger.bus.unregister(exchangeStarter) }
            .filter {
                it.status == ExchangeResult.ExchangeStatus.EXCHANGED_NOW ||
                    it.status == ExchangeResult.ExchangeStatus.ALREADY_EXCHANGED
            }
            .concatMapSingle { result -> exchangedPerson(result) }
            .observeOnMainThread()
            // every push reads all results of the token again: only news goes on
            .filter { findItem(it.personId) != it }
            .doOnNext { upsertItem(it) }

    /** The receiver of [result], from the local store or else loaded with their cards. */
    private fun exchangedPerson(result: ExchangeResult): Single<ExchangingPerson<CompletedStatus>> =
        Single.defer {
            val stored = personDao.getPerson(result.receiverPersonId, false)
            if (stored != null) Single.just(stored)
            else peopleUseCase.loadEightCards(context, result.receiverPersonId).singleOrError()
        }.subscribeOn(Schedulers.io()).map { person ->
            val card = person.firstCard
            ExchangingPerson(
                person.personId,
                CompletedStatus(result.status),
                card.fullName,
                card.companyName,
                card.department,
                card.title,
                Option.of(person.photoUrl.takeIf { it.isNotEmpty() }?.let { Uri.parse(it) })
            )
        }

    @MainThread
    fun appendItem(item: ExchangingPerson<*>) {

        // Reads the position before the add so the insert change points at the new last index.
        val position = size
        arrayList.add(item)

        updateSubject.onNext(Change.ItemInserted(position))
    }

    @MainThread
    fun createExchange(ep: ExchangingPerson<PendingStatus>): Observable<ExchangingPerson<CompletedStatus>> {
        // The item is marked changed on subscribe; after results move to the main thread, success
        // upserts the completed entry and failure swaps in a FailedStatus.
        return exchangeSession.exchange(context, ep.status.token)
            .doOnSubscribe { updateSubject.onNext(Change.ItemChanged(indexOf(ep))) }
            .map { result -> ep.withStatus(CompletedStatus(result.result.status)) }
            .observeOnMainThread()
            .doOnError { replaceItem(ep, ep.withStatus(FailedStatus(ep.status.token))) }
            .doOnNext { upsertItem(it) }
    }

    @MainThread
    fun findItem(personId: Long): ExchangingPerson<*>? {
        // Iterates a copy, so the linear scan is not affected by later edits to the list.
        for (item in this) {
            if (item.personId == personId) return item
        }
        return null
    }

    @MainThread
    fun replaceItem(item: ExchangingPerson<*>, newItem: ExchangingPerson<*>) {
        // The item must be present; indexOf returns -1 otherwise and removeAt then throws.
        val index = indexOf(item)
        // Removing and inserting at the same index keeps the entry's position in the list.
        arrayList.removeAt(index)
        arrayList.add(index, newItem)

        updateSubject.onNext(Change.ItemChanged(index))
    }

    /**
     * Appends unknown people, replaces changed ones, and ignores equal entries so no redundant
     * change is emitted.
     */
    @MainThread
    fun upsertItem(newItem: ExchangingPerson<CompletedStatus>) {
        val item = findItem(newItem.personId)
        if (item == null) {
            appendItem(newItem)
        } else if (item != newItem) {
            replaceItem(item, newItem)
        }
    }

    /**
     * A PublishSubject, so subscribers only see changes made after they subscribe.
     */
    override fun changes(): Observable<Change> = updateSubject

    override fun get(index: Int): ExchangingPerson<*> {
        return arrayList[index]
    }

    override fun iterator(): Iterator<ExchangingPerson<*>> {
        // コピーを走査する
        return arrayList.toList().iterator()
    }
}

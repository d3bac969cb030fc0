/*
 * Counts persons under one label plus friend photos and reports the sum, both on demand and as a
 * stream. Two shared pipelines recount on IO whenever person or photo data changes. Each stores
 * its result in a cache under this object's lock and then emits a tick. observeChanges merges the
 * ticks and reads the sum back through getValue.
 */
package person.label

import app.datasource.query.filterRecords
import app.profile.card.IntSource
import app.sqlite.PhotoDataStore
import app.sqlite.SQLiteLabel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import net.dorviria.datasource.sqlite.CardEvent
import net.dorviria.datasource.sqlite.PersonDao

class PersonLabelCounter(
    private val personDao: PersonDao,
    private val photoDataDao: PhotoDataStore,
    private val labelFilter: SQLiteLabel
) : IntSource {

    /**
     * Null until first filled by getValue or by a recount; both writers lock this object.
     */
    private var cachedPhotoCount: Int? = null
    private var cachedPersonCount: Int? = null

    private val personsFlow = personDao.filterRecords(PersonStatusFilter)
    /**
     * The changes pass through a Flowable with LATEST backpressure and back, and null emissions
     * are dropped before any recount.
     */
    private val photosFlow = Observable.fromPublisher(photoDataDao.observeChanges().toFlowable(io.reactivex.BackpressureStrategy.LATEST)).filter { it != null }

    // Recounts persons on each relevant change, caches the result and emits a tick
    private val personCountState: Observable<Unit> = personsFlow
        .subscribeOn(Schedulers.io())
        .map { personDao.countPersonsByLabel(labelFilter) }
        .doOnNext { synchronized(this@PersonLabelCounter) { cachedPersonCount = it } }
        .map { Unit }
        .share()

    // Recounts photos on each change, caches the result and emits a tick
    private val photoCountState: Observable<Unit> = photosFlow
        .subscribeOn(Schedulers.io())
        .map { photoDataDao.countFriendPhotos() }
        .doOnNext { synchronized(this@PersonLabelCounter) { cachedPhotoCount = it } }
        .map { Unit }
        .share()

    /**
     * Fills any missing count synchronously on the calling thread, then adds the two: 12 persons
     * and 3 photos give 15.
     */
    @Synchronized
    override fun getValue(): Int
        {
            if (cachedPersonCount == null) {
                cachedPersonCount = personDao.countPersonsByLabel(labelFilter)
            }
            if (cachedPhotoCount == null) {
                cachedPhotoCount = photoDataDao.countFriendPhotos()
            }
            return cachedPersonCount!! + cachedPhotoCount!!
        }

    /**
     * startWithItem gives each subscriber the current sum first. Each later tick arrives after its
     * cache write, so the sum it reads is up to date.
     */
    override fun observeChanges(): Observable<Int> {
        return Observable.merge(personCountState, photoCountState)
            .startWithItem(Unit)
            .subscribeOn(Schedulers.io())
            .map { getValue() }
    }

    /**
     * Only creations, removals and a full sync (Initial: PersonDao.setSynced, every person read
     * again) change the person count, so updates and exchange dates trigger no recount.
     */
    private object PersonStatusFilter : (CardEvent) -> Boolean {
        /**
         * The when covers every CardEvent case without an else branch, so any new case must be
         * classified here.
         */
        override fun invoke(event: CardEvent): Boolean {
            return when (event) {
                CardEvent.Removed -> true
                CardEvent.Initial -> true
                is CardEvent.ExchangeDate -> false
                is CardEvent.Updated -> false
                is CardEvent.Created -> true
            }
        }
    }
}

/*
 * Keeps the profile item list for one person up to date by merging six Rx sources into a single
 * shared stream of ItemList.Change. A change in the user's isTranscendent flag, the person row,
 * the person's entries, the flag source or either promotion store reruns DispatchCallback on an io
 * thread. The resulting list is cached so getValue can return the latest snapshot synchronously,
 * while observeChanges hands out the stream.
 */
package app.callbacks

import android.content.Context
import app.action.DispatchCallback
import app.colleague.BooleanSource
import app.colleague.ListItem
import app.colleague.PersonIdFlow
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import app.items.ItemList
import net.dorviria.datasource.sqlite.PersonDao
import net.dorviria.domain.person.PersonId
import app.datasource.query.findByPersonId
import app.datasource.query.findEntriesByPersonId
import rx.applyTransform
import transition.PremiumPromotionStore
import app.userstatus.UserStatusRepository

/**
 * Each instance is bound to one personId. Its user status and all-entry promotion store are also
 * read directly by createCardInfo.
 */
class FriendBasicInfoItemsStore(
    val context:                      Context,
    val personDao:                    PersonDao,
    val userStatusStore:              UserStatusRepository,
    val personId:                     PersonId,
    val speedUpPremiumPromotionStore: PremiumPromotionStore,
    val allEntryPremiumPromotionStore: PremiumPromotionStore,
    val itemsSource:                  BooleanSource
) : PersonIdFlow {

    /**
     * This is written only in doOnNext, so it stays emptyList until the first combined emission.
     * It refreshes only while something subscribes, because share() runs the upstream only while
     * at least one subscriber exists.
     */
    private var items: List<ListItem> = emptyList()

    // Recomputes the items whenever one of the six sources emits
    private val itemsState: Observable<ItemList.Change> =
        Observable.combineLatest(
            userStatusStore.observeStatus()
                .map { it.isTranscendent }
                .distinctUntilChanged()
                .map { Unit },
            personDao.findByPersonId(personId)
                .map { Unit }
                .startWithItem(Unit),
            personDao.findEntriesByPersonId(personId)
                .map { Unit }
                .startWithItem(Unit),
            itemsSource.observeFlag()
                .map { Unit },
            speedUpPremiumPromotionStore.observePromotion()
                .map { Unit },
            allEntryPremiumPromotionStore.observePromotion()
                .map { Unit }
        ) { _, _, _, _, _, _ -> Unit }
            .subscribeOn(Schedulers.io())
            .map { DispatchCallback(this, 24).apply(it) as List<ListItem> }
            .applyTransform()
            .doOnNext { items = it }
            .map { ItemList.Change(it) }
            .share()

    /**
     * combineLatest emits nothing until every source has emitted once. The two DAO queries start
     * with Unit so they never hold it back, but the status, flag and both promotion sources must
     * each emit first.
     */
    override fun observeChanges(): Observable<ItemList.Change> = itemsState

    override fun getValue(): List<ListItem> = items
}

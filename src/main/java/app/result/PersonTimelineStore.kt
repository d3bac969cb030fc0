/*
 * Publishes changes to one person's CardRecord rows as item-list changes. init builds the realm
 * changeset stream, maps it through ChangesetMapper, passes each result to TimelineCallback, maps
 * it through DispatchCallback and shares it; observeChanges then rewrites the first value with
 * UpdateFolder and hides the shared source. items is what getValue returns.
 */
package app.result

import app.action.DispatchCallback
import app.colleague.ProfileInfoListener
import app.colleague.ProfileItem
import app.items.ItemList
import app.mapping.ChangesetMapper
import app.model5.RealmProvider
import app.model5.asChangesetObservable
import app.rx.mapIndexed
import io.reactivex.rxjava3.internal.functions.Functions
import app.model.CardRecord
import net.dorviria.domain.person.PersonId
import io.reactivex.rxjava3.internal.operators.observable.ObservableHide
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnEach
import io.reactivex.rxjava3.core.Observable
class PersonTimelineStore(
    val personId: PersonId,
    realmManager: RealmProvider
) : ProfileInfoListener {

    var items: List<ProfileItem> = emptyList()
    val sharedUpdates: Observable<ItemList.Change>

    init {
        // The first lambda selects records whose "personId" field equals this store's id, so the
        // string must match the model's field name; the second resets items to empty.
        val observe = realmManager.asChangesetObservable(
            { realm -> realm.where(CardRecord::class.java).equalTo("personId", personId.value) },
            { items = emptyList() }
        )
        val mapped = ObservableMap(observe, ChangesetMapper.DEFAULT)
        val withCallbacks = ObservableDoOnEach(
            mapped,
            TimelineCallback(this, 0),
            Functions.emptyConsumer(),
            Functions.EMPTY_ACTION, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION
        )
        sharedUpdates = ObservableMap(withCallbacks, DispatchCallback(this, 23)).share()
    }

    override fun observeChanges(): Observable<ItemList.Change> {
        val sharedUpdates = this.sharedUpdates
        val updateFolder = UpdateFolder
        return ObservableHide(sharedUpdates.mapIndexed(updateFolder))
    }

    override fun getValue(): List<ProfileItem> = items

    // The first emission is always reported as unchanged.
    object UpdateFolder : (ItemList.Change, Int) -> ItemList.Change {
        /**
         * Example: an index of 0 gives Unchanged whatever change came in; index 1 or 2 returns the
         * change as given.
         */
        override fun invoke(users: ItemList.Change, contributors: Int): ItemList.Change {
            return if (contributors == 0) {
                ItemList.Change.Unchanged
            } else {
                users
            }
        }
    }
}

/*
 * Publishes changes to one person's ReadState rows as item-list changes, through the same shape of
 * chain as PersonTimelineStore but without a ChangesetMapper step: realm changesets go straight to
 * DispatchingCallback, are mapped by RequestIdMapper and shared. observeChanges replaces the first
 * value via UpdateFolderV2 and hides the shared source; getValue returns items.
 */
package app.result

import app.action.DispatchingCallback
import app.colleague.ProfileItem
import app.colleague.ItemSource as ReadStateSource
import app.items.ItemList
import app.model5.RealmProvider
import app.model5.asChangesetObservable
import app.rx.dispatch.RequestIdMapper
import app.rx.mapIndexed
import io.reactivex.rxjava3.internal.functions.Functions
import app.model.ReadState
import net.dorviria.domain.person.PersonId
import io.reactivex.rxjava3.internal.operators.observable.ObservableHide
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnEach
import io.reactivex.rxjava3.core.Observable
class PersonTimelineStoreV2(
    realmManager: RealmProvider,
    val personId: PersonId
) : ReadStateSource {

    var items: List<ProfileItem> = emptyList()
    val sharedUpdates: Observable<ItemList.Change>

    init {
        val observe = realmManager.asChangesetObservable(
            { r -> r.where(ReadState::class.java).equalTo("personId", this@PersonTimelineStoreV2.personId.value) },
            { items = emptyList() }
        )
        val withCallbacks = ObservableDoOnEach(
            observe,
            DispatchingCallback(this, 27),
            Functions.emptyConsumer(),
            Functions.EMPTY_ACTION, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION
        )
        sharedUpdates = ObservableMap(withCallbacks, RequestIdMapper(this, 29)).share()
    }

    override fun observeChanges(): Observable<ItemList.Change> {
        val sharedUpdates = sharedUpdates
        // ObservableHide stops callers from reaching the shared source behind the returned stream.
        return ObservableHide(sharedUpdates.mapIndexed(UpdateFolderV2))
    }

    override fun getValue(): List<ProfileItem> = items

    // The first emission is always reported as unchanged.
    object UpdateFolderV2 : (ItemList.Change, Int) -> ItemList.Change {
        /**
         * Example: with index 0 the input change is replaced by Unchanged; with index 3 it passes
         * through untouched.
         */
        override fun invoke(users: ItemList.Change, contributors: Int): ItemList.Change =
            if (contributors == 0) {
                ItemList.Change.Unchanged
            } else {
                users
            }
    }
}

package app.result

import app.action.DispatchingCallback
import app.colleague.ProfileItem
import app.colleague.ItemSource as ReadStateSource
import app.items.ItemList
import app.model5.RealmProvider
import app.model5.asChangesetObservable
import app.rx.dispatch.RequestIdMapper
import app.rx.mapIndexed
import io.reactivex.rxjava3.internal.functions.Functions as RxFunctions
import app.model.ReadState
import net.dorviria.domain.person.PersonId
import io.reactivex.rxjava3.internal.operators.observable.ObservableHide as HiddenObservable
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap as MappedObservable
import io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnEach as ObservableWithCallbacks
import io.reactivex.rxjava3.core.Observable as Observable2
class PersonTimelineStoreV2(
    realmManager: RealmProvider,
    val personId: PersonId
) : ReadStateSource {

    var items: List<ProfileItem> = emptyList()
    val sharedUpdates: Observable2<ItemList.Change>

    init {
        val observe = realmManager.asChangesetObservable(
            { r -> r.where(ReadState::class.java).equalTo("personId", this@PersonTimelineStoreV2.personId.value) },
            { items = emptyList() }
        )
        val withCallbacks = ObservableWithCallbacks(
            observe,
            DispatchingCallback(this, 27),
            RxFunctions.emptyConsumer(),
            RxFunctions.EMPTY_ACTION, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION
        )
        // Shared so one Realm subscription serves every observer.
        sharedUpdates = MappedObservable(withCallbacks, RequestIdMapper(this, 29)).share()
    }

    override fun observeChanges(): Observable2<ItemList.Change> {
        val sharedUpdates = sharedUpdates
        // As in the first timeline store, a subscriber's first emission becomes Unchanged.
        return HiddenObservable(sharedUpdates.mapIndexed(UpdateFolderV2))
    }

    override fun getValue(): List<ProfileItem> = items

    // The first emission is always reported as unchanged.
    object UpdateFolderV2 : (ItemList.Change, Int) -> ItemList.Change {
        override fun invoke(users: ItemList.Change, contributors: Int): ItemList.Change =
            if (contributors == 0) {
                ItemList.Change.Unchanged
            } else {
                users
            }
    }
}

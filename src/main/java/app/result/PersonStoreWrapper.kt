package app.result

import app.colleague.ProfileItem
import app.handler.ResultHandler
import app.items.ItemList
import app.webview.ListValueSource
import io.reactivex.rxjava3.internal.functions.Functions as RxFunctions
import io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnEach as ObservableWithCallbacks
import io.reactivex.rxjava3.core.Observable as Observable2
class PersonStoreWrapper(
    val store: ListValueSource<ProfileItem>
) : ListValueSource<ProfileItem> {

    /**
     * Empty until the handler stores a value from the first change.
     */
    var items: List<ProfileItem> = emptyList()

    override fun getValue(): List<ProfileItem> =
        items

    override fun observeChanges(): Observable2<ItemList.Change> {
        // Starting with Unchanged lets a new subscriber refresh from items at once, before the
        // wrapped store emits.
        val changes = store.observeChanges().startWithItem(ItemList.Change.Unchanged)
        return ObservableWithCallbacks(
            changes,
            ResultHandler(this, 26),
            RxFunctions.emptyConsumer(),
            RxFunctions.EMPTY_ACTION, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION
        )
    }
}

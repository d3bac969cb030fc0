/*
 * Relays another list source's change stream, prefixed with Unchanged so each subscriber gets an
 * immediate emission, and passes every change to ResultHandler. getValue returns this wrapper's
 * own items, starting empty, not the wrapped store's value; each observeChanges call builds an
 * unshared chain.
 */
package app.result

import app.colleague.ProfileItem
import app.handler.ResultHandler
import app.items.ItemList
import app.webview.ListValueSource
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnEach
import io.reactivex.rxjava3.core.Observable
class PersonStoreWrapper(
    val store: ListValueSource<ProfileItem>
) : ListValueSource<ProfileItem> {

    var items: List<ProfileItem> = emptyList()

    override fun getValue(): List<ProfileItem> =
        items

    override fun observeChanges(): Observable<ItemList.Change> {
        val changes = store.observeChanges().startWithItem(ItemList.Change.Unchanged)
        return ObservableDoOnEach(
            changes,
            ResultHandler(this, 26),
            Functions.emptyConsumer(),
            Functions.EMPTY_ACTION, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION
        )
    }
}

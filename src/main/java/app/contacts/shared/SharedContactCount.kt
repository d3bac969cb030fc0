package app.contacts.shared

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable

/**
 * Source of the total number of contacts shared with the user, held by ContactListController:
 * 0 until a page has told the total, on the main thread (the pages arrive on the network's).
 */
class SharedContactCount(private val orderedItems: OrderedItems) {
    fun observe(): Observable<Int> = orderedItems.totalCountObservable().map { it.getOrNull() ?: 0 }.observeOn(AndroidSchedulers.mainThread())
}

package app.contacts.shared

import app.contacts.ContactSortOrder
import io.reactivex.rxjava3.core.Observable

/**
 * Display state of the shared contact list, held by ContactListController: the sort order the
 * list is shown in (its sort button shows the order's name).
 */
class SharedContactsState(@JvmField val orderedItems: OrderedItems) {
    fun observe(): Observable<ContactSortOrder> = orderedItems.orderObservable()
}

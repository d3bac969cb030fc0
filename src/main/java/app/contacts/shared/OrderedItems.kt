package app.contacts.shared

import app.contacts.ContactSortOrder
import com.fasterxml.jackson.databind.JsonNode
import core.option.Option
import io.reactivex.rxjava3.core.Observable

interface OrderedItems {
    val items: List<SharedContactGroup>
    val count: Int
    val hasMore: Boolean
    val position: Int
    val countState: Option<Int>
    /**
     * Both the incoming JSON and the sort order are passed in; the JSON may be null.
     */
    fun bind(json: JsonNode?, order: ContactSortOrder)
    var order: ContactSortOrder

    /** The groups loaded so far for the current order, again after every page or reset. */
    fun contactsObservable(): Observable<List<SharedContactGroup>>

    /** Whether another page can be loaded. */
    fun hasNextObservable(): Observable<Boolean>

    /** The stored sort order and its changes. */
    fun orderObservable(): Observable<ContactSortOrder>

    /** The total number of shared people, once a page has told it. */
    fun totalCountObservable(): Observable<Option<Int>>
}

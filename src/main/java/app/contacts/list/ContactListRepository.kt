/*
 * Keeps a paged, grouped list of shared contacts for the sort order stored in preferences and
 * exposes it through relays. bind takes one page of JSON and hands it to SharedContactsTransaction
 * inside a Realm write transaction. It then appends the returned groups to the list, merging a
 * group that was split across two pages. bind and applyOrder share lastPage, contactsRelay and
 * hasNextRelay, and setting order resets them so that page numbers start counting again from zero.
 */
package app.contacts.list

import app.contacts.ContactSortOrder
import app.contacts.shared.OrderedItems
import app.contacts.shared.SharedContactGroup
import core.option.None
import core.option.Option
import app.preferences.AppPreferences
import app.preferences.SharedKey
import com.fasterxml.jackson.databind.JsonNode
import com.jakewharton.rxrelay3.BehaviorRelay
import app.card.getInt
import io.reactivex.rxjava3.core.Observable
import kotlin.jvm.internal.Ref

class ContactListRepository(
    private val eightSharedPreferences: AppPreferences,
    private val sharedContractsHelper: SharedContactsHelper
) : OrderedItems {

    // 取得したcontacts
    private val contactsRelay: BehaviorRelay<List<SharedContactGroup>> = BehaviorRelay.createDefault(listOf())

    // 連絡先の総合件数
    private val totalCountRelay: BehaviorRelay<Option<Int>> = BehaviorRelay.createDefault(None)

    /**
     * Starts true and turns false only when a newer page comes back with no groups; applyOrder
     * sets it back to true.
     */
    private val hasNextRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(true)

    private val pageSize = 30

    /**
     * Highest page number merged so far; 0 means nothing has been merged yet for the current
     * order.
     */
    private var lastPage: Int = 0

    override fun bind(jsonNode: JsonNode?, order: ContactSortOrder) {
        // 現在のorderと合わない場合は何もしない
        if (order != this.order) return
        // The JSON may be null (OrderedItems.bind); nothing is bound then.
        if (jsonNode == null) return

        val totalCount = jsonNode.getInt("total_hits")
        val page = jsonNode.getInt("page")

        // The transaction writes its groups into this holder, so the result is read after
        // writeTransaction returns; it starts as an empty list.
        val transaction =
            Ref.ObjectRef<List<SharedContactGroup>>().also { it.element = listOf() }
        sharedContractsHelper.realmManager.writeTransaction(
            SharedContactsTransaction(
                transaction,
                jsonNode,
                sharedContractsHelper,
                order
            )
        )
        val newContacts = transaction.element

        // A page number not above the last merged one, such as a repeated or older reply, changes
        // no relay.
        if (page <= lastPage) return

        if (newContacts.isEmpty() && page > lastPage) {
            // データが取ってこれない場合にはこれ以上データを取れないようにする
            hasNextRelay.accept(false)
            return
        }
        lastPage = page

        val currentContacts: List<SharedContactGroup> = contactsRelay.value
        // Example: current groups [A, B] and new groups [B, C] give [A, B holding both pages'
        // persons, C]; new groups [C, D] are simply appended, giving [A, B, C, D].
        val result =
            if (currentContacts.isEmpty() || newContacts.isEmpty() || currentContacts.last().name != newContacts.first().name) {
                currentContacts + newContacts
            } else {
                // sort key が同じ場合には、新たに取得したcontacts の先頭に現在のcontacts の最後の要素を加えたものと、
                // 以下の部分結合した値を result とする
                val innerContact = SharedContactGroup(
                    currentContacts.last().name,
                    currentContacts.last().persons + newContacts.first().persons
                )
                currentContacts.dropLast(1) + innerContact + newContacts.drop(1)
            }

        totalCountRelay.accept(Option.of(totalCount))
        contactsRelay.accept(result)
    }

    private fun applyOrder(order: ContactSortOrder) {
        eightSharedPreferences.putInt(SharedKey.SHARED_KEY_SHARED_CONTACT_SORT_ORDER, order.value)
        // Resetting to 0 lets page 1 of the new order be accepted again, while the list empties
        // and hasMore returns to true.
        lastPage = 0
        contactsRelay.accept(listOf())
        hasNextRelay.accept(true)
    }

    override fun contactsObservable(): Observable<List<SharedContactGroup>> =
        contactsRelay.hide()

    override fun hasNextObservable(): Observable<Boolean> =
        hasNextRelay.hide()

    /**
     * Emits the stored order at once, then reads it again each time a preference with the
     * sort-order key changes.
     */
    override fun orderObservable(): Observable<ContactSortOrder> =
        eightSharedPreferences.observeChanges()
            .filter { it.second == SharedKey.SHARED_KEY_SHARED_CONTACT_SORT_ORDER.name }
            .map {
                eightSharedPreferences.getSharedContactSortOrder()
            }
            .startWithItem(eightSharedPreferences.getSharedContactSortOrder())

    override fun totalCountObservable(): Observable<Option<Int>> =
        totalCountRelay.hide()

    override val items: List<SharedContactGroup>
        get() = contactsRelay.value

    /**
     * Returns the last merged page number, not the number of groups.
     */
    override val count: Int
        get() = lastPage

    override val hasMore: Boolean
        get() = hasNextRelay.value

    /**
     * Returns the fixed page size of 30.
     */
    override val position: Int
        get() = pageSize

    override val countState: Option<Int>
        get() = totalCountRelay.value

    override var order: ContactSortOrder
        get() = eightSharedPreferences.getSharedContactSortOrder()
        set(value) = applyOrder(value)

}

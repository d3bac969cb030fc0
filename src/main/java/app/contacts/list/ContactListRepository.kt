package app.contacts.list

import app.contacts.ContactSortOrder
import app.contacts.shared.OrderedItems
import app.contacts.shared.SharedContactGroup
import core.option.None
import core.option.Option
import app.preferences.AppPreferences
import app.preferences.SharedKey
import com.fasterxml.jackson.databind.JsonNode
import com.jakewharton.rxrelay2.BehaviorRelay
import app.card.getInt
import io.reactivex.rxjava3.core.Observable
import kotlin.jvm.internal.Ref

/**
 * Accumulates paged shared contact groups for the current sort order and exposes them as relays.
 */
class ContactListRepository(
    private val eightSharedPreferences: AppPreferences,
    private val sharedContractsHelper: SharedContactsHelper
) : OrderedItems<SharedContactGroup, Int, ContactSortOrder> {

    // 取得したcontacts
    private val contactsRelay: BehaviorRelay<List<SharedContactGroup>> = BehaviorRelay.createDefault(listOf())

    // 連絡先の総合件数
    private val totalCountRelay: BehaviorRelay<Option<Int>> = BehaviorRelay.createDefault(None)

    private val hasNextRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(true)

    private val pageSize = 30

    private var lastPage: Int = 0

    /**
     * Responses for an order other than the current one are ignored, so late pages from a previous
     * order cannot mix in.
     */
    override fun bind(jsonNode: JsonNode, order: ContactSortOrder) {
        // 現在のorderと合わない場合は何もしない
        if (order != this.order) return

        val totalCount = jsonNode.getInt("total_hits")
        val page = jsonNode.getInt("page")

        val transaction =
            Ref.ObjectRef<List<SharedContactGroup>>().also { it.element = listOf() }
        // The Realm transaction writes its parsed groups into transaction.element, which is read
        // after execute returns.
        sharedContractsHelper.realmManager.execute(
            SharedContactsTransaction(
                transaction,
                jsonNode,
                sharedContractsHelper,
                order
            )
        )
        val newContacts = transaction.element

        // Pages at or below lastPage are duplicates or stale and are discarded, although their
        // records were already written to Realm above.
        if (page <= lastPage) return

        // An empty page past lastPage marks the end of the list; lastPage stays unchanged.
        if (newContacts.isEmpty() && page > lastPage) {
            // データが取ってこれない場合にはこれ以上データを取れないようにする
            hasNextRelay.accept(false)
            return
        }
        lastPage = page

        val currentContacts: List<SharedContactGroup> = contactsRelay.value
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
                // Example: current [A, B] plus new [B, C] becomes [A, B with both pages' persons,
                // C].
                currentContacts.dropLast(1) + innerContact + newContacts.drop(1)
            }

        totalCountRelay.accept(Option.of(totalCount))
        contactsRelay.accept(result)
    }

    /**
     * Changing order resets paging so the next response starts from page 1 with an empty list.
     */
    override fun setOrder(order: ContactSortOrder) {
        eightSharedPreferences.putValue(SharedKey.SHARED_KEY_SHARED_CONTACT_SORT_ORDER, order.value)
        lastPage = 0
        contactsRelay.accept(listOf())
        hasNextRelay.accept(true)
    }

    fun contactsObservable(): Observable<List<SharedContactGroup>> =
        contactsRelay.l().hide()

    fun hasNextObservable(): Observable<Boolean> =
        hasNextRelay.l().hide()

    fun orderObservable(): Observable<ContactSortOrder> =
        eightSharedPreferences.observeChanges()
            .filter { it == SharedKey.SHARED_KEY_SHARED_CONTACT_SORT_ORDER }
            .map {
                eightSharedPreferences.getSharedContactSortOrder()
            }
            .startWith(eightSharedPreferences.getSharedContactSortOrder())

    fun totalCountObservable(): Observable<Option<Int>> =
        totalCountRelay.l().hide()

    override val items: List<SharedContactGroup>
        get() = contactsRelay.value

    override val count: Int
        get() = lastPage

    override val hasMore: Boolean
        get() = hasNextRelay.value

    override val position: Int
        get() = pageSize

    override val countState: Option<Int>
        get() = totalCountRelay.value

    override val order: ContactSortOrder
        get() = eightSharedPreferences.getSharedContactSortOrder()

}

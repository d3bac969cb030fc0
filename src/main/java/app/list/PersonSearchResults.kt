/*
 * Assembles the person search page from seven ItemLists and forwards size, get and changes to
 * their concatenation. One PersonStatusList is built here and handed both to CompanyPersonList and
 * to the end of the list, so the separator and the status row read the same state.
 */
package app.list

import app.action2.ActionId as LogCode2
import app.card.withActionId
import app.items.ConcatenatedList
import app.items.ItemIterator
import app.items.ItemList
import app.items.map
import app.search2.SearchResultItem
import app.state.FriendListSource
import app.state.GroupItemSource
import app.state.RecentCardSource
import app.state.SectionSource
import app.userstatus.UserStatusRepository
import io.reactivex.rxjava3.core.Observable

/**
 * The concatenation of several [ItemList]s for [SearchResultItem]s.
 */
class PersonSearchResults(
        query: RecentCardSource,
        companies: FriendListSource,
        localPersons: GroupItemSource,
        userStatusStore: UserStatusRepository
) : SectionSource {

    /**
     * Assigned once in init; all indexing for this class goes through it.
     */
    private val items: ItemList<SearchResultItem>

    override fun changes(): Observable<ItemList.Change> = items.changes()

    override fun get(index: Int) = items[index]

    override val size
            get() = items.size

    override fun iterator() = ItemIterator(this)

    init {
        val personStatuses = PersonStatusList(
                companies = companies,
                persons = localPersons,
                userStatusStore = userStatusStore
        )

        // The sections, in order, are: recent-card header, recent cards, companies, company
        // footer, separator, local persons and status row. For example, 1 header, 2 recent cards,
        // 3 companies, 1 footer and 1 separator put the first local person at index 8.
        items = ConcatenatedList(listOf(
                RecentCardHeaderList(query),
                query.map { searchResult ->
                    SearchResultItem.RecentlyAccessedCard(
                            personId = searchResult.personId,
                            personKind = searchResult.personKind,
                            linkStatusIcon = searchResult.linkStatusIcon,
                            cardImage = searchResult.cardImage,
                            companyName = searchResult.companyName,
                            department = searchResult.department,
                            title = searchResult.title,
                            nameOrUpdatingStatus = searchResult.nameOrUpdatingStatus,
                            summarizedEntryStatus = searchResult.summarizedEntryStatus,
                            userIcon = searchResult.userIcon,
                            sticky = searchResult.sticky,
                            alert = searchResult.alert
                    )
                },
                companies
                        .map { searchResult ->
                            SearchResultItem.Company(
                                    searchResult.withActionId(LogCode2(999015003)))
                        },
                CardSourceList(companies),
                CompanyPersonList(
                        companies = companies,
                        persons = localPersons,
                        statuses = personStatuses),
                localPersons.map { it },
                personStatuses))
    }

}

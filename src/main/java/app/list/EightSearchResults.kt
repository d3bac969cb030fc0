package app.list

import app.company.vp.CompanyListItem.OthersCompany
import app.card.gate
import app.items.ConcatenatedList
import app.items.ItemIterator
import app.items.ItemList
import app.items.map
import app.model.PersonProfile
import app.model.personId
import app.model4.ImageSize
import app.model5.RealmProvider
import app.person2.LinkStatusIcon
import app.persons.PersonsList
import app.profile.card.CardImageUrlSource
import app.search2.SearchResult
import app.state.GroupListSource
import core.option.None
import core.option.Some
import io.reactivex.rxjava3.core.Observable
import net.dorviria.domain.user.UserIcon

/**
 * The rows of the search over all of Eight (the answer app.data.realm.GlobalSearchRealmStore
 * keeps): the companies found (group "ID_SEARCH_GLOBAL", at most three, with the company page
 * footer from three on), a separator when users follow, the users found (persons holder
 * "ID_GLOBAL_SEARCH_RESULT") and the users footer from 30 on.
 */
class EightSearchResults(realmManager: RealmProvider) : GroupListSource {

    private val companies = CompanyCardList(realmManager, "ID_SEARCH_GLOBAL")

    private val users: ItemList<SearchResult> =
            PersonsList("ID_GLOBAL_SEARCH_RESULT", realmManager).map { toUser(it) }

    private val items: ItemList<SearchResult> = ConcatenatedList(listOf(
            companies.map { company ->
                SearchResult.Company(OthersCompany(company.companyId, company.logoIcon, company.name, emptyList(), None))
            },
            CardSourceList(companies).map { SearchResult.CompanySectionFooter() },
            SectionSeparator(),
            users,
            ThresholdList(users)))

    override fun changes(): Observable<ItemList.Change> = items.changes()

    override fun get(index: Int) = items[index]

    override val size
            get() = items.size

    override fun iterator() = ItemIterator(this)

    /** A user found, read as the other lists of stored profiles read one (app.related.RelatedUserList). */
    private fun toUser(person: PersonProfile): SearchResult = SearchResult.User(
            personId = person.personId,
            personKind = person.kindEnum,
            linkStatusIcon = LinkStatusIcon.fromKind(person.kindEnum, person.isActive),
            cardImage = (if (person.isActive) {
                CardImageUrlSource.Active(person.personId)
            } else {
                CardImageUrlSource.Inactive(person.personId)
            }).toCardImage(size = ImageSize.THUMBNAIL),
            companyName = person.lastName,
            department = person.familyName,
            title = person.givenName,
            nameOrUpdatingStatus = person.uuid,
            summarizedEntryStatus = None,
            userIcon = if (person.timezone.isBlank()) Some(UserIcon.NoImage) else Some(UserIcon.Url(person.timezone))
    )

    /** One separator between the companies and the users, while both have rows. */
    private inner class SectionSeparator : ItemList<SearchResult> {
        override fun changes(): Observable<ItemList.Change> =
                gate(Observable.merge(companies.changes(), users.changes()).map { size > 0 }, size > 0)

        override fun get(index: Int): SearchResult {
            if (index != 0 || size <= 0) {
                throw IllegalStateException("Invalid index ($index) or size ($size).")
            }
            return SearchResult.Separator()
        }

        override val size
                get() = if (companies.size > 0 && users.size > 0) 1 else 0

        override fun iterator() = ItemIterator(this)
    }
}

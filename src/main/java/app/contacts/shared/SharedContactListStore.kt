package app.contacts.shared

import android.content.Context
import app.contacts.ContactSortOrder
import com.jakewharton.rxrelay3.PublishRelay
import contactitem.PersonListItem
import core.option.None
import core.option.Some
import io.reactivex.rxjava3.core.Observable
import net.dorviria.domain.user.UserIcon
import app.display.DisplayText
import app.person2.LinkStatusIcon
import net.dorviria.domain.card.CardImage
import net.eightapp.R
import java.util.Calendar

/**
 * Store of the shared contact list, held by ContactListController: the rows built from the loaded
 * groups, and the requests to choose the list's sort order.
 */
class SharedContactListStore(
    private val context: Context,
    private val orderedItems: OrderedItems,
) {
    private val sortOrderRequests = PublishRelay.create<ContactSortOrder>()

    /** Each request carries the order to preselect; the screen opens the sort dialog for it. */
    fun observe(): Observable<ContactSortOrder> = sortOrderRequests.hide()

    fun requestSortOrder(current: ContactSortOrder) = sortOrderRequests.accept(current)

    /**
     * The top anchor, then every group as a section header followed by its people, then a loading
     * row for the next page while the server has more.
     */
    fun items(): Observable<List<PersonListItem>> = Observable.combineLatest(
        orderedItems.contactsObservable(),
        orderedItems.hasNextObservable(),
    ) { groups, hasNext ->
        val rows = mutableListOf<PersonListItem>(PersonListItem.SeparatorItem)
        for (group in groups) {
            rows.add(section(group.name))
            group.persons.mapTo(rows) { row(it) }
        }
        if (hasNext) {
            rows.add(PersonListItem.LoadingItem(orderedItems.count + 1))
        }
        rows
    }

    private fun section(name: SharedContactGroup.GroupName): PersonListItem.SectionItem = when (name) {
        is SharedContactGroup.GroupName.ExchangedDate -> PersonListItem.SectionItem.YearMonthSection(
            Calendar.getInstance().apply {
                clear()
                set(name.year, name.month - 1, 1)
            }.time
        )
        is SharedContactGroup.GroupName.PersonName -> PersonListItem.SectionItem.IndexSection(
            when (val index = name.index) {
                is SharedContactGroup.GroupIndex.CharacterIndex -> index.label
                SharedContactGroup.GroupIndex.OtherIndex.OTHERS -> context.getString(R.string.contact_index_others)
                SharedContactGroup.GroupIndex.NumberIndex.NUMBERS -> context.getString(R.string.contact_index_numbers)
            }
        )
    }

    private fun row(shared: SharedContactPerson): PersonListItem.PersonItem {
        val person = shared.person
        return PersonListItem.PersonItem(
            personId = person.personId,
            personKind = person.personKind,
            companyName = person.company,
            department = person.department,
            title = person.title,
            nameOrUpdatingStatus = person.name,
            userIcon = if (person.photoURL.isEmpty()) None else Some(UserIcon.Url(person.photoURL)),
            sticky = None,
            alert = None,
            summarizedEntryStatus = None,
            linkStatusIcon = LinkStatusIcon.fromKind(person.personKind, person.isLinked),
            cardImage = CardImage.NoImage,
            lastContactedDate = shared.sharedDate,
            lastContactedPersonName = DisplayText.Raw(shared.senderName),
        )
    }
}

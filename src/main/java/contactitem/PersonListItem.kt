package contactitem

import app.display.DisplayText
import app.identity.Identifiable
import app.model4.ShareScope
import app.person2.LinkStatusIcon
import app.person2.PersonIdentity
import app.profile.card.EntryStatus
import app.scanstatus.ScanStatus
import core.option.Option
import net.dorviria.domain.card.CardImage
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.user.UserIcon
import java.util.Date

/**
 * Rows of the shared contacts list: a top anchor, section headers (name index or exchange month),
 * the people shared with the user, and a loading row that asks for the next page.
 */
sealed class PersonListItem : Identifiable {

    /** The row always at the top; the list counts as empty while it is the only row. */
    object SeparatorItem : PersonListItem() {
        override val id: Any get() = this
    }

    /**
     * A person someone on the team shared: the row fields of a contact, plus when it was shared and
     * by whom.
     */
    data class PersonItem(
        override val personId: PersonId,
        override val personKind: ShareScope,
        override val companyName: String,
        override val department: String,
        override val title: String,
        override val nameOrUpdatingStatus: String,
        override val userIcon: Option<UserIcon>,
        override val sticky: Option<ScanStatus.TintedScanStatus>,
        override val alert: Option<String>,
        override val summarizedEntryStatus: Option<EntryStatus.SummarizedStatus>,
        override val linkStatusIcon: LinkStatusIcon,
        override val cardImage: CardImage,
        val lastContactedDate: Date?,
        val lastContactedPersonName: DisplayText,
    ) : PersonListItem(), PersonIdentity.PersonListItem {
        override val id: Any get() = personId
    }

    sealed class SectionItem : PersonListItem() {
        /** A name-order section: its index label (a kana row, a letter, others or numbers). */
        data class IndexSection(val name: String) : SectionItem() {
            override val id: Any get() = name
        }

        /** An exchange-date section: the first day of its month. */
        data class YearMonthSection(val date: Date) : SectionItem() {
            override val id: Any get() = date
        }
    }

    /** The last row while more pages exist; binding it loads [page]. */
    data class LoadingItem(val page: Int) : PersonListItem() {
        override val id: Any get() = LoadingItem::class
    }
}

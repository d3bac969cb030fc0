package app.career

import android.graphics.Bitmap
import app.colleague.ProfileItem as Row
import app.colleague.ProfileItem.ActionItem.ContactAction
import app.display.DisplayAddress
import app.display.DisplayDepartmentTitle
import app.display.DisplayText
import app.person.detail2.ReadOnlyBooleanFlow
import app.person2.ClickableEmail
import app.person2.PhoneNumberKind
import app.post.item.PostItemProvider
import app.profile.card.CareerPeriod
import app.profile.card.EntryStatus
import app.profile.card.JobType
import app.profile.card.Period
import app.profile.card.summarizedStatus
import app.webview.ValueSource
import card.view.CardRepository
import career.cards.ExpandState
import career.cards.ProfileItem
import career.cards.ProfileItemLoader
import core.option.None
import core.option.Option
import core.option.Some
import core.option.toOption
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import net.dorviria.datasource.sqlite.Card
import net.dorviria.domain.card.CardId
import net.dorviria.domain.card.CardImage
import net.dorviria.domain.company.CompanyId
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.person.PhoneNumber
import net.dorviria.domain.user.UserIcon
import net.eightapp.R
import premium.PremiumStatusStore
import useroption.BitmapStream

/**
 * The rows of the my page (MyPageFragment's list) for the own profile: the header (own icon,
 * premium badge), the job description, the own profile cards (count, images, the shown card's
 * company, department and title, contact fields), the career summary, the career history (the
 * own cards by period), the skill tags, the educational records and the own posts.
 *
 * The texts and records are those of the own person's row (the own-profile sync and the editors
 * keep them there, see [CareerStatusQueries]); the cards come from the card database.
 */
class MyProfileItemLoader(
    private val myProfileIconStore: BitmapStream,
    private val premiumStatusStore: PremiumStatusStore,
    private val meInfoRepository: CardRepository,
    private val skillTagsSource: (PersonId, ReadOnlyBooleanFlow) -> ValueSource<Option<Row.TagList>>,
    private val postsSource: (PersonId) -> PostItemProvider,
) : ProfileItemLoader {

    /**
     * [selectedCardId]: the card the card pager shows (None: the first); [cardInfoExpandState]: all
     * of its contact fields (OPEN) or the first ones and "more"; the show-all states of the career
     * history, skill tag and educational record sections.
     */
    override fun loadProfileItems(
        personId: PersonId,
        selectedCardId: ValueSource<Option<CardId>>,
        cardInfoExpandState: ValueSource<ExpandState>,
        taltaTiaShowAll: ReadOnlyBooleanFlow,
        skillTagShowAll: ReadOnlyBooleanFlow,
        educationalRecordShowAll: ReadOnlyBooleanFlow
    ): ValueSource<List<ProfileItem>> = MyProfileItems(
        personId, selectedCardId, cardInfoExpandState, taltaTiaShowAll,
        skillTagsSource(personId, skillTagShowAll), educationalRecordShowAll, postsSource(personId)
    )

    /** What the rows read of the own person's row. */
    private class OwnProfile(
        val jobDescription: String,
        val careerSummary: String,
        val educationalRecords: List<Row.EducationalRecordItem>,
    )

    private inner class MyProfileItems(
        private val personId: PersonId,
        private val selectedCardId: ValueSource<Option<CardId>>,
        private val cardInfoExpandState: ValueSource<ExpandState>,
        private val taltaTiaShowAll: ReadOnlyBooleanFlow,
        private val skillTags: ValueSource<Option<Row.TagList>>,
        private val educationalRecordShowAll: ReadOnlyBooleanFlow,
        private val posts: PostItemProvider,
    ) : ValueSource<List<ProfileItem>> {

        private var items: List<ProfileItem> = emptyList()

        /** Any input's change rebuilds the rows (on the main thread, where the own row and posts are read). */
        private val rows: Observable<List<ProfileItem>> = Observable.merge(
            listOf(
                myProfileIconStore.observeChanges().map { Unit },
                premiumStatusStore.observeChanges().map { Unit },
                meInfoRepository.observeDisplayCard(),
                selectedCardId.observeChanges().map { Unit },
                cardInfoExpandState.observeChanges().map { Unit },
                taltaTiaShowAll.observeChanges().map { Unit },
                skillTags.observeChanges().map { Unit },
                educationalRecordShowAll.observeChanges().map { Unit },
                posts.changes().map { Unit },
            )
        )
            .startWithItem(Unit)
            .observeOn(AndroidSchedulers.mainThread())
            .map { build() }
            .doOnNext { items = it }
            .share()

        override fun getValue(): List<ProfileItem> = items

        override fun observeChanges(): Observable<List<ProfileItem>> = rows

        private fun build(): List<ProfileItem> {
            val profile = ownProfile()
            val cards = meInfoRepository.getCards()
            return listOf(
                header(),
                listOf(jobDescription(profile.jobDescription), ProfileItem.Divider),
                cardRows(cards),
                listOf(ProfileItem.Divider, careerSummary(profile.careerSummary), ProfileItem.Divider),
                taltaTiaRows(cards),
                listOf(ProfileItem.Divider),
                skillTagRows(),
                listOf(ProfileItem.Divider),
                educationalRecordRows(profile.educationalRecords),
                listOf(ProfileItem.Divider),
                postRows(),
            ).flatten()
        }

        private fun ownProfile(): OwnProfile = meInfoRepository.realmManager.read { realm ->
            val me = CareerStatusQueries.findCurrentMeCard(realm)
            OwnProfile(
                me?.otherSummary.orEmpty(),
                me?.summary.orEmpty(),
                me?.tags.orEmpty().map { record ->
                    Row.EducationalRecordItem(
                        record.id, record.school, record.faculty, record.degree,
                        Period(record.dateFrom.toOption(), record.dateTo.toOption())
                    )
                }
            )
        }

        private fun header(): List<ProfileItem> {
            val bitmap = myProfileIconStore.getValue().getOrNull() as Bitmap?
            val icon = if (bitmap != null) UserIcon.Bitmap(bitmap) else UserIcon.NoImage
            return listOf(ProfileItem.ProfileHeader(icon, premiumStatusStore.getValue().isPremium))
        }

        /** An empty job description shows the prompt to write one. */
        private fun jobDescription(text: String): ProfileItem =
            if (text.isEmpty()) {
                ProfileItem.JobDescription(DisplayText.Res(R.string.profile_item_job_description, emptyList()), R.color.medium_gray)
            } else {
                ProfileItem.JobDescription(DisplayText.Raw(text), R.color.very_dark_gray)
            }

        private fun careerSummary(text: String): ProfileItem =
            if (text.isEmpty()) ProfileItem.ProfileEmptyItem.CareerSummaryEmpty
            else ProfileItem.CareerSummary(Row.CareerSummaryItem(text, true))

        /**
         * No profile card: the alert that asks for one. Otherwise the card count and images, the
         * shown card's state while it is entered, its company, department and title, its contact
         * fields (the first [CLOSED_CARD_INFO_COUNT] and "more" until opened) and its edit button.
         */
        private fun cardRows(cards: List<Card>): List<ProfileItem> {
            if (cards.isEmpty()) return listOf(ProfileItem.Spacer)
            val selected = when (val id = selectedCardId.getValue()) {
                is Some -> cards.firstOrNull { it.cardId == id.value.value } ?: cards.first()
                is None -> cards.first()
            }
            val entries = cards.map { Row.CardListItem.CardEntry(CardId(it.cardId), it.cardImage(), CardImage.NoImage) }
            val rows = mutableListOf<ProfileItem>(
                ProfileItem.CardCount(cards.size),
                ProfileItem.CardList(Row.CardListItem(entries, cards.indexOf(selected)))
            )
            if (selected.entryStatus.summarizedStatus == EntryStatus.SummarizedStatus.IN_PROGRESS) {
                rows.add(ProfileItem.Placeholder.Updating)
            }
            rows.add(
                ProfileItem.Company(
                    Row.CompanyItem(selected.companyId.takeIf { it.isNotEmpty() }?.let { CompanyId(it) }.toOption(), selected.companyName)
                )
            )
            rows.add(ProfileItem.DepartmentAndTitle(Row.DepartmentAndTitleItem(DisplayDepartmentTitle(selected.department, selected.title))))
            val contacts = contactsOf(selected).map { ProfileItem.CardInfo(it) }
            if (cardInfoExpandState.getValue() == ExpandState.OPEN || contacts.size <= CLOSED_CARD_INFO_COUNT) {
                rows.addAll(contacts)
            } else {
                rows.addAll(contacts.take(CLOSED_CARD_INFO_COUNT))
                rows.add(ProfileItem.Footer)
            }
            rows.add(ProfileItem.CardEditButton(CardId(selected.cardId)))
            return rows
        }

        /** The card's contact fields in the card detail's order: phones, email, address, fax, URL. */
        private fun contactsOf(card: Card): List<Row.ActionItem> = listOfNotNull(
            card.companyPhoneNumber.ifNotEmpty {
                ContactAction.PhoneAction(PhoneNumber(PhoneNumberKind.COMPANY, it), None, None, None)
            },
            card.mobilePhoneNumber.ifNotEmpty {
                ContactAction.PhoneAction(PhoneNumber(PhoneNumberKind.MOBILE, it), Some(R.string.people_details_card_info_mobile_phone), None, None)
            },
            card.departmentNumber.ifNotEmpty {
                ContactAction.PhoneAction(PhoneNumber(PhoneNumberKind.DEPARTMENT, it), Some(R.string.people_details_card_info_department_phone), None, None)
            },
            card.directLineNumber.ifNotEmpty {
                ContactAction.PhoneAction(PhoneNumber(PhoneNumberKind.DIRECT, it), Some(R.string.people_details_card_info_direct_phone), None, None)
            },
            card.email.ifNotEmpty { ContactAction.MailAction(ClickableEmail(it, card.companyName, card.fullName), None, None) },
            if (card.postalCode.isNotEmpty() || card.address.isNotEmpty()) ContactAction.MapAction(DisplayAddress(card.postalCode, card.address)) else null,
            card.companyFaxNumber.ifNotEmpty {
                ContactAction.OtherAction(text = it, tagMessageResId = Some(R.string.people_details_card_info_fax))
            },
            card.url.ifNotEmpty { ContactAction.BrowserAction(url = it) },
        )

        /** The career history: the own cards, current jobs first, the first [CLOSED_SECTION_COUNT] until shown all. */
        private fun taltaTiaRows(cards: List<Card>): List<ProfileItem> {
            val jobs = cards.sortedBy { if (it.jobStatus == JobType.CURRENT_JOB) 0 else 1 }.map { card ->
                val image = card.cardImage()
                ProfileItem.TaltaTiaItem(
                    Row.TaltaTiaItem(
                        CardId(card.cardId), card.companyName,
                        CareerPeriod(card.workingTermFrom().toOption(), card.workingTermTo().toOption(), card.jobStatus == JobType.CURRENT_JOB),
                        DisplayDepartmentTitle(card.department, card.title),
                        image, image, CardImage.NoImage
                    )
                )
            }
            val header = ProfileItem.CareerSectionHeader(Row.TitleIconItem.TaltaTiaTitle)
            return if (taltaTiaShowAll.getValue() || jobs.size <= CLOSED_SECTION_COUNT) {
                listOf(header) + jobs
            } else {
                listOf(header) + jobs.take(CLOSED_SECTION_COUNT) + ProfileItem.TaltaTiaReadMore(Row.ShowAllItem.ExpandItem)
            }
        }

        /** The skill tags (header and, when opened, each tag), or the prompt to add some. */
        private fun skillTagRows(): List<ProfileItem> = when (val tags = skillTags.getValue()) {
            is Some -> {
                val list = tags.value
                listOf(ProfileItem.Tag(list.header)) +
                    if (list.header.isExpanded) list.contents.map { ProfileItem.Tag(it) } else emptyList()
            }
            is None -> listOf(ProfileItem.ProfileEmptyItem.SkillTagEmpty)
        }

        private fun educationalRecordRows(records: List<Row.EducationalRecordItem>): List<ProfileItem> {
            val header = ProfileItem.EducationalRecordSectionHeader(Row.TitleIconItem.EducationTitle)
            val rows = records.map { ProfileItem.EducationalRecord(it) }
            return when {
                rows.isEmpty() -> listOf(header, ProfileItem.ProfileEmptyItem.EducationalEmpty)
                educationalRecordShowAll.getValue() || rows.size <= CLOSED_SECTION_COUNT -> listOf(header) + rows
                else -> listOf(header) + rows.take(CLOSED_SECTION_COUNT) + ProfileItem.EducationalRecordMoreButton(Row.ShowAllItem.CollapseItem)
            }
        }

        /** The own posts (the own timeline as stored), or the empty row. */
        private fun postRows(): List<ProfileItem> {
            val header = ProfileItem.CommonTitleAndIconHeader(Row.TitleIconItem.CommonTitleAndIcon())
            val items = (0 until posts.size).map { ProfileItem.PostContent(Row.FeedHeaderItem.FeedContentItem(posts[it])) }
            return listOf(header) + items.ifEmpty { listOf(ProfileItem.PostEmpty(Row.FeedHeaderItem.FeedPlaceholderItem)) }
        }
    }

    private companion object {
        /** Rows of a section shown before "show all" (career history, educational records). */
        const val CLOSED_SECTION_COUNT = 3

        /** Contact fields of the shown card before "more". */
        const val CLOSED_CARD_INFO_COUNT = 3

        fun Card.cardImage(): CardImage = if (imageUrl.isBlank()) CardImage.NoImage else CardImage.Url(imageUrl)

        inline fun <T> String.ifNotEmpty(block: (String) -> T): T? = if (isNotEmpty()) block(this) else null
    }
}

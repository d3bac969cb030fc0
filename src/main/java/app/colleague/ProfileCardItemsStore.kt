package app.colleague

import app.datasource.query.filterRecords
import app.display.DisplayDepartmentTitle
import app.model4.CardSide
import app.model4.ImageSize
import app.person2.ClickableEmail
import app.person2.PersonProfile
import app.person2.PersonProfileSource
import app.post.item.PostItemProvider
import app.rx.dispatch.handleErrors
import app.profile.card.CardImageUrlSource
import app.profile.card.EntryStatus.SummarizedStatus
import app.career.workingTermFrom
import app.career.workingTermTo
import app.profile.card.CareerPeriod
import app.profile.card.JobType
import app.webview.ListValueSource
import app.webview.MutableValue
import app.webview.ValueSource
import core.option.None
import core.option.Option
import core.option.Some
import core.option.toOption
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Date
import net.dorviria.datasource.sqlite.Card
import net.dorviria.datasource.sqlite.CardSqliteDataSource
import net.dorviria.datasource.sqlite.PersonDao
import net.dorviria.datasource.sqlite.SQLitePerson
import net.dorviria.domain.card.CardId
import net.dorviria.domain.company.CompanyId
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.user.UserIcon
import net.eightapp.R

/**
 * The rows of an Eight user's profile card detail (ProfileCardDetailActivity) for a person of the
 * user's contacts (or the user): the header (name, icon, Eight link icon, the selected card's
 * phones and email, the message button), the job description, the number of the person's current
 * cards and their pager, then the selected card's company, department and title and contact rows,
 * and the exchange date; after them the profile's sections: the team colleagues who met the
 * person ([connectedColleagues]), the career summary, the career history (the person's cards,
 * current jobs first), the educational records (each of these two the first
 * [CLOSED_SECTION_COUNT] rows and "show all" until [careerShowAll] / [educationShowAll] is on),
 * the tags ([tags]: the skill tags, the user's own tags, a spacer) and last the person's posts
 * ([posts], with the follow state [following]).
 *
 * The cards are the person's SQLite cards (PersonDao, CardSqliteDataSource), built again when
 * PersonDao reports a change of this person or another card is selected in the pager
 * ([selectedCardId], the screen's selection; none = the primary card). The job description,
 * career summary and educational records are those of the person's Realm row ([profileTexts]).
 * On the user's own profile the skill tags' header offers no editing (as the other version's
 * PersonTagListStore), and the career summary is editable.
 *
 * A person who is no contact of the user (opened from a shared search result) has no SQLite
 * record, and gets no card rows here: only the header with the link request's button and the
 * mutual acquaintance row ([profile], the person's Realm record; the list for a premium user,
 * [isPremium]) and the posts.
 */
class ProfileCardItemsStore(
    private val personDao: PersonDao,
    private val cardDao: CardSqliteDataSource,
    private val personId: PersonId,
    private val selectedCardId: ValueSource<Option<CardId>>,
    private val profileTexts: PersonProfileTextsStore? = null,
    private val tags: ListValueSource<ProfileItem>? = null,
    private val careerShowAll: ValueSource<Boolean> = MutableValue(false),
    private val educationShowAll: ValueSource<Boolean> = MutableValue(false),
    private val profile: PersonProfileSource? = null,
    private val isPremium: () -> Boolean = { false },
    private val connectedColleagues: Observable<List<ConnectedColleagueItem>>? = null,
    private val posts: PostItemProvider? = null,
    private val following: Observable<Boolean>? = null
) : ColleagueListSource {

    /** What the person's SQLite cards give: the rows from the header to the exchange date, and the career history. */
    private class CardRows(val isMe: Boolean, val rows: List<ProfileCardItem>, val careers: List<ProfileItem.TaltaTiaItem>)

    @Volatile
    private var items: List<ProfileCardItem> = emptyList()

    private val cardRows: Observable<CardRows> =
        Observable.merge(
            personDao.filterRecords { it.isOf(personId) }.map { Unit },
            selectedCardId.observeChanges().map { Unit }
        )
            .startWithItem(Unit)
            .map { selectedCardId.getValue() }
            .observeOn(Schedulers.io())
            .map { buildItems(it) }
            .observeOn(AndroidSchedulers.mainThread())

    /** Any input's change puts the rows together again, on the main thread (where the tags and texts are read). */
    private val changes: Observable<List<ProfileCardItem>> =
        Observable.combineLatest(
            cardRows,
            profileTexts?.observeChanges()?.startWithItem(PersonProfileTextsStore.Texts.EMPTY)
                ?: Observable.just(PersonProfileTextsStore.Texts.EMPTY),
            tags?.let { source -> source.observeChanges().map { source.getValue() }.startWithItem(emptyList()) }
                ?: Observable.just(emptyList()),
            careerShowAll.observeChanges().startWithItem(careerShowAll.getValue()),
            educationShowAll.observeChanges().startWithItem(educationShowAll.getValue()),
            profile?.observeChanges()?.startWithItem(None) ?: Observable.just(None),
            connectedColleagues?.startWithItem(emptyList()) ?: Observable.just(emptyList()),
            posts?.changes()?.map { Unit }?.handleErrors()?.startWithItem(Unit) ?: Observable.just(Unit),
            following?.startWithItem(false) ?: Observable.just(false)
        ) { cards, texts, tagItems, careersAll, educationAll, person, colleagues, _, follows ->
            assemble(cards, texts, tagItems, careersAll, educationAll, person, colleagues) + postRows(cards.isMe, follows)
        }
            .doOnNext { items = it }
            .share()

    override fun observeChanges(): Observable<List<ProfileCardItem>> = changes

    /** The rows last built; empty until the first build. */
    override fun getValue(): List<ProfileCardItem> = items

    private fun assemble(
        cards: CardRows,
        texts: PersonProfileTextsStore.Texts,
        tagItems: List<ProfileItem>,
        careersAll: Boolean,
        educationAll: Boolean,
        person: Option<PersonProfile> = None,
        colleagues: List<ConnectedColleagueItem> = emptyList()
    ): List<ProfileCardItem> {
        if (cards.rows.isEmpty()) return listOfNotNull(requestHeader(person), mutualAcquaintanceRow(person))
        val jobDescription = if (texts.jobDescription.isEmpty()) null else ProfileCardItem.JobDescription(texts.jobDescription)
        val careerSummary = if (texts.careerSummary.isEmpty()) null else
            ProfileCardItem.CareerSummary(ProfileItem.CareerSummaryItem(texts.careerSummary, cards.isMe))
        val connected = if (colleagues.isEmpty()) null else ProfileCardItem.ConnectedColleagues(ProfileItem.ConnectedColleaguesItem(colleagues))
        val sections = listOfNotNull(connected, careerSummary) +
            section(ProfileItem.TitleIconItem.TaltaTiaTitle, cards.careers, careersAll, ProfileItem.ShowAllItem.ExpandItem) +
            section(ProfileItem.TitleIconItem.EducationTitle, texts.educationalRecords, educationAll, ProfileItem.ShowAllItem.CollapseItem) +
            tagItems.map { (if (cards.isMe) ownTag(it) else it).toListItem() }
        return listOf(cards.rows.first()) + listOfNotNull(jobDescription) + cards.rows.drop(1) +
            (if (sections.isEmpty()) emptyList() else listOf(ProfileCardItem.ContentSpace(ProfileItem.ContentSpaceItem(26))) + sections)
    }

    /**
     * The header of a person who is no contact: the name and icon, and the link request's button by
     * its state (the other version's header, app.dispatch3.CallbackDispatcher case 6): a request to
     * send, one sent, or one received (its comment).
     */
    private fun requestHeader(person: Option<PersonProfile>): ProfileCardItem? {
        val profile = person.getOrNull()?.takeUnless { it.isMe } ?: return null
        val (text, status) = when {
            profile.isLinked -> R.string.people_details_card_date_eightuser_message_button to ProfileCardItem.ExchangeStatus.ConnectedStatus
            profile.linkRequestStatus.getOrNull() == app.person2.LinkRequestStatus.REQUEST_SENT ->
                R.string.people_details_card_date_eightuser_exchange_request_approval_pending_button to ProfileCardItem.ExchangeStatus.PendingStatus
            profile.linkRequestStatus.getOrNull() == app.person2.LinkRequestStatus.REQUEST_RECEIVED ->
                R.string.people_details_confirm_link_request_button to ProfileCardItem.ExchangeStatus.Received(profile.linkRequestReceivedMessage)
            else -> R.string.people_details_card_date_eightuser_exchange_request_button to ProfileCardItem.ExchangeStatus.None(false)
        }
        return ProfileCardItem.ProfileCardHeader(
            personId,
            if (profile.fullName.isEmpty()) ProfileCardItem.ProfileCardHeader.HeaderName.EmptyName else ProfileCardItem.ProfileCardHeader.HeaderName.Name(profile.fullName),
            if (profile.photoUrl.isEmpty()) UserIcon.NoImage else UserIcon.Url(profile.photoUrl),
            emptyList(), None, None, ProfileCardItem.ProfileCardHeader.ActionButtonInfo(text, null, true), status
        )
    }

    /**
     * The mutual acquaintance row (the other version's UserStatusProfileStore): for a person with
     * acquaintances who is neither linked with the user nor the user (a contact of the user is
     * linked and gets the card rows instead); a tap opens their list (MutualAcquaintanceListDialogFragment)
     * for a premium user, the premium dialog otherwise.
     */
    private fun mutualAcquaintanceRow(person: Option<PersonProfile>): ProfileCardItem? {
        val profile = person.getOrNull() ?: return null
        val total = profile.mutualAcquaintance.getOrNull()?.totalCount ?: 0
        if (profile.isLinked || profile.isMe || total <= 0) return null
        return ProfileCardItem.MutualAcquaintance(
            total,
            if (isPremium()) ProfileCardItem.MutualAcquaintance.AcquaintanceDialog.LIST
            else ProfileCardItem.MutualAcquaintance.AcquaintanceDialog.PREMIUM
        )
    }

    /**
     * The person's posts (the person's timeline as stored, the other version's PersonItemsObserver
     * section, last): the header (the own posts' title on the own profile, otherwise the person's
     * timeline with the follow button, the header of the other version's ProfileTabStore), then the
     * posts or the empty row; nothing without [posts].
     */
    private fun postRows(isMe: Boolean, follows: Boolean): List<ProfileCardItem> {
        val posts = posts ?: return emptyList()
        val header = ProfileCardItem.PostHeader(
            ProfileItem.FeedHeaderItem.FeedHeader(
                if (isMe) R.string.profile_item_my_post else R.string.people_details_connected_tabbar_timeline,
                when {
                    isMe -> FollowState.NoFollowState
                    follows -> FollowState.Following(personId)
                    else -> FollowState.NotFollowing(personId)
                }
            )
        )
        val items = (0 until posts.size).map { ProfileCardItem.PostContent(ProfileItem.FeedHeaderItem.FeedContentItem(posts[it])) }
        return listOf(header) + items.ifEmpty { listOf(ProfileCardItem.PostEmpty(ProfileItem.FeedHeaderItem.FeedPlaceholderItem)) }
    }

    /** A section's title and rows, the first [CLOSED_SECTION_COUNT] and [more] until shown all; nothing without rows. */
    private fun section(title: ProfileItem.TitleIconItem, rows: List<ProfileItem>, showAll: Boolean, more: ProfileItem.ShowAllItem): List<ProfileCardItem> =
        if (rows.isEmpty()) emptyList()
        else (listOf(title) + if (showAll || rows.size <= CLOSED_SECTION_COUNT) rows else rows.take(CLOSED_SECTION_COUNT) + more)
            .map { it.toListItem() }

    /** On the user's own profile the skill tags' header is not editable. */
    private fun ownTag(item: ProfileItem): ProfileItem =
        if (item is ProfileItem.TagItem.TagHeaderItem && item.tag == ProfileItem.TagItem.TagType.SKILL) item.copy(canEdit = false) else item

    private fun buildItems(selection: Option<CardId>): CardRows {
        val person = personDao.find(personId.value, true) ?: return CardRows(false, emptyList(), emptyList())
        val isMe = person.personKind == SQLitePerson.PersonKind.Profile
        val cards = cardDao.getCurrentJobCards(personId.value).ifEmpty { listOf(person.firstCard) }
        val selectedIndex = when (selection) {
            is Some -> cards.indexOfFirst { it.cardId == selection.value.value }
            None -> -1
        }.takeIf { it >= 0 } ?: cards.indexOfFirst { it.isPrimary }.coerceAtLeast(0)
        val card = cards[selectedIndex]

        val phones = card.phoneNumbers()
        // A contact of the user in Eight is linked with the user: the header's button starts a
        // message to the person (the user's own profile has none to press).
        val header = ProfileCardItem.ProfileCardHeader(
            personId,
            if (card.fullName.isEmpty()) ProfileCardItem.ProfileCardHeader.HeaderName.EmptyName
            else ProfileCardItem.ProfileCardHeader.HeaderName.Name(card.fullName),
            if (person.photoUrl.isEmpty()) UserIcon.NoImage else UserIcon.Url(person.photoUrl),
            phones,
            Some(if (isMe) LinkStatus.ME else LinkStatus.LINKED),
            if (card.email.isEmpty()) None else Some(ClickableEmail(card.email, card.companyName, card.fullName)),
            ProfileCardItem.ProfileCardHeader.ActionButtonInfo(
                R.string.people_details_card_date_eightuser_message_button, R.drawable.icon_message, !isMe
            ),
            if (isMe) ProfileCardItem.ExchangeStatus.None(true) else ProfileCardItem.ExchangeStatus.ConnectedStatus
        )

        val imageSource = if (isMe) CardImageUrlSource.MyCardImageSource else CardImageUrlSource.CareerImageSource(personId)
        val cardList = ProfileCardItem.CardList(
            ProfileItem.CardListItem(
                cards.map {
                    val cardId = CardId(it.cardId)
                    ProfileItem.CardListItem.CardEntry(
                        cardId,
                        imageSource.cardUrl(cardId, size = ImageSize.LARGE),
                        imageSource.cardUrl(cardId, CardSide.BACK, size = ImageSize.LARGE)
                    )
                },
                selectedIndex
            )
        )

        val company = if (card.companyName.isEmpty()) null else ProfileCardItem.Company(
            ProfileItem.CompanyItem(if (card.companyId.isNotEmpty()) Some(CompanyId(card.companyId)) else None, card.companyName)
        )
        val departmentAndTitle = if (card.department.isEmpty() && card.title.isEmpty()) null else
            ProfileCardItem.DepartmentAndTitle(ProfileItem.DepartmentAndTitleItem(DisplayDepartmentTitle(card.department, card.title)))

        val exchangeDate = if (isMe || person.exchangeTimeStamp.isEmpty()) null else
            ProfileCardItem.ExchangeDate(ProfileItem.ExchangeDateItem(Date(person.exchangeTimeMillis), true))

        val rows = listOf(header, ProfileCardItem.CardCount(cards.size), cardList) +
            listOfNotNull(company, departmentAndTitle) +
            cardInfoOf(card, personId, SummarizedStatus.UNKNOWN, None).map { ProfileCardItem.CardInfo(it) } +
            listOfNotNull(exchangeDate)
        return CardRows(isMe, rows, careersOf(imageSource))
    }

    /** The career history: every card of the person, current jobs first, with its career images. */
    private fun careersOf(imageSource: CardImageUrlSource): List<ProfileItem.TaltaTiaItem> =
        cardDao.getCards(personId.value).sortedBy { if (it.jobStatus == JobType.CURRENT_JOB) 0 else 1 }.map { card ->
            val cardId = CardId(card.cardId)
            ProfileItem.TaltaTiaItem(
                cardId, card.companyName,
                CareerPeriod(card.workingTermFrom().toOption(), card.workingTermTo().toOption(), card.jobStatus == JobType.CURRENT_JOB),
                DisplayDepartmentTitle(card.department, card.title),
                imageSource.cardUrl(cardId),
                imageSource.cardUrl(cardId, size = ImageSize.LARGE),
                imageSource.cardUrl(cardId, CardSide.BACK, size = ImageSize.LARGE)
            )
        }

    private companion object {
        /** Rows of the career history and the educational records shown before "show all" (as the my page). */
        const val CLOSED_SECTION_COUNT = 3
    }
}

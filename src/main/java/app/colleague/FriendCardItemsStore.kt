package app.colleague

import app.action2.ActionId
import app.colleague.ListItem.FriendCardHeader
import app.colleague.ProfileItem.ActionItem
import app.colleague.ProfileItem.ActionItem.ContactAction
import app.datasource.query.filterRecords
import app.display.DisplayAddress
import app.display.DisplayDepartmentTitle
import app.model4.CardSide
import app.model4.ImageSize
import app.person2.ClickableEmail
import app.person2.PhoneNumberKind
import app.profile.card.CardImageUrlSource
import app.profile.card.DeliveryStatus
import app.profile.card.EntryStatus.SummarizedStatus
import app.profile.card.summarizedStatus
import app.userstatus.UserStatusRepository
import app.webview.ValueSource
import app.webview.value
import core.option.None
import core.option.Option
import core.option.Some
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Date
import net.dorviria.datasource.sqlite.Card
import net.dorviria.datasource.sqlite.CardEvent
import net.dorviria.datasource.sqlite.PersonDao
import net.dorviria.datasource.sqlite.SQLitePerson
import net.dorviria.domain.card.CardId
import net.dorviria.domain.company.CompanyId
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.person.PhoneNumber
import net.eightapp.R
import transition.PremiumPromotionStore
import transition.Transition2

/**
 * The rows of a friend's card detail (FriendCardDetailActivity): the header (name, phones, email,
 * the invitation button), the card image, company, department and title, the entry state (edit
 * button or premium promotion), the card's contact rows, the exchange date and the edit action.
 * Built from the person's SQLite card (PersonDao), again whenever PersonDao reports a change of this
 * person, the user's status, the screen's invited flag or a premium promotion changes. The
 * promotions are left out for premium users.
 */
class FriendCardItemsStore(
    private val personDao: PersonDao,
    private val userStatusStore: UserStatusRepository,
    private val personId: PersonId,
    private val speedUpPromotionStore: PremiumPromotionStore,
    private val allEntryPromotionStore: PremiumPromotionStore,
    private val invitedFlag: ValueSource<Boolean>
) : ProfileCardSource {

    /** What the rows depend on besides the card, read on the thread the changes arrive on (the Realm promotions). */
    private class Inputs(val speedUp: Option<Transition2>, val allEntry: Option<Transition2>, val invited: Boolean)

    @Volatile
    private var items: List<ListItem> = emptyList()

    private val changes: Observable<List<ListItem>> =
        Observable.merge(
            listOf(
                personDao.filterRecords { it.isOf(personId) }.map { Unit },
                userStatusStore.observeChanges().map { Unit },
                invitedFlag.observeChanges().map { Unit },
                speedUpPromotionStore.observeChanges().map { Unit },
                allEntryPromotionStore.observeChanges().map { Unit }
            )
        )
            .startWithItem(Unit)
            .map { readInputs() }
            .observeOn(Schedulers.io())
            .map { buildItems(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { items = it }
            .share()

    override fun observeChanges(): Observable<List<ListItem>> = changes

    /** The rows last built; empty until the first build. */
    override fun getValue(): List<ListItem> = items

    private fun readInputs(): Inputs {
        val premium = userStatusStore.isLoaded() && userStatusStore.value.isPremium()
        return Inputs(
            if (premium) None else speedUpPromotionStore.value,
            if (premium) None else allEntryPromotionStore.value,
            invitedFlag.value
        )
    }

    private fun buildItems(inputs: Inputs): List<ListItem> {
        val person = personDao.find(personId.value, true) ?: return emptyList()
        val card = person.firstCard
        val status = card.entryStatus.summarizedStatus
        val cardId = CardId(card.cardId)

        val phones = card.phoneNumbers()
        // The invitation goes to the card's email once the card is entered; after it was sent the
        // button stays, disabled, with the "invited" text.
        val header = FriendCardHeader(
            card.fullName,
            phones,
            ClickableEmail(card.email, card.companyName, card.fullName),
            FriendCardHeader.ActionArea.Invite(
                if (inputs.invited) R.string.people_details_card_date_eightuser_invite_to_eight_button else R.string.people_details_invitation,
                !inputs.invited && status == SummarizedStatus.FINISHED && card.email.isNotEmpty()
            )
        )

        val imageSource = when (person.personKind) {
            SQLitePerson.PersonKind.Eight -> CardImageUrlSource.CareerImageSource(personId)
            SQLitePerson.PersonKind.Friend -> CardImageUrlSource.PersonalCardSourceFriend(personId)
            SQLitePerson.PersonKind.Profile -> CardImageUrlSource.MyCardImageSource
        }
        val image = ListItem.SingleCardImage(
            imageSource.cardUrl(cardId, size = ImageSize.LARGE),
            imageSource.cardUrl(cardId, CardSide.BACK, size = ImageSize.LARGE)
        )

        val company = if (card.companyName.isNotEmpty()) {
            ListItem.Company(
                ProfileItem.CompanyItem(
                    if (card.companyId.isNotEmpty()) Some(CompanyId(card.companyId)) else None,
                    card.companyName
                )
            )
        } else null

        val departmentAndTitle = if (card.department.isEmpty() && card.title.isEmpty()) null else
            ListItem.DepartmentAndTitle(ProfileItem.DepartmentAndTitleItem(DisplayDepartmentTitle(card.department, card.title)))

        // A failed entry can be edited; a finished card delivered only in part hides the slot; a
        // card being entered shows the speed-up promotion.
        val entryState: ListItem? = when (status) {
            SummarizedStatus.UNKNOWN -> null
            SummarizedStatus.FINISHED ->
                if (card.cardDeliveryStatus == DeliveryStatus.PARTIALLY_DELIVERED) ListItem.PremiumPromotionState.Hidden else null
            SummarizedStatus.FAILED -> ListItem.PremiumPromotionState.Failed(cardId)
            SummarizedStatus.IN_PROGRESS -> ListItem.PremiumPromotionState.InProgress(inputs.speedUp)
        }

        val cardInfo = cardInfoOf(card, personId, status, inputs.allEntry).map { ListItem.CardInfo(it) }

        val exchangeDate = if (person.exchangeTimeStamp.isEmpty()) null else
            ListItem.ExchangeDate(ProfileItem.ExchangeDateItem(Date(person.exchangeTimeMillis), person.personKind == SQLitePerson.PersonKind.Eight))

        // Editing is offered once the entry is done (or its state unknown), not while it is being
        // entered or after it failed.
        val editButton = when (status) {
            SummarizedStatus.FINISHED, SummarizedStatus.UNKNOWN -> ListItem.CardEditButton(cardId)
            SummarizedStatus.FAILED, SummarizedStatus.IN_PROGRESS -> null
        }

        return listOfNotNull(header, image, company, departmentAndTitle, entryState) + cardInfo +
            listOfNotNull(exchangeDate, editButton)
    }
}

/**
 * The card's contact rows in a fixed order: company phone, mobile, department, direct line,
 * email, address, the placeholders of the phones still missing, fax, URL. While the card is
 * being entered a missing field shows a "being entered by staff" placeholder, or the all-entry
 * premium promotion when there is one (also once finished, for the address).
 */
internal fun cardInfoOf(card: Card, personId: PersonId, status: SummarizedStatus, promotion: Option<Transition2>): List<ActionItem> {
    val inProgress = status == SummarizedStatus.IN_PROGRESS
    val finished = status == SummarizedStatus.FINISHED
    val rows = ArrayList<ActionItem>()
    fun log(actionId: Long) = Some(ContactAction.SecurityLogParams(ActionId(actionId), personId))
    fun placeholder(iconResId: Int) {
        when (promotion) {
            is None -> rows.add(ActionItem.StaffInputAction(iconResId))
            is Some -> rows.add(ActionItem.PremiumInputAction(iconResId, promotion.value))
        }
    }

    if (card.companyPhoneNumber.isNotEmpty()) {
        rows.add(ContactAction.PhoneAction(PhoneNumber(PhoneNumberKind.COMPANY, card.companyPhoneNumber), None, log(165010020), None))
    } else if (inProgress) {
        rows.add(ActionItem.StaffInputAction(R.drawable.ic_icon_phone))
    }
    if (card.mobilePhoneNumber.isNotEmpty()) {
        rows.add(ContactAction.PhoneAction(PhoneNumber(PhoneNumberKind.MOBILE, card.mobilePhoneNumber),
            Some(R.string.people_details_card_info_mobile_phone), log(165010030), None))
    }
    if (card.departmentNumber.isNotEmpty()) {
        rows.add(ContactAction.PhoneAction(PhoneNumber(PhoneNumberKind.DEPARTMENT, card.departmentNumber),
            Some(R.string.people_details_card_info_department_phone), log(165010045), None))
    }
    if (card.directLineNumber.isNotEmpty()) {
        rows.add(ContactAction.PhoneAction(PhoneNumber(PhoneNumberKind.DIRECT, card.directLineNumber),
            Some(R.string.people_details_card_info_direct_phone), log(165010040), None))
    }
    if (card.email.isNotEmpty()) {
        rows.add(ContactAction.MailAction(ClickableEmail(card.email, card.companyName, card.fullName), log(165010050), None))
    } else if (inProgress) {
        rows.add(ActionItem.StaffInputAction(R.drawable.ic_icon_mail))
    }
    if (card.postalCode.isNotEmpty() || card.address.isNotEmpty()) {
        rows.add(ContactAction.MapAction(DisplayAddress(card.postalCode, card.address)))
    } else if (inProgress) {
        placeholder(R.drawable.ic_icon_address)
    } else if (finished && promotion is Some) {
        rows.add(ActionItem.PremiumInputAction(R.drawable.ic_icon_address, promotion.value))
    }
    if (inProgress) {
        if (card.mobilePhoneNumber.isEmpty()) placeholder(R.drawable.ic_icon_phone)
        if (card.departmentNumber.isEmpty()) placeholder(R.drawable.ic_icon_phone)
        if (card.directLineNumber.isEmpty()) placeholder(R.drawable.ic_icon_phone)
    }
    if (card.companyFaxNumber.isNotEmpty()) {
        rows.add(ContactAction.OtherAction(text = card.companyFaxNumber, tagMessageResId = Some(R.string.people_details_card_info_fax)))
    } else if (inProgress) {
        placeholder(R.drawable.icon_fax)
    }
    if (card.url.isNotEmpty()) {
        rows.add(ContactAction.BrowserAction(url = card.url))
    } else if (inProgress) {
        placeholder(R.drawable.ic_icon_network)
    }
    return rows
}

/** Whether a change of the cards' records concerns [personId]'s cards (a removal or reset concerns all). */
internal fun CardEvent.isOf(personId: PersonId): Boolean = when (this) {
    is CardEvent.Created -> this.personId == personId
    is CardEvent.Updated -> this.personId == personId
    is CardEvent.ExchangeDate -> this.personId == personId
    CardEvent.Removed, CardEvent.Initial -> true
}

/** The card's phone numbers that are filled in: company, mobile, department, direct line. */
internal fun Card.phoneNumbers(): List<PhoneNumber> = listOf(
    PhoneNumber(PhoneNumberKind.COMPANY, companyPhoneNumber),
    PhoneNumber(PhoneNumberKind.MOBILE, mobilePhoneNumber),
    PhoneNumber(PhoneNumberKind.DEPARTMENT, departmentNumber),
    PhoneNumber(PhoneNumberKind.DIRECT, directLineNumber)
).filter { it.number.isNotEmpty() }

@file:JvmName("EditingCardInfoConverter")
package app.card.edit

import api.client.FriendCardApi
import app.person2.PhoneNumberKind
import app.profile.card.ProfileKind
import app.util.toDate
import io.reactivex.rxjava3.core.Completable
import java.text.SimpleDateFormat
import java.util.Locale
import net.dorviria.datasource.sqlite.Card
import net.dorviria.datasource.sqlite.CardEvent
import net.dorviria.datasource.sqlite.CardSqliteDataSource
import net.dorviria.datasource.sqlite.PersonDao
import net.dorviria.domain.card.CardId
import net.dorviria.domain.card.EditingCardInfo
import net.dorviria.domain.onboarding.CareerDate
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.person.PhoneNumber

/** The card kind whose row holds a card edited as this kind. */
internal val ProfileKind.cardKind: Card.CardKind
    get() = when (this) {
        ProfileKind.MY_PROFILE -> Card.CardKind.Profile
        ProfileKind.FRIEND -> Card.CardKind.Friend
    }

/**
 * The stored card with this id, my own (Profile) or a friend's; a missing card is a hard error, so
 * the editing storage is never filled from nothing.
 */
internal fun CardSqliteDataSource.find(cardId: CardId): Card =
    getCard(cardId.value, Card.CardKind.Profile)
        ?: getCard(cardId.value, Card.CardKind.Friend)
        ?: throw IllegalStateException("card must not be null")

/**
 * The stored card as editing info. The third phone entry (title phone) is always an empty COMPANY
 * number; company and fax numbers are both tagged COMPANY. An empty career date stays unset.
 */
internal fun EditingCardInfo.CREATOR.fromCard(card: Card, kind: ProfileKind): EditingCardInfo {
    check(card.cardKind == kind.cardKind) { "card ${card.cardId} is not a ${kind.name} card" }
    return EditingCardInfo(
        PersonId(card.personId), card.fullName, card.fullNameReading, card.companyName,
        card.companyNameReading, card.department, card.title, card.email,
        PhoneNumber(PhoneNumberKind.COMPANY, card.companyPhoneNumber),
        PhoneNumber(PhoneNumberKind.DEPARTMENT, card.departmentNumber),
        PhoneNumber(PhoneNumberKind.COMPANY, ""),
        PhoneNumber(PhoneNumberKind.DIRECT, card.directLineNumber),
        PhoneNumber(PhoneNumberKind.COMPANY, card.companyFaxNumber),
        PhoneNumber(PhoneNumberKind.MOBILE, card.mobilePhoneNumber),
        card.postalCode, card.address, card.url,
        CareerDate.factory.fromDate(card.careerDateFrom.takeIf { it.isNotEmpty() }?.toDate()),
        CareerDate.factory.fromDate(card.careerDateTo.takeIf { it.isNotEmpty() }?.toDate())
    )
}

/** A career date as the API takes it: yyyy-MM-dd, or empty when unset. */
internal fun CareerDate.toApiText(): String =
    toDate()?.let { SimpleDateFormat("yyyy-MM-dd", Locale.JAPAN).format(it) } ?: ""

/** The stored card with the edited fields (and career dates) put in. */
internal fun EditingCardInfo.toCard(card: Card): Card = card.copy(
    fullName = name,
    fullNameReading = nameReading,
    email = mail,
    companyName = companyName,
    companyNameReading = companyNameReading,
    department = department,
    title = title,
    postalCode = postCode,
    address = address,
    companyPhoneNumber = companyPhoneNumber.number,
    departmentNumber = departmentPhoneNumber.number,
    directLineNumber = directPhoneNumber.number,
    companyFaxNumber = companyFaxNumber.number,
    mobilePhoneNumber = phoneNumber.number,
    url = url,
    careerDateFrom = dateFrom.toApiText(),
    careerDateTo = dateTo.toApiText()
)

/**
 * Writes the edited info into the stored card of this id (a friend's card or my own) in one
 * transaction, then tells the person's observers that it changed.
 */
internal fun PersonDao.update(cardId: CardId, editingCardInfo: EditingCardInfo) {
    val card = helper.database.runInTransaction { db ->
        val stored = CardSqliteDataSource.store.findCard(db, cardId.value, Card.CardKind.Friend)
            ?: CardSqliteDataSource.store.findCard(db, cardId.value, Card.CardKind.Profile)
            ?: throw IllegalStateException("card must not be null")
        editingCardInfo.toCard(stored).also {
            // Friend rows go through updateCard; my own (Profile) card through insertCard, which
            // writes its career dates as well.
            if (it.cardKind == Card.CardKind.Friend) CardSqliteDataSource.store.updateCard(db, it)
            else CardSqliteDataSource.store.insertCard(db, it)
        }
    }
    updatePerson(PersonId(card.personId))
}

/** The friend-card update under the names EditingCardInfoUpdater passes. */
internal fun FriendCardApi.updateFriendCard(
    cardId: Long,
    name: String,
    nameReading: String,
    emailAddress: String,
    companyName: String,
    companyNameReading: String,
    departmentName: String,
    titleName: String,
    postCode: String,
    address: String,
    companyPhoneNumber: String,
    departmentPhoneNumber: String,
    phoneNumber: String,
    companyFaxNumber: String,
    cellPhoneNumber: String,
    companyHomepage: String
): Completable = updateFriendCard(
    id = cardId, fullName = name, fullNameReading = nameReading, email = emailAddress,
    companyName = companyName, companyNameReading = companyNameReading, department = departmentName,
    title = titleName, postalCode = postCode, address = address, companyPhoneNumber = companyPhoneNumber,
    departmentNumber = departmentPhoneNumber, directLineNumber = phoneNumber,
    companyFaxNumber = companyFaxNumber, mobilePhoneNumber = cellPhoneNumber, frontURL1 = companyHomepage
)

@file:JvmName("EditingCardInfoConverter")
package app.card.edit

import api.client.FriendCardApi
import app.person2.PhoneNumberKind
import app.profile.card.ProfileKind
import android.content.ContentValues
import app.database.SqlDatabase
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

/** Writes the card's editable fields into its own row (of its kind). */
internal fun SqlDatabase.updateEditedCard(card: Card) {
    val values = ContentValues()
    values.put("FRONT_FULL_NAME", card.fullName)
    values.put("FRONT_FULL_NAME_READING", card.fullNameReading)
    values.put("FRONT_COMPANY_NAME", card.companyName)
    values.put("FRONT_COMPANY_NAME_READING", card.companyNameReading)
    values.put("FRONT_EMAIL", card.email)
    values.put("FRONT_DEPARTMENT", card.department)
    values.put("FRONT_TITLE", card.title)
    values.put("FRONT_POSTAL_CODE", card.postalCode)
    values.put("FRONT_ADDRESS", card.address)
    values.put("FRONT_COMPANY_PHONE_NUMBER", card.companyPhoneNumber)
    values.put("FRONT_DEPARTMENT_NUMBER", card.departmentNumber)
    values.put("FRONT_DIRECT_LINE_NUMBER", card.directLineNumber)
    values.put("FRONT_COMPANY_FAX_NUMBER", card.companyFaxNumber)
    values.put("FRONT_MOBILE_PHONE_NUMBER", card.mobilePhoneNumber)
    values.put("FRONT_URL1", card.url)
    update("CARDS", values, "CARD_ID = ? AND CARD_KIND = ?", arrayOf(card.cardId.toString(), card.cardKind.value.toString()))
}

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
            // A friend's card also gets its name and company search indexes rebuilt.
            if (it.cardKind == Card.CardKind.Friend) CardSqliteDataSource.store.updateCard(db, it) else db.updateEditedCard(it)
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

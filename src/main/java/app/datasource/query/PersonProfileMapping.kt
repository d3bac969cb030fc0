package app.datasource.query

import app.person2.PersonProfile
import app.profile.card.CurrentJobProfileCard
import core.option.toOption
import net.dorviria.datasource.sqlite.Card
import net.dorviria.datasource.sqlite.CardSqliteDataSource
import net.dorviria.datasource.sqlite.SQLitePerson
import net.dorviria.domain.card.CardId
import net.dorviria.domain.company.CompanyId
import net.dorviria.domain.person.PersonId

/**
 * The person detail profile read from the local tables: the name of the person's first card, the
 * current-job cards in display order, and no careers (the CARDS table keeps none). Profile persons
 * are the user's own.
 */
fun SQLitePerson.toPersonProfile(cardDao: CardSqliteDataSource): PersonProfile =
    PersonProfile(
        PersonId(personId),
        firstCard.fullName,
        photoUrl,
        personKind == SQLitePerson.PersonKind.Profile,
        cardDao.getCurrentJobCards(personId).map { it.toCurrentJobProfileCard() },
        emptyList()
    )

private fun Card.toCurrentJobProfileCard() = CurrentJobProfileCard(
    cardId = CardId(cardId),
    name = fullName,
    email = email,
    companyId = companyId.takeIf { it.isNotEmpty() }?.let { CompanyId(it) }.toOption(),
    companyName = companyName,
    department = department,
    title = title,
    mobilePhoneNumber = mobilePhoneNumber,
    postalCode = postalCode,
    address = address,
    companyPhoneNumber = companyPhoneNumber,
    departmentNumber = departmentNumber,
    directLineNumber = directLineNumber,
    companyFaxNumber = companyFaxNumber,
    url = url,
    isPrimary = isPrimary,
    entryStatus = entryStatus
)

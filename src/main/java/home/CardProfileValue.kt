/*
 * Exposes the email of one profile card both as a value read on demand and as a shared stream that
 * emits it first and again on each change to the person's entries; the person id is read once, at
 * construction.
 */
package home

import net.dorviria.datasource.sqlite.Card
import net.dorviria.datasource.sqlite.CardSqliteDataSource
import net.dorviria.datasource.sqlite.PersonDao
import net.dorviria.domain.card.CardId
import net.dorviria.domain.person.PersonId
import app.person2.PersonIdRawValueRepository
import app.profile.card.StringSource
import app.datasource.query.findEntriesByPersonId

class CardProfileValue constructor(
    personDao: PersonDao,
    private val cardDao: CardSqliteDataSource,
    private val personIdRawValueRepository: PersonIdRawValueRepository,
    private val cardId: CardId
) : StringSource {

    private val sharedUpdates = personDao.findEntriesByPersonId(PersonId(personIdRawValueRepository.value))
        .map { getValue() }
        .startWithItem(getValue())
        .share()

    /**
     * Fails when no profile card exists for this id.
     */
    override fun getValue(): String = cardDao.getCard(cardId.value, Card.CardKind.Profile)!!.email

    override fun observeChanges() = sharedUpdates
}

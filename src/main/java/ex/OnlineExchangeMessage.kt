package ex

import app.person2.PersonIdRawValueRepository
import message.Message
import net.dorviria.datasource.sqlite.CardSqliteDataSource
import net.eightapp.R

/**
 * The online exchange screen's message about the own cards that an exchange hands over: the own
 * person's current-job cards in the card database, told apart by whether a side-job card is among
 * them (more than one current-job card); the count fills the message's argument.
 */
internal fun PersonIdRawValueRepository.load(cards: CardSqliteDataSource): Message {
    val count = cards.getCurrentJobCards(value).size
    return Message(
        if (count > 1) R.string.online_card_exchange_have_side_job_card_description
        else R.string.online_card_exchange_not_have_side_job_card_description,
        count
    )
}

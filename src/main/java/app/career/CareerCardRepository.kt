package app.career

import app.person2.PersonIdRawValueRepository
import card.view.CardRepository

/**
 * Pairs the signed-in person's id with the card repository for the career cards; built by
 * app.ui3.ProviderFactory (kind 7), which calls nothing on it but its constructor.
 */
class CareerCardRepository(
    val personIdRawValueRepository: PersonIdRawValueRepository,
    val cardRepository: CardRepository
)

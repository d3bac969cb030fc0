package paging

import card.view.CardRepository

/**
 * Where the career screen's job-card id loaders read the cards from: the whole card list of the
 * repository, which they then split into current and past jobs.
 */
class CardDataSource(@JvmField val cardRepository: CardRepository)

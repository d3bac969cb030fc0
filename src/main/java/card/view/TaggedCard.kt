package card.view

import app.model4.Tagged
import net.dorviria.datasource.sqlite.Card

/** One of my profile cards in the career list, keyed by its card id. */
data class TaggedCard(val id: String, val card: Card) : Tagged

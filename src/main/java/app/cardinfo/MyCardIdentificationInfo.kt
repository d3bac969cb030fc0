/*
 * Immutable card details; every field has a default, so the no-argument instance holds NoImage and
 * empty strings.
 */
package app.cardinfo

import net.dorviria.domain.card.CardImage

data class MyCardIdentificationInfo(
    val cardImage: CardImage = CardImage.NoImage,
    val companyName: String = "",
    val title: String = "",
    val department: String = ""
)

/*
 * Card images for one scan: a required front and an optional back.
 */
package scan

import core.option.Option
import net.dorviria.domain.card.CardImage

data class FenbeRaImages(
    val frontImage: CardImage,
    val backImage: Option<out CardImage>,
)

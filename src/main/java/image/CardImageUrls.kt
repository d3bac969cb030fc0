package image

import app.profile.card.CardImageUrlSource
import net.dorviria.domain.card.CardImage

/**
 * The URL of the card image a source displays (front side, the source's default size).
 */
fun toUrl(source: CardImageUrlSource): CardImage = source.imageUrl()

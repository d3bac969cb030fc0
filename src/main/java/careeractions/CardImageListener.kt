package careeractions

import net.dorviria.domain.card.CardImage

/**
 * Receives a tap on a card image of a career/card section: opens the card's front and back images.
 */
interface CardImageListener {
    fun showCardImage(frontDetailImage: CardImage, backDetailImage: CardImage)
}

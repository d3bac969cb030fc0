package net.dorviria.component.personDetail.ui.friend

import app.colleague.ListItem.SingleCardImage
import app.view.CardImageLoader
import careeractions.CardImageListener

/**
 * The card image row of the friend card detail screen: the adapter loads the front image with
 * [context]; a tap shows both sides through [listener].
 */
class SingleCardImageBinder(
    val context: CardImageLoader,
    private val listener: CardImageListener
) {
    fun showCardImage(item: SingleCardImage) {
        listener.showCardImage(item.frontCardImage, item.backCardImage)
    }
}

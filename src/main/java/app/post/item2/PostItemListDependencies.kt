/*
 * Groups the card post actions, card image loader and action logger into one holder.
 */
package app.post.item2

import app.actionlog.ActionLogger
import app.view.CardImageLoader
import postactions.CardPostItemActions

class PostItemListDependencies(
    val postItemListActions: CardPostItemActions,
    val cardImageLoader: CardImageLoader,
    val actionLogger: ActionLogger
)

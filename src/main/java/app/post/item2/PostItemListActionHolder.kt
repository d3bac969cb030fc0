package app.post.item2

import postactions.CardPostItemActions

/**
 * Holds list-level card actions for item views.
 */
class PostItemListActionHolder(
    val postItemListActions: CardPostItemActions
)

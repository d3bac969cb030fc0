package app.provider2

import postactions.CardPostItemActions

/**
 * Holds the post list actions this binder passes on.
 */
internal class PostItemListBinder(
    val postItemListActions: CardPostItemActions,
)

package app.provider2

import android.content.Context
import postactions.CardPostItemActions

/**
 * Holds a context and the post list actions.
 */
class PostItemListHost(
    val context: Context,
    val postItemListActions: CardPostItemActions,
)

package app.provider2

import android.content.Context
import di.providers.CardImageBinder
import postactions.CardPostItemActions

/**
 * Holds post actions, a context and a card image binder.
 */
class PostDetailDependencies(
    val postItemActions: CardPostItemActions,
    val context: Context,
    val postDetailCardImageViewBinder: CardImageBinder,
)

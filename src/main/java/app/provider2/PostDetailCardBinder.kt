package app.provider2

import app.actionlog.ActionLogger
import di.providers.CardImageBinder
import postactions.CardPostItemActions

/**
 * Holds post actions, an action logger and a card image binder.
 */
class PostDetailCardBinder(
    val postItemActions: CardPostItemActions,
    val actionLogger: ActionLogger,
    val postDetailCardImageViewBinder: CardImageBinder,
)

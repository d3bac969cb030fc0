package app.provider2

import app.factory.UserIconBinder as UserIconImageBinder
import postactions.CardPostItemActions

/**
 * Holds post actions and a user icon image binder.
 */
class UserIconBinder(
    val postItemActions: CardPostItemActions,
    val userIconImageBinder: UserIconImageBinder,
)

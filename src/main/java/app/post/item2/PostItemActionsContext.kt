package app.post.item2

import app.factory.UserIconBinder
import javax.inject.Inject
import postactions.CardPostItemActions
import postactions.PostItemActions

/**
 * Groups the post actions, list actions and user icon binder into one injectable value.
 */
class PostItemActionsContext
@Inject constructor(
    val postItemActions: PostItemActions,
    val postItemListActions: CardPostItemActions,
    val userIconImageBinder: UserIconBinder )

/*
 * Bundles the card post list actions, a user item renderer and an action logger as one injectable
 * dependency.
 */
package app.post.item2

import app.actionlog.ActionLogger
import app.ui3.UserItemRenderer
import javax.inject.Inject
import postactions.CardPostItemActions

class PostItemUserListContext
@Inject constructor(
    val postItemListActions: CardPostItemActions,
    val userListItemViewBinder: UserItemRenderer,
    val actionLogger: ActionLogger
)

/*
 * Groups post item actions with an action logger and adds no behaviour.
 */
package app.provider2

import app.actionlog.ActionLogger
import postactions.PostItemActions

class ArticleActionsBinder(
    val postItemActions: PostItemActions,
    val actionLogger: ActionLogger,
)

/*
 * Holds an action logger together with the post item actions, passed around as one value.
 */
package post.item.binding

import app.actionlog.ActionLogger
import postactions.PostItemActions

class PostItemActionHolder(
    val actionLogger: ActionLogger,
    val postItemActions: PostItemActions,
)

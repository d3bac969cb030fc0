/*
 * An activity module built from post item actions that also keeps the card post item actions.
 */
package app.post.item2

import app.post.holder.ActivityModule
import postactions.CardPostItemActions
import postactions.PostItemActions

class PostItemViewHolder2(
    postItemActions: PostItemActions,
    private val postItemListActions: CardPostItemActions
) : ActivityModule(postItemActions)

/*
 * An article item renderer that also keeps the card post item actions, handing the other actions,
 * image loader and context to its superclass.
 */
package app.post.item2

import android.content.Context
import app.image.glide.ImageLoader2
import app.post.list.ArticleItemRenderer
import postactions.CardPostItemActions
import postactions.PostItemActions

class PostItemListAdapter(
    context: Context,
    postItemActions: PostItemActions,
    eightImageLoader: ImageLoader2,
    private val postItemListActions: CardPostItemActions
) : ArticleItemRenderer(
    postItemActions, eightImageLoader, context
)

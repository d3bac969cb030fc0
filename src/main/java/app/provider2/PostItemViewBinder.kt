/*
 * Passes the context, post item actions and image loader up to ArticleItemRenderer. It keeps the
 * action logger public so that ShowPostMenuAction can log through it.
 */
package app.provider2

import android.content.Context
import app.actionlog.ActionLogger
import app.image.glide.ImageLoader2
import app.post.list.ArticleItemRenderer
import postactions.PostItemActions

class PostItemViewBinder(
    context: Context,
    postItemActions: PostItemActions,
    eightImageLoader: ImageLoader2,
    val actionLogger: ActionLogger,
) : ArticleItemRenderer(
    postItemActions,
    eightImageLoader,
    context
)

/*
 * Wraps a card update post's impression report as a no-argument function that passes the item to
 * the binder's impression logger.
 */
package post.item.binding

import app.post.item.CardUpdatePostItem
import kotlin.jvm.internal.Lambda

class CardImpressionLambda(private val binder: PostItemCardBinder, private val postItem: CardUpdatePostItem) :
    Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        binder.postItemImpressionLogger.onPostItem(postItem)
    }
}

/*
 * Wraps a career summary post's impression report as a no-argument function that passes the item
 * to the binder's logger.
 */
package post.item.binding

import app.post.item.CareerSummaryPostItem
import kotlin.jvm.internal.Lambda

class ImpressionLambda(private val binder: CareerSummaryPostItemBinder, private val postItem: CareerSummaryPostItem) :
    Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        binder.postItemImpressionLogger.onPostItem(postItem)
    }
}

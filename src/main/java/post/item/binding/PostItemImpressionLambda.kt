/*
 * Wraps a user post's impression report as a no-argument function that passes the item to the
 * dependencies' impression logger.
 */
package post.item.binding

import app.post.item.UserPostItem
import kotlin.jvm.internal.Lambda

internal class PostItemImpressionLambda(
    private val binder: PostItemBinderDependencies,
    private val postItem: UserPostItem
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        binder.impressionLogger.onPostItem(postItem)
    }
}

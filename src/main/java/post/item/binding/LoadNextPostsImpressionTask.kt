/*
 * Reports the loading footer's impression; LoadNextPostsDependencies runs it before loading the
 * next page.
 */
package post.item.binding

import app.post.item.LoadingFooter

class LoadNextPostsImpressionTask(
    val owner: LoadNextPostsDependencies,
    val postItem: LoadingFooter
) : () -> Unit {
    override fun invoke() = owner.impressionLogger.onPostItem(postItem)
}

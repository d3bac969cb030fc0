/*
 * Function object that reports its past-card-add post to the owner's postItemImpressionLogger when
 * invoked.
 */
package post.item.binding

import app.post.item.PastCardAddPostItem

class ProfileLinkPostImpressionTask(
    val owner: PostItemBinderSet,
    val postItem: PastCardAddPostItem
) : () -> Unit {
    override fun invoke() = owner.postItemImpressionLogger.onPostItem(postItem)
}

/*
 * Function object that, when invoked, reports the given current-sub-card post item to the holder's
 * impression logger.
 */
package post.item.binding

import app.post.item.CurrentSubCardAddPostItem

class PostHeaderImpressionLogAction(
  private val binders: PostItemBinderHolder2,
  private val postItem: CurrentSubCardAddPostItem,
) : () -> Unit {
  override operator fun invoke() {
    binders.postItemImpressionLogger.onPostItem(postItem)
  }
}

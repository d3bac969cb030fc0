/*
 * Function object that reports the past-card post item to PastCardsPostItemBinders' impression
 * logger when invoked.
 */
package post.item.binding

import app.post.item.PastCardAddPostItem

class PostItemImpressionLogAction(
  private val binders: PastCardsPostItemBinders,
  private val postItem: PastCardAddPostItem,
) : () -> Unit {
  override operator fun invoke() {
    binders.postItemImpressionLogger.onPostItem(postItem)
  }
}

/*
 * Function object that reports the display-card post item to the owner's impression logger when
 * invoked.
 */
package post.item.binding

import app.post.item.DisplayCardAddPostItem

class PostItemCardImpressionAction(
  private val owner: CardUpdatingPostItemBinders,
  private val postItem: DisplayCardAddPostItem,
) : () -> Unit {
  override operator fun invoke() {
    owner.postItemImpressionLogger.onPostItem(postItem)
  }
}

/*
 * Function object that reports the educational record update item to the owner PostItemBinders'
 * impression logger when invoked.
 */
package post.item.binding

import app.post.item.EducationalRecordUpdatePostItem

class PostItemSubCardImpressionAction(
  private val owner: PostItemBinders,
  private val postItem: EducationalRecordUpdatePostItem,
) : () -> Unit {
  override operator fun invoke() {
    owner.postItemImpressionLogger.onPostItem(postItem)
  }
}

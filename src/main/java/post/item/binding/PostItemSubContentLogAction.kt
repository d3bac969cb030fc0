/*
 * Function object that reports the post share item to SubContentPostItemBinder's impression
 * logger, the same call its bind makes.
 */
package post.item.binding

import app.post.item.PostSharePostItem

class PostItemSubContentLogAction(
    private val owner: SubContentPostItemBinder,
    private val postItem: PostSharePostItem,
) : () -> Unit {
    override operator fun invoke() {
        owner.postItemImpressionLogger.onPostItem(postItem)
    }
}

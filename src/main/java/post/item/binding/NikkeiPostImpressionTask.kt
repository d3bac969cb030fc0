/*
 * Function object that passes its news post to the owner's impressionLogger on invoke.
 */
package post.item.binding

import app.post.item.NikkeiPostItem

class NikkeiPostImpressionTask(
    val owner: NikkeiPostItemDependencies,
    val postItem: NikkeiPostItem
) : () -> Unit {
    override fun invoke() = owner.impressionLogger.onPostItem(postItem)
}

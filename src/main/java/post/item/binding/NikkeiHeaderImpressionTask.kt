/*
 * Function object that reports its shared-link post to the owner's postItemImpressionLogger on
 * invoke.
 */
package post.item.binding

import app.post.item.CompanySharedLinkPostItem

class NikkeiHeaderImpressionTask(
    val owner: CompanyPostItemBinder2,
    val postItem: CompanySharedLinkPostItem
) : () -> Unit {
    override fun invoke() = owner.postItemImpressionLogger.onPostItem(postItem)
}

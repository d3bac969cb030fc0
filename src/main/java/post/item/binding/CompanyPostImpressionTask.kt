/*
 * Reports its company post to the owner's impressionLogger; CompanyPostItemBinder hands it to
 * impression tracking.
 */
package post.item.binding

import app.post.item.CompanyPostItem

class CompanyPostImpressionTask(
    val owner: CompanyPostItemBinder,
    val postItem: CompanyPostItem
) : () -> Unit {
    override fun invoke() = owner.impressionLogger.onPostItem(postItem)
}

/*
 * Function object that, when invoked, reports the company's shared-link-of-requirement post to the
 * owner's impressionLogger.
 */
package post.item.binding

import app.post.item.CompanySharedLinkOfRequirementPostItem

class SharedLinkPostImpressionTask(
    val owner: SharedLinkPostItemBinder,
    val postItem: CompanySharedLinkOfRequirementPostItem
) : () -> Unit {
    override fun invoke() = owner.impressionLogger.onPostItem(postItem)
}

/*
 * Function object that, when invoked, reports its shared-link-of-requirement post to the owner's
 * impressionLogger.
 */
package post.item.binding

import app.post.item.UserSharedLinkOfRequirementPostItem

class PersonPostImpressionTask(
    val owner: PersonPostItemBinder,
    val postItem: UserSharedLinkOfRequirementPostItem
) : () -> Unit {
    override fun invoke() = owner.impressionLogger.onPostItem(postItem)
}

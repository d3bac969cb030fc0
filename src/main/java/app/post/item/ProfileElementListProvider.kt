/*
 * Supplies the ProfileElementList belonging to one post, looked up by its PostId.
 */
package app.post.item

import net.dorviria.domain.post.PostId

interface ProfileElementListProvider {
    fun getProfileElements(postId: PostId): ProfileElementList
}

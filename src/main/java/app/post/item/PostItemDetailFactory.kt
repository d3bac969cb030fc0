/*
 * Declares how a PostItemSource is built for a given post ID.
 */
package app.post.item

import net.dorviria.domain.post.PostId

interface PostItemDetailFactory {
    fun create(postId: PostId): PostItemSource
}

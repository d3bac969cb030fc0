/*
 * Builds the list of people who liked the given post.
 */
package app.post.item

import net.dorviria.domain.post.PostId

interface PostItemSourceFactory {
    fun create(postId: PostId): LikedPersonList
}

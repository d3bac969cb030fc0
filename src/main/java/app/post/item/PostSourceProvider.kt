/*
 * Maps a post id to the PostSource that serves that post.
 */
package app.post.item

import net.dorviria.domain.post.PostId

interface PostSourceProvider {
    fun getSource(postId: PostId): PostSource
}

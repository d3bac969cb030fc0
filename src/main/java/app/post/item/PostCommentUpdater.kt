/*
 * Contract for changing a post's comments: updateComment takes raw JSON content, and deleteComment
 * removes one CommentId.
 */
package app.post.item

import com.fasterxml.jackson.databind.JsonNode
import net.dorviria.domain.post.CommentId
import net.dorviria.domain.post.PostId

interface PostCommentUpdater {
    fun updateComment(postId: PostId, content: JsonNode)
    fun deleteComment(postId: PostId, commentId: CommentId)
}

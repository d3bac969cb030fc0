/*
 * Keeps a stored post's comments in step with the server inside write transactions: removing one
 * comment, adding the viewer's new one, or replacing the whole list from a comments array.
 * Comments are MediaItem objects identified by note and held in the post's media list. Only the
 * delete and add paths change commentCount.
 */
package app.feed

import com.fasterxml.jackson.databind.JsonNode
import io.realm.RealmList
import app.model3.FeedPost
import app.model3.MediaItem
import net.dorviria.domain.post.CommentId
import net.dorviria.domain.post.PostId
import post.PostJsonMapper
import app.post.item.PostCommentUpdater
import app.model5.RealmProvider

class RealmPostCommentUpdater(
    val realmManager: RealmProvider
) : PostCommentUpdater {

    override fun deleteComment(postId: PostId, commentId: CommentId) {
        realmManager.writeTransaction { realm ->
            val post = realm.where(FeedPost::class.java)
                .apply { equalTo("postId", postId.rawValue) }
                .findFirst()

            // Nothing happens when the post or a comment with that note is missing, and the count
            // is lowered only after a real removal.
            post?.let {
                val comment = realm.where(MediaItem::class.java)
                    .apply { equalTo("note", commentId.rawValue) }
                    .findFirst()
                if (comment != null) {
                    post.media.remove(comment)
                    comment.deleteFromRealm()
                    post.commentCount -= 1
                }
            }
        }
    }

    /**
     * Stores the comment the viewer has just posted (the answer of its creation, the comment under
     * "comment" as in the post's comment list) at the end of the post's comments and counts it, as
     * [deleteComment] takes one off. A comment already stored (same id) is only updated.
     */
    fun addComment(postId: PostId, jsonNode: JsonNode) {
        realmManager.writeTransaction { realm ->
            val comment = PostJsonMapper.parsePost(realm, jsonNode["comment"] ?: jsonNode)
            val post = realm.where(FeedPost::class.java)
                .apply { equalTo("postId", postId.rawValue) }
                .findFirst()
            if (post != null && post.media.none { it.note == comment.note }) {
                post.media.add(comment)
                post.commentCount += 1
            }
        }
    }

    override fun updateComment(postId: PostId, jsonNode: JsonNode) {
        // The post must already be stored, since the !! throws otherwise.
        realmManager.writeTransaction { realm ->

            val post = realm.where(FeedPost::class.java)
                .apply { equalTo("postId", postId.rawValue) }
                .findFirst()!!

            val newPosts = RealmList<MediaItem>()
            // Each remote entry is parsed from its comment key and stored, and its note is kept so
            // the old comments can be matched.
            val remoteIdList = jsonNode["comments"].map {
                val comment = PostJsonMapper.parsePost(realm, it["comment"])
                newPosts.add(comment)
                comment.note
            }

            // Old comments whose note is absent from the remote list are deleted before media is
            // reassigned, because afterwards the post no longer reaches them. For example, stored
            // A and C with remote A and B deletes C and leaves [A, B].
            post.media.filterNot { remoteIdList.contains(it.note) }.forEach {
                it.deleteFromRealm()
            }
            post.media = newPosts

        }
    }
}

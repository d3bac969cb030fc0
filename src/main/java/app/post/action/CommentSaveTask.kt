/*
 * A Realm write callback that parses a comment from JSON, appends it to the matching post's media
 * list and adds one to commentCount.
 */
package app.post.action

import app.model5.RealmQueries
import com.fasterxml.jackson.databind.JsonNode
import io.realm.Realm
import net.dorviria.domain.post.PostId
import post.PostJsonMapper

internal class CommentSaveTask(private val commentNode: JsonNode, private val postId: PostId) : (RealmQueries, Realm) -> Unit {
    override fun invoke(queries: RealmQueries, realm: Realm) {
        val comment = PostJsonMapper.parsePost(realm, commentNode)
        // If no post matches, the parsed comment is left unattached and the count stays unchanged.
        queries.findPost(realm, postId)?.apply {
            this.media.add(comment)
            commentCount += 1
        }
    }
}

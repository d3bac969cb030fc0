/*
 * A Realm transaction body that disables the first MediaItem whose note equals the comment's raw
 * id and lowers its priority by one. If nothing matches, !! throws.
 */
package app.post.action

import io.realm.Realm

import app.model3.MediaItem
import app.model5.RealmQueries

import net.dorviria.domain.post.CommentId

internal class DecrementCommentCountTransaction(
    private val commentId: CommentId,
) : (RealmQueries, Realm) -> Unit {
    override fun invoke(query: RealmQueries, realm: Realm) {
        val media = realm.where(MediaItem::class.java).equalTo("note", commentId.rawValue).findFirst()!!
        media.enabled = false
        media.priority--
    }
}

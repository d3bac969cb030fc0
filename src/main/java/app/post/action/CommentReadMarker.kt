/*
 * A Realm write callback that finds the first MediaItem whose note equals the comment id, enables
 * it and raises its priority by one.
 */
package app.post.action

import app.model3.MediaItem
import app.model5.RealmQueries
import io.realm.Realm
import net.dorviria.domain.post.CommentId

internal class CommentReadMarker(private val commentId: CommentId) : (RealmQueries, Realm) -> Unit {
    override fun invoke(queries: RealmQueries, realm: Realm) {
        val query = realm.where(MediaItem::class.java)
        query.equalTo("note", commentId.rawValue)
        // The !! throws inside the transaction when no MediaItem matches.
        query.findFirst()!!.apply {
            enabled = true
            priority += 1
        }
    }
}

/*
 * A Realm write callback that finds the first FeedPost with the given postId, pins it and adds one
 * to likeCount.
 */
package app.post.action

import app.model3.FeedPost
import app.model5.RealmQueries
import io.realm.Realm
import net.dorviria.domain.post.PostId

internal class PostReadMarker(private val postId: PostId) : (RealmQueries, Realm) -> Unit {
    override fun invoke(queries: RealmQueries, realm: Realm) {
        val query = realm.where(FeedPost::class.java)
        query.equalTo("postId", postId.rawValue)
        // The !! throws inside the transaction if no FeedPost has this postId.
        query.findFirst()!!.apply {
            pinned = true
            likeCount += 1
        }
    }
}

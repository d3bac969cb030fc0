/*
 * A Realm transaction body that unpins the first FeedPost with a matching postId and decrements
 * its likeCount. If no post matches, !! throws.
 */
package app.post.action

import io.realm.Realm

import app.model3.FeedPost
import app.model5.RealmQueries

import net.dorviria.domain.post.PostId

internal class DecrementPostCountTransaction(
    private val postId: PostId,
) : (RealmQueries, Realm) -> Unit {
    override fun invoke(query: RealmQueries, realm: Realm) {
        val post = realm.where(FeedPost::class.java).equalTo("postId", postId.rawValue).findFirst()!!
        post.apply {
            pinned = false
            likeCount--
        }
    }
}

/*
 * Creates a new Realm-backed liked-person list for a post ID, giving each list the same Realm
 * provider and mapper.
 */
package app.feed

import app.model5.RealmProvider
import net.dorviria.domain.post.PostId
import app.post.item.LikedPersonList
import app.post.item.PostItemSourceFactory

class PostItemListFactory(
    private val realmManager: RealmProvider,
    private val postItemFactory: FeedItemMapper
) : PostItemSourceFactory {
    override fun create(id: PostId): LikedPersonList {
        return PostItemList(id, realmManager, postItemFactory)
    }
}

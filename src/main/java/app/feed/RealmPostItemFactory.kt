/*
 * Supplies post item sources: each create call returns a new PostItemChangesetObservable bound to
 * the given id, the shared Realm provider and the feed item mapper.
 */
package app.feed

import app.model5.RealmProvider
import app.post.item.PostItemDetailFactory
import app.post.item.PostItemSource
import net.dorviria.domain.post.PostId

class RealmPostItemFactory(
    val realmManager: RealmProvider,
    val postItemFactory: FeedItemMapper
) : PostItemDetailFactory {
    override fun create(id: PostId): PostItemSource {
        return PostItemChangesetObservable(id, realmManager, postItemFactory)
    }
}

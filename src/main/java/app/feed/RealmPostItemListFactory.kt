package app.feed

import net.dorviria.domain.post.PostId
import app.post.item.PostItemSource
import app.post.item.PostItemSourceProvider
import app.model5.RealmProvider

/**
 * Creates a comment list bound to one post id.
 */
class RealmPostItemListFactory(
    private val realmManager: RealmProvider,
    private val postItemFactory: FeedItemMapper
) : PostItemSourceProvider {

    override fun getSource(id: PostId): PostItemSource {
        return RealmPostItemList(id, realmManager, postItemFactory)
    }
}

/*
 * Builds a RealmPostItemList for each post id, all sharing this factory's Realm provider and item
 * mapper.
 */
package app.feed

import net.dorviria.domain.post.PostId
import app.post.item.ProfileElementList
import app.post.item.ProfileElementListProvider
import app.model5.RealmProvider

class RealmPostItemListFactory(
    private val realmManager: RealmProvider,
    private val postItemFactory: FeedItemMapper
) : ProfileElementListProvider {

    override fun getProfileElements(id: PostId): ProfileElementList {
        return RealmPostItemList(id, realmManager, postItemFactory)
    }
}

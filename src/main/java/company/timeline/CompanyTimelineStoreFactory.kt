/*
 * For a company id, returns a PostsHolderList keyed by "ID_COMPANY_TIMELINE/<id>". This is the
 * same key CompanyTimelineStore passes when merging its sentinel. The list gets this factory's
 * store and item mapper.
 */
package company.timeline

import app.company.vp.CompanyActionProvider
import app.feed.FeedItemMapper
import app.feed.PostsHolderList
import app.model5.RealmProvider
import app.post.item.PostItemProvider
import net.dorviria.domain.company.CompanyId

class CompanyTimelineStoreFactory(
    private val realmManager: RealmProvider,
    private val postItemFactory: FeedItemMapper,
) : CompanyActionProvider {
    override fun findActions(id: CompanyId): PostItemProvider = PostsHolderList(
        holderId = "ID_COMPANY_TIMELINE/$id",
        realmManager = realmManager,
        postItemFactory = postItemFactory,
    )
}

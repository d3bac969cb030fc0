package app.feed

import app.post.item.FeedItem
import app.post.item.FeedItem.Banner.BannerSize
import io.realm.ConnectionRealmInterface
import net.dorviria.domain.post.PostId

/**
 * Fields of q are mapped straight onto banner properties.
 */
class PostDetailItem(q: ConnectionRealmInterface) : FeedItem.Banner {
    init {
        // The PostId is built and dropped, so only its constructor's checks run here.
        PostId(q.code)
    }

    override val title: String = q.email

    init {
        q.address
    }

    override val subtitle: String = q.region
    override val description: String = q.name
    override val caption: String = q.city

    /**
     * A phone value that matches no BannerSize gives UNKNOWN.
     */
    override val size: BannerSize =
        BannerSize.values().firstOrNull { e -> e.value == q.phone } ?: BannerSize.UNKNOWN
    override val imageHeight: Int = q.rank
    override val imageWidth: Int = q.count
    override val isDismissible: Boolean = q.isActive
}

package feedparts

import io.reactivex.rxjava3.core.Completable

/**
 * The home feed's footer has nothing of its own to reload: in this version the footer row (the
 * next-page loading row, app.post.item.LoadingFooter) is the feed's sentinel post, which
 * app.feed.ads.FeedRepository writes with every feed page the feed loader stores. Completes at once.
 */
object FeedFooterLoader : FooterLoader {
    override fun load(): Completable = Completable.complete()
}

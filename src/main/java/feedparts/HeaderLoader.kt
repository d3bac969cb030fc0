package feedparts

import io.reactivex.rxjava3.core.Completable

/**
 * Reloads what the home feed header shows (net.dorviria.component.main.ui.main.home.HomeFeedHeaderViewHolder);
 * app.feed.post.PostIdStateUseCase runs it with the other home sections when the home screen refreshes.
 * The graph that builds the home screen supplies the implementation.
 */
interface HeaderLoader {
    fun load(): Completable
}

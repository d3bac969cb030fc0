/*
 * Wraps either a FeedSource or a PostItemSource and starts loading a requested page. The request
 * is skipped while that source is already among its scope's pending use cases. Which of feedSource
 * and store is non-null is fixed by the constructor that ran. Disposal calls go to an
 * AutoDisposeDelegate whichever source is held.
 */
package app.ui.toggle

import io.reactivex.rxjava3.disposables.Disposable

import app.feed2.FeedSource
import app.post.item.PostItemSource
import app.rx.dispatch.AutoDisposeDelegate
import app.rx.dispatch.AutoDisposable
import net.dorviria.component.following.ui.viewHolder.NextPageLoadingItemViewHolder

class NextPageLoadingDelegate : AutoDisposable {
    val delegate: AutoDisposeDelegate
    /**
     * Non-null only when built with a FeedSource; store is then null.
     */
    val feedSource: FeedSource?
    val store: PostItemSource?

    constructor(feedSource: FeedSource) {
        this.delegate = AutoDisposeDelegate()
        this.store = null
        this.feedSource = feedSource
    }

    constructor(postItemStore: PostItemSource) {
        this.delegate = AutoDisposeDelegate()
        this.store = postItemStore
        this.feedSource = null
    }

    override fun dispose() = when (feedSource) {
        null -> delegate.dispose(null)
        else -> delegate.dispose(null)
    }

    override fun add(disposable: Disposable) = when (feedSource) {
        null -> delegate.add(disposable)
        else -> delegate.add(disposable)
    }

    fun loadNextPage(viewHolder: NextPageLoadingItemViewHolder, nextPage: Int) {
        // the wrapped source is always treated as a feed source here
        val source = (feedSource ?: store) as FeedSource
        // While any load of this source is pending, a call for page 3 returns here without
        // starting a second load.
        if (source.scope.pendingUseCases.contains(source)) {
            return
        }
        // nextPage is passed through unchanged.
        source.execute(nextPage)
    }

    override fun add(disposable: Disposable, key: String?) = when (feedSource) {
        null -> delegate.add(disposable, key)
        else -> delegate.add(disposable, key)
    }

    override fun dispose(key: String?) = when (feedSource) {
        null -> delegate.dispose(key)
        else -> delegate.dispose(key)
    }

}

package home.action

import app.feed.post.PostIdStateUseCase
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import net.dorviria.component.main.ui.main.home.HomeItemsAdapter

/**
 * Disposing this also disposes the adapter; the use case is not disposed here.
 */
internal class HomeItemsDisposables(
    val adapter: HomeItemsAdapter,
    val feed: PostIdStateUseCase,
) : AutoDisposable by AutoDisposeDelegate(adapter)

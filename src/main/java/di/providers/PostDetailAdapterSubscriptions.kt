package di.providers

import android.content.Context
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.ui.toggle.NextPageLoadingDelegate
import net.dorviria.component.postDetail.ui.postDetail.PostDetailAdapter

/**
 * Disposes of the binders, the loading delegate and the adapter together through
 * AutoDisposeDelegate.
 */
class PostDetailAdapterSubscriptions(
    val context: Context,
    val imageLoader: NextPageLoadingDelegate,
    val binders: PostDetailSubscriptions,
    val adapter: PostDetailAdapter
) : AutoDisposable by AutoDisposeDelegate(binders, imageLoader, adapter)

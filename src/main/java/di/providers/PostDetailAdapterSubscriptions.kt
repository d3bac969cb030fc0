package di.providers

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.eightapp.R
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
) : AutoDisposable by AutoDisposeDelegate(binders, imageLoader, adapter) {
    /**
     * Binds the screen's content view: the post (first row) and its comments go into the list through the
     * adapter; the comment input under it through [binders].
     */
    fun bind(root: View) {
        val list = root.findViewById<RecyclerView>(R.id.list)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        binders.bind(root)
    }
}

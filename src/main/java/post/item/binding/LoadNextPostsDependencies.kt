package post.item.binding

import android.view.View
import app.dispatch5.ScreenUseCase
import app.post.item.LoadingFooter
import app.view.setupImpressionTracking
import net.dorviria.post.ui.viewHolders.LoadingFooterViewHolder
import app.post.item.PostItemListener

/**
 * Holds the use case for loading the next page together with the impression logger.
 */
class LoadNextPostsDependencies(
    val loadNextPostsUseCase: ScreenUseCase,
    val impressionLogger: PostItemListener,
) {
    /**
     * The feed's last row: shows the progress while more posts can be loaded and, once the footer
     * comes into view, reports its impression and loads the next page. Without a next page it
     * shows nothing and loads nothing.
     */
    fun bind(viewHolder: LoadingFooterViewHolder, postItem: LoadingFooter) {
        viewHolder.progressBar.value.visibility = if (postItem.hasNext) View.VISIBLE else View.GONE
        if (postItem.hasNext) {
            setupImpressionTracking(viewHolder.itemView, viewHolder.container) {
                LoadNextPostsImpressionTask(this, postItem).invoke()
                loadNextPostsUseCase.execute()
            }
        }
    }
}

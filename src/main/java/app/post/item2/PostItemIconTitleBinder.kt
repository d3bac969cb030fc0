/*
 * Shows a system post row without a time: it makes the row visible, sets the icon from the
 * source's icon resource and sets the title text.
 */
package app.post.item2

import android.view.View
import app.post.item.FeedItem.System2SourceItem
import app.post.view.SystemPostViewHolder
import javax.inject.Inject

class PostItemIconTitleBinder @Inject constructor() {
    fun bind(viewHolder: SystemPostViewHolder, postItem: System2SourceItem) {
        val system = postItem.source
        val postTitle = system.title

        viewHolder.view.visibility = View.VISIBLE
        viewHolder.systemIcon.setImageResource(system.iconRes)
        viewHolder.postTitle.text = postTitle
    }
}

/*
 * Shows a full system post row: it makes the row visible, sets the icon from the source's icon
 * resource and the title, and passes the source's posted time to the time view as its reference
 * time.
 */
package app.post.item2

import android.view.View
import app.post.item.FeedItem.SystemSourceItem
import app.post.view.SystemPostFullViewHolder
import javax.inject.Inject

class PostItemIconTitleTimeBinder @Inject constructor() {
    fun bind(viewHolder: SystemPostFullViewHolder, postItem: SystemSourceItem) {
        val system = postItem.source
        val postTitle = system.title

        viewHolder.view.visibility = View.VISIBLE
        viewHolder.systemIcon.setImageResource(system.iconRes)
        viewHolder.postTitle.text = postTitle
        viewHolder.postedAt.setReferenceTime(system.postedAt.time)
    }

}

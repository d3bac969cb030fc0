/*
 * Shows a period row for the given source item: it makes the row visible and fills the icon
 * resource, the title and the reference time from the item's source.
 */
package app.post.item2

import android.view.View
import app.post.item.FeedItem.NikkeiNewsSourceItem
import app.post.view.PeriodViewHolder
import javax.inject.Inject

class PostItemPeriodBinder @Inject constructor() {
    fun bind(viewHolder: PeriodViewHolder, postItem: NikkeiNewsSourceItem) {
        viewHolder.view.visibility = View.VISIBLE
        viewHolder.periodIcon.setImageResource(postItem.source.iconRes)
        viewHolder.postTitle.text = postItem.source.title
        viewHolder.postedAt.setReferenceTime(postItem.source.postedAt.time)
    }
}

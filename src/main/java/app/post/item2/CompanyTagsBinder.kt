/*
 * Binds a post's company tags into a CompanyTagHolder. When there are no tags the tag view is
 * hidden. Otherwise the tag names are joined into one text view, and tapping it opens the tag
 * list.
 */
package app.post.item2

import android.content.Context
import android.view.View
import app.post.item.FeedItem
import app.post.view.CompanyTagHolder
import net.eightapp.R
import postactions.PostItemActions

class CompanyTagsBinder (
    val context: Context,
    val postItemActions: PostItemActions
) {
    fun bind(h: CompanyTagHolder, item: FeedItem.CompanyTagsItem, maxLinesForWorkplaces: Boolean) {
        if (item.companyTags.isEmpty()) {
            h.tagView.visibility = View.GONE
        } else {
            h.tagView.visibility = View.VISIBLE
            // Names are joined with the separator string; for example, tags A and B give A, the
            // separator, then B.
            h.companyTagNamesText.text =
                item.companyTags.joinToString(context.getString(R.string.company_list_tab_separator), transform = FeedItem.CompanyTag::tagName)
            // true lifts the line limit; otherwise the names are cut to one line.
            h.companyTagNamesText.maxLines = if (maxLinesForWorkplaces) Int.MAX_VALUE else 1
            h.tagView.setOnClickListener {
                // The cast runs only on tap, so by then the item must also be a
                // FeedItem.PostIdItem.
                postItemActions.showCompanyTags((item as FeedItem.PostIdItem).postId, item.companyTags)
            }
        }
    }
}

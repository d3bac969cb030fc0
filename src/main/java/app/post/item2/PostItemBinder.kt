/*
 * Binds a feed item's reaction row into a ReactionsViewHolder: like, comment and share buttons
 * plus their summary texts. bind uses safe casts to find which FeedItem subtypes the item also is,
 * then shows or hides each part. Taps are wired to PostItemActions or CardPostItemActions.
 * hasLikeSummaryLoaded and updateButtonMargins are helpers that bind relies on.
 */
package app.post.item2

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.actionlog.ActionLogger
import app.post.item.FeedItem
import app.post.item.UserPostItem
import app.post.view.ReactionsViewHolder
import app.view.getPluralString
import app.view.setStartDrawable
import app.view.setTextOrHide
import app.view.setVisible
import core.option.None
import core.option.Some
import net.eightapp.R
import postactions.CardPostItemActions
import postactions.PostItemActions
import display.dipIntToPixels

class PostItemBinder(
    val context: Context,
    val postItemActions: PostItemActions,
    val postItemListActions: CardPostItemActions,
    val actionLogger: ActionLogger
) {
    fun bind(h: ReactionsViewHolder, item: FeedItem) {
        h.view.visibility = View.VISIBLE
        // Each of these is null unless the item is also that subtype, and the branches below
        // depend on them.
        val commentItem = item as? FeedItem.CommentItem
        val flagItem = item as? FeedItem.FlagItem
        // True when any reaction content exists: a loaded like summary, comments above 0, priority
        // above 0, or a UserPostItem with a non-empty message and an image. For example, a
        // UserPostItem with text but image None, and nothing else, gives false.
        val isTheNoFirstItem = item.hasLikeSummaryLoaded ||
            commentItem?.let {
                it.count > 0
            } == true ||
            flagItem?.let {
                it.priority > 0
            } == true ||
            item.let {
                if (it is UserPostItem) {
                    !(it.message.isEmpty || it.image is None)
                } else {
                    false
                }
            }
        // When false, the upper border is hidden and 10dp of top padding replaces it; when true,
        // the padding is 0.
        h.borderBottomUpper.setVisible(isTheNoFirstItem)
        h.reactionsArea.setPadding(
            0,
            if (isTheNoFirstItem) 0 else context.dipIntToPixels(10),
            0,
            0
        )
        if (item is FeedItem.StatusItem) {
            h.likeButton.visibility = View.VISIBLE
            h.likeButton.setOnClickListener {
                postItemActions.toggleLike(item)
            }
            // isExpanded chooses between the blue icon and text color pair and the gray pair.
            val likeColor = if (item.isExpanded) R.color.eight_blue else R.color.medium_gray
            val drawableRes = if (item.isExpanded) R.drawable.icon_good_on_blue
            else R.drawable.icon_good_medium_gray
            h.likeButton.setTextColor(ContextCompat.getColor(context, likeColor))
            h.likeButton.setStartDrawable(drawableRes)
            h.likePersonMessage.run {
                // The count text needs all three: a loaded like summary, a comment count above 0
                // and a priority above 0. For example, count 2 with priority 0 falls back to the
                // loaded label, or an empty string.
                val text = if (item.hasLikeSummaryLoaded &&
                    commentItem != null && commentItem.count > 0 &&
                    flagItem != null && flagItem.priority > 0
                ) {
                    context.getPluralString(R.plurals.post_liked_user_count_nameless, item.statusCode)
                } else {
                    item.labels.getOrNull() ?: ""
                }
                setTextOrHide(text)
                setOnClickListener {
                    postItemListActions.openPostDetail(item)
                }
            }
        } else {
            h.likeButton.visibility = View.GONE
            h.likePersonMessage.visibility = View.GONE
        }
        if (commentItem != null) {
            h.commentButton.visibility = View.VISIBLE
            h.commentButton.setOnClickListener {
                postItemActions.openPostComments((commentItem as FeedItem.PostIdItem).postId)
            }
            // With no loaded comments, the message and its bottom border are both hidden, whatever
            // count holds.
            if (commentItem.comments.getOrNull() == null) {
                h.commentMessage.visibility = View.GONE
                h.borderBottom.visibility = View.GONE
            } else {
                val n = commentItem.count
                h.borderBottom.visibility = View.VISIBLE
                h.commentMessage.apply {
                    visibility = View.VISIBLE
                    // flag is null when there is no FlagItem, so only a positive priority adds the
                    // separator. For example, n = 3 with priority 2 gives the plural for 3
                    // followed by the separator.
                    val flag = flagItem?.let { it.priority > 0 }
                    text =
                        context.getPluralString(R.plurals.post_commented_user_count, n) +
                            if (flag == true) context.getString(R.string.feed_title_following_separator) else ""
                }
                h.commentMessage.setOnClickListener {
                    // This tap opens comments through the list actions, while the comment button
                    // above goes through postItemActions.
                    postItemListActions.openPostComments((item as FeedItem.PostIdItem).postId)
                }
            }
        } else {
            h.commentButton.visibility = View.GONE
            h.commentMessage.visibility = View.GONE
        }
        if (flagItem != null) {
            h.shareButton.apply {
                setOnClickListener {
                    postItemActions.sharePost(flagItem)
                }
                // The share button shows only for featured items, and the same flag sets the like
                // and comment button margins.
                setVisible(flagItem.isFeatured)
                updateButtonMargins(h, flagItem.isFeatured)
            }
            // The share count appears only for a positive priority; for example, priority 1 uses
            // the plural form for one.
            if (flagItem.priority > 0) {
                h.shareMessage.apply {
                    visibility = View.VISIBLE
                    text = context.getPluralString(
                        R.plurals.post_shared_user_count,
                        flagItem.priority
                    )
                }
            } else {
                h.shareMessage.visibility = View.GONE
            }
        } else {
            h.shareButton.visibility = View.GONE
            h.shareMessage.visibility = View.GONE
            // Without a FlagItem the margins take the non-featured 48dp value.
            updateButtonMargins(h, false)
        }
    }

    /**
     * True only for a StatusItem whose labels are Some; every other item gives false.
     */
    val FeedItem.hasLikeSummaryLoaded: Boolean
        get() = when (this) {
            is FeedItem.StatusItem -> this.labels is Some
            else -> false
        }

    fun updateButtonMargins(h: ReactionsViewHolder, isCompanyTag: Boolean) {
        // true gives 0dp and false gives 48dp, converted to pixels. The same size goes to the like
        // button's start margin and the comment button's end margin.
        val size = context.dipIntToPixels(if (isCompanyTag) 0 else 48)
        // The layout params are edited in place, and the cast requires both buttons to carry
        // MarginLayoutParams.
        val likeButtonParams = h.likeButton.layoutParams as ViewGroup.MarginLayoutParams
        likeButtonParams.marginStart = size
        val commentButtonParams = h.commentButton.layoutParams as ViewGroup.MarginLayoutParams
        commentButtonParams.marginEnd = size
    }
}

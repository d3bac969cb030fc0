/*
 * Binds a post's mentionable message into a TextView. An empty message hides the view. Otherwise
 * the mention binder attaches spans whose taps open a profile, Linkify marks mention pattern
 * matches, and link taps go to the URL action.
 */
package app.provider2

import android.text.util.Linkify
import android.view.View
import app.deeplink.LinkPatterns
import app.post.item.FeedItem
import app.post.item2.MentionSpanBinder
import app.postdetail.TextViewHolder
import app.text.LinkMovementHandler
import core.option.None
import postactions.PostItemActions

class PostItemMessageBinder(
    private val actions: PostItemActions,
    private val mentionableMessageBinder: MentionSpanBinder,
) {
    fun bindMentions(viewHolder: TextViewHolder, postItem: FeedItem.MentionableItem) {
        // The else branch sets VISIBLE again because the same holder may have been hidden by an
        // earlier empty message.
        if (postItem.message.isEmpty) {
            viewHolder.textView.visibility = View.GONE
        } else {
            viewHolder.textView.visibility = View.VISIBLE
            mentionableMessageBinder.bindMentions(viewHolder.textView, postItem.message) { userId ->
                actions.openPersonProfile(userId, None)
            }
            Linkify.addLinks(
                viewHolder.textView,
                LinkPatterns.mentionPattern,
                ""
            )
            viewHolder.textView.movementMethod = LinkMovementHandler(actions::openUrl)
            // These are set after the movement method because assigning one can make a TextView
            // clickable and long clickable again.
            viewHolder.textView.isClickable = false
            viewHolder.textView.isLongClickable = false
        }
    }

    /** [bindMentions] under the name the post detail adapter calls. */
    fun bind(viewHolder: TextViewHolder, postItem: FeedItem.MentionableItem) = bindMentions(viewHolder, postItem)
}

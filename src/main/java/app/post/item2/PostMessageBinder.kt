/*
 * Binds a mentionable message into a message view holder. An empty message hides either the
 * message view or the whole view, picked by useMessageView. Otherwise mention spans open the
 * mentioned person's profile, text matching the mention pattern is linkified, and URLs open
 * through the actions. After layout, the more view tracks whether the text exceeds its maximum
 * lines.
 */
package app.post.item2

import android.text.util.Linkify
import android.view.View
import app.deeplink.LinkPatterns
import app.post.view.MessageViewHolder
import app.text.LinkMovementHandler
import app.view.ViewUtils
import core.option.None
import net.dorviria.domain.mention.MentionableMessage
import net.dorviria.domain.person.PersonId
import postactions.PostItemActions

class PostMessageBinder(
    val actions: PostItemActions,
    val mentionableMessageBinder: MentionSpanBinder
) {
    fun bindMessage(viewHolder: MessageViewHolder, message: MentionableMessage, useMessageView: Boolean) {
        val messageOrCardView = if (useMessageView) viewHolder.message else viewHolder.view
        if (message.isEmpty) {
            // hide the whole message view
            messageOrCardView.visibility = View.GONE
        } else {
            mentionableMessageBinder.bindMentions(viewHolder.message, message) { personId: PersonId ->
                actions.openPersonProfile(personId, None)
            }
            // Runs after the mention spans are bound, with an empty scheme prefix for matched
            // text.
            Linkify.addLinks(viewHolder.message, LinkPatterns.mentionPattern, "")
            messageOrCardView.visibility = View.VISIBLE
            viewHolder.message.movementMethod = LinkMovementHandler { url -> actions.openUrl(url) }
            viewHolder.message.isClickable = false
            viewHolder.message.isLongClickable = false
            // once laid out, show the "more" view only when the text has more lines than allowed
            ViewUtils.onLayout(viewHolder.message) {
                val maxLines = viewHolder.message.maxLines
                val lineCount = viewHolder.message.lineCount
                // For example, maxLines 3 with lineCount 5 gives true, and lineCount 3 gives
                // false.
                val ellipsized = maxLines < lineCount
                ViewUtils.setEllipsized(viewHolder.messageMore, ellipsized)
            }
        }
    }
}

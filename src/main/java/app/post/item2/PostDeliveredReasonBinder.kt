/*
 * Fills the delivered-reason text view of a feed message item. The view is hidden when the item
 * has no body, and plain text is shown as it is. For actor bodies, the binder builds a localized
 * sentence from actor names and counts, chosen by actor kind. After the text is set, each actor
 * name found in it is made bold and tappable through ActorClickableSpan, whose taps go through
 * ActorClickHandler back to this binder's postItemActions. buildActorsText holds the one,
 * one-plus-others, two and two-plus-others choice shared by the comment and like kinds.
 */
package app.post.item2

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import app.post.item.FeedItem.MessageBody
import app.post.item.FeedItem.MessageBody.HavingActor.ActorKind
import app.post.item.FeedItem.MessageItem
import app.post.view.TextHolder
import app.view.ViewUtils
import app.widget.SpannableTouchListener
import core.option.None
import core.option.Some
import javax.inject.Inject
import net.eightapp.R
import postactions.PostItemActions

class PostDeliveredReasonBinder @Inject constructor(
    private val context: Context,
    val postItemActions: PostItemActions
) {

    fun bind(viewHolder: TextHolder, postItem: MessageItem) {
        when(val bodies = postItem.bodies) {
            is Some -> {
                val textView = viewHolder.textView
                // The view is made visible and its touch listener is cleared on every bind with a
                // body, so state from an earlier bind of this view does not carry over. A span
                // touch listener is attached again below only when actor names are found.
                textView.isVisible = true
                textView.setOnTouchListener(null)
                when(val body = bodies.value) {
                    is MessageBody.PlainText -> {
                        textView.text = body.message
                    }
                    is MessageBody.HavingActor -> {
                        val actorsBody = body
                        val message = when(actorsBody.kind) {
                            ActorKind.COMMENT_FROM_LINKED_PERSON -> buildActorsText(
                                actorsBody,
                                R.string.v8_post_delivered_reason_comment_actor_one,
                                R.plurals.post_delivered_reason_comment_actor_one_with_other,
                                R.string.v8_post_delivered_reason_comment_actor_two,
                                R.plurals.post_delivered_reason_comment_actor_many)
                            ActorKind.LIKE_FROM_LINKED_PERSON -> buildActorsText(
                                actorsBody,
                                R.string.v8_post_delivered_reason_like_actor_one,
                                R.plurals.post_delivered_reason_like_actor_one_with_other,
                                R.string.v8_post_delivered_reason_like_actor_two,
                                R.plurals.post_delivered_reason_like_actor_many)
                            // Uses only the first actor's name, whether empty or not, and needs at
                            // least one actor, since first() throws on an empty list.
                            ActorKind.COMMENT_REPLIED_FROM_OWNER -> context.getString(
                                R.string.v8_post_delivered_reason_comment_replied_by_owner,
                                actorsBody.actors.first().name)
                            ActorKind.EVENT_LIKE -> {
                                // Works like buildActorsText but keeps a single named actor. For
                                // example, names "A" and "B" with totalActorCount 4 keep A and
                                // give otherSize 3, so the plural string is chosen by 3 and
                                // formatted with A and 3. With no named actor the message is
                                // empty, which hides the view below.
                                val actors = actorsBody.actors.filter{it.name.isNotEmpty() }.take(1)
                                val otherSize = actorsBody.totalActorCount - actors.size

                                when(actors.size) {
                                    0 -> ""
                                    1 -> when(otherSize) {
                                        0 -> context.getString(
                                            R.string.on_air_event_post_liked_sub_message_name,
                                            actors[0].name)
                                        else -> context.resources.getQuantityString(
                                            R.plurals.on_air_event_post_liked_sub_message_name_and_count,
                                            otherSize,
                                            actors[0].name,
                                            otherSize
                                        )
                                    }
                                    else -> throw IllegalStateException("actors.size is ${actors.size}")
                                }
                            }
                        }
                        textView.text = message

                        // set click event
                        val actors = actorsBody.actors
                        val handler = ActorClickHandler(this)
                        var hasActorName = false
                        // span要素を設定する
                        val spanableText = SpannableString(textView.text)
                        // Search start. indexOf treats a negative start as 0, and each match moves
                        // the start past that name. Names are therefore matched in order, and a
                        // repeated name marks its next occurrence rather than the first.
                        var from = -1
                        actors.forEachIndexed{ _, actor ->
                            val index = textView.text.toString().indexOf(actor.name, from)
                            if (index >= 0) {
                                from = index + actor.name.length
                                spanableText.setSpan(StyleSpan(Typeface.BOLD), index, actor.name.length + index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                spanableText.setSpan(ActorClickableSpan(handler, actor), index, actor.name.length + index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                hasActorName = true
                            }
                        }
                        // ユーザ名の要素だけ処理を追加
                        if (hasActorName) {
                            // 親クリック時の無効化
                            textView.setOnTouchListener(SpannableTouchListener(spanableText))
                            textView.text = spanableText
                        }
                        // The view itself takes no click or long-click; only the spans react to
                        // taps on names.
                        textView.isClickable = false
                        textView.isLongClickable = false

                        // An empty message, which happens when no actor has a name, hides the view
                        // after it was made visible above; the PlainText branch has no such check.
                        ViewUtils.setVisibleIf(textView, message.isNotEmpty())
                    }
                }
            }
            is None -> {
                // With no body only the view's visibility changes; its text and touch listener are
                // left as they were.
                viewHolder.textView.visibility = View.GONE
            }
        }
    }

    /**
     * Keeps the first two actors with non-empty names and counts the rest from totalActorCount.
     * Zero kept gives an empty string. With one or two kept, the plain string is used when nobody
     * else remains; otherwise the plural string is used, with the remaining count as its quantity
     * and last argument. For example, names "A", "", "B", "C" with total 5 keep A and B with
     * otherSize 3, giving manyActorsRes for 3 formatted with A, B and 3.
     */
    private fun buildActorsText(
        actorsBody: MessageBody.HavingActor,
        @StringRes oneActorRes: Int,
        @PluralsRes oneActorWithOtherRes: Int,
        @StringRes twoActorsRes: Int,
        @PluralsRes manyActorsRes: Int
    ) : String {
        val actors = actorsBody.actors.filter{it.name.isNotEmpty() }.take(2)
        val otherSize = actorsBody.totalActorCount - actors.size

        return when(actors.size) {
            0 -> ""
            1 -> when(otherSize) {
                0 -> context.getString(oneActorRes,
                    actors[0].name)
                else -> context.resources.getQuantityString(oneActorWithOtherRes,
                    otherSize,
                    actors[0].name,
                    otherSize)
            }
            2 -> when(otherSize) {
                0 -> context.getString(twoActorsRes,
                    actors[0].name,
                    actors[1].name)
                else -> context.resources.getQuantityString(manyActorsRes,
                    otherSize,
                    actors[0].name,
                    actors[1].name,
                    otherSize)
            }
            else -> throw IllegalStateException("actors.size is ${actors.size}")
        }
    }

}

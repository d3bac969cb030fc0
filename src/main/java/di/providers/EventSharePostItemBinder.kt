/*
 * Binds an event-share post into its detail view holder. The header, message and comment action
 * are bound first, then the event content with its own set of action ids. Last, a click listener
 * on the content area opens the event-share post detail through PostCommentActions. AutoDisposable
 * is met by a delegate built with no arguments.
 */
package di.providers

import app.action2.ActionId
import core.option.some
import app.mention.PostCommentActions
import app.post.item.EventSharePostItem
import app.post.item2.CommentItemBinder
import app.post.item2.PostItemPersonHeaderBinder
import post.item.binding.EventSharePostBinder
import app.provider2.PostItemMessageBinder
import app.rx.dispatch.AutoDisposeDelegate
import app.rx.dispatch.AutoDisposable
import javax.inject.Inject
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailEventSharePostItemViewHolder

class EventSharePostItemBinder @Inject constructor(
    private val headerPersonBinder: PostItemPersonHeaderBinder,
    private val messageBinder: PostItemMessageBinder,
    private val commentActionBinder: CommentItemBinder,
    private val eventContentBinder: EventSharePostBinder,
    private val postDetailActions: PostCommentActions
) : AutoDisposable by AutoDisposeDelegate() {

    fun bind(
        viewHolder: PostDetailEventSharePostItemViewHolder,
        postItem: EventSharePostItem,
    ) {
        headerPersonBinder.bind(viewHolder.headerPersonArea, postItem)
        messageBinder.bindMentions(viewHolder.message, postItem)
        // Unlike the ids below, the comment action id is passed wrapped by some() rather than
        // bare.
        commentActionBinder.bind(viewHolder.commentAction, postItem, ActionId(179000002).some())

        // The join (like), may-attend (participants) and frame (preview) controls each get their own
        // ActionId so every one reports a separate id.
        eventContentBinder.bind(
            viewHolder.contentArea,
            postItem,
            EventSharePostBinder.ActionIds(
                tapLikeButton = ActionId(179000003),
                tapParticipantTitle = ActionId(179000004),
                tapEventPreview = ActionId(179000001)
            )
        )

        // Android keeps one click listener per view, so this replaces any listener set on the same
        // view earlier, including one from the content binder above or from an earlier bind. The
        // lambda captures this call's postItem, so a reused holder opens the newest post.
        viewHolder.contentArea.view.setOnClickListener { postDetailActions.goEventSharePostDetailAction(postItem) }
    }
}

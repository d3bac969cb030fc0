/*
 * Routes a long press to one of two handlers chosen by kind, casting owner and payload to the
 * types that branch expects. Kind 0 passes a chat message's content to the holder's listener, and
 * any other kind passes a comment and its post to the comment actions.
 */
package app.chat.listeners;

import android.view.View;

import net.dorviria.component.chat.ui.room.viewHolders.OthersMessageViewHolder;

import app.model.MessageRecord;

import app.post.item.FeedItem;

import di.providers.PostDetailDependencies;

public final class MessageLongClickListener implements View.OnLongClickListener {

    /**
     * Picks the branch in onLongClick, and any value other than 0 takes the comment branch.
     */
    public final int kind;
    public final Object owner;
    public final Object payload;

    public MessageLongClickListener(Object obj, Object obj2, int i) {
        this.kind = i;
        this.owner = obj;
        this.payload = obj2;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (kind) {
            case 0: {
                OthersMessageViewHolder holder = (OthersMessageViewHolder) owner;
                MessageRecord message = (MessageRecord) payload;
                holder.listener.onMessageLongClick(message.getContent());
                // Returning true marks the long press as consumed, so the view does not handle it
                // further.
                return true;
            }

            default: {
                PostDetailDependencies dependencies = (PostDetailDependencies) owner;
                FeedItem.Comment comment = (FeedItem.Comment) payload;
                dependencies.commentActions.onCommentLongClick(dependencies.post, comment);
                return true;
            }
        }
    }
}

/*
 * Handles a long press on a comment by asking the list actions to show options for that comment
 * and its post, then reports the press consumed.
 */
package app.post.item2;

import android.view.View;
import app.post.item.FeedItem;

public final class PostItemLongClickListener implements View.OnLongClickListener {
    public final PostCommentBinder owner;
    public final FeedItem.CommentItem postItem;
    public final FeedItem.Comment comment;

    public PostItemLongClickListener(PostCommentBinder postCommentBinder, FeedItem.CommentItem commentItem, FeedItem.Comment comment) {
        this.owner = postCommentBinder;
        this.postItem = commentItem;
        this.comment = comment;
    }

    @Override
    public final boolean onLongClick(View view) {
        PostCommentBinder postCommentBinder = this.owner;
        FeedItem.CommentItem commentItem = this.postItem;
        FeedItem.Comment comment = this.comment;
        // The comment item must also implement FeedItem.PostIdItem, otherwise the cast throws.
        // Returning true tells Android the long press was consumed.
        postCommentBinder.postItemListActions.showCommentOptions(((FeedItem.PostIdItem) commentItem).getPostId(), comment);
        return true;
    }
}

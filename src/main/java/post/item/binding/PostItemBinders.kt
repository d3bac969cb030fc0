package post.item.binding

import app.post.item.PostItemListener
import app.post.item2.PostCommentBinder
import app.post.item2.PostDeliveredReasonBinder
import app.post.item2.PostItemBinder
import app.post.item2.PostItemContext
import app.post.item2.PostItemPersonHeaderBinder
import app.post.item2.PostMessageBinder
import postactions.CardPostItemActions
import app.post.item.EducationalRecordUpdatePostItem
import app.view.setupImpressionTracking
import net.dorviria.post.ui.viewHolders.EducationalRecordPostItemViewHolder

/**
 * Holds the binders and listeners a post item needs, so a view holder binder can take them from
 * one object instead of a long constructor list.
 */
class PostItemBinders(
    // テキストアイテム
    val postItemSubMessageBinder: PostDeliveredReasonBinder,
    // ヘッダーアイテム
    val postHeaderPersonBinder: PostItemPersonHeaderBinder,
    // メンションタップ可能なテキストアイテム
    val postItemMentionableMessageBinder: PostMessageBinder,
    // リアクション表示/登録・編集アイテム
    val postItemReactionsBinder: PostItemBinder,
    // コメント部分
    val postItemCommentBinder: PostCommentBinder,
    // ListAction
    val postItemListActions: CardPostItemActions,
    // education record
    val postItemEducationalRecordContentBinder: PostItemContext,
    // インプレッションログ
    val postItemImpressionLogger: PostItemListener,
) {
    /**
     * Binds an educational-record post: why it is delivered, the person header, the message, the reactions and the
     * first comment. A tap opens the post; the impression is reported once the row is seen. The record content
     * binder holds no bind of its own, so the content area is left as inflated.
     */
    fun bind(viewHolder: EducationalRecordPostItemViewHolder, postItem: EducationalRecordUpdatePostItem) {
        viewHolder.itemView.setOnClickListener { postItemListActions.openPost(postItem.postId) }
        postItemSubMessageBinder.bind(viewHolder.subMessageHolder.value, postItem)
        postHeaderPersonBinder.bind(viewHolder.headerPersonHolder.value, postItem)
        postItemMentionableMessageBinder.bindMessage(viewHolder.messageAreaHolder.value, postItem.message, false)
        postItemReactionsBinder.bind(viewHolder.reactionsHolder.value, postItem)
        postItemCommentBinder.bind(viewHolder.commentItemHolder.value, postItem)
        setupImpressionTracking(viewHolder.itemView, viewHolder.container) { postItemImpressionLogger.onPostItem(postItem) }
    }
}

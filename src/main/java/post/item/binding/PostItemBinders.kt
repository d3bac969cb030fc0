package post.item.binding

import app.post.item.PostItemListener
import app.post.item2.PostCommentBinder
import app.post.item2.PostDeliveredReasonBinder
import app.post.item2.PostItemBinder
import app.post.item2.PostItemContext
import app.post.item2.PostItemPersonHeaderBinder
import app.post.item2.PostMessageBinder
import postactions.CardPostItemActions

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
)

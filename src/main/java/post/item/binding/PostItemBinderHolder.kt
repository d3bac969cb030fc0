package post.item.binding

import app.post.item.PostItemListener
import app.post.item2.PostDeliveredReasonBinder
import app.post.item2.PostItemBinder
import app.post.item2.PostItemBinder2
import app.post.item2.PostItemPersonHeaderBinder
import app.post.item2.PostMessageBinder
import app.post.item2.CompanyTagsBinder
import postactions.CardPostItemActions

/**
 * Plain bundle of the shared binders, actions and impression logger, so post item binders can take
 * one dependency and not eight.
 */
class PostItemBinderHolder(
    val postItemSubMessageBinder: PostDeliveredReasonBinder,
    val postHeaderPersonBinder: PostItemPersonHeaderBinder,
    val postItemMentionableMessageBinder: PostMessageBinder,
    val postItemSharedLinkDetailContentBinder: PostItemBinder2,
    val companyTagBinder: CompanyTagsBinder,
    val postItemReactionsBinder: PostItemBinder,
    val postItemListActions: CardPostItemActions,
    val postItemImpressionLogger: PostItemListener,
)

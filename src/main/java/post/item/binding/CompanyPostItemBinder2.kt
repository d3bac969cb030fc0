package post.item.binding

import app.post.item.PostItemListener
import app.post.item2.PostItemBinder
import app.post.item2.PostItemBinder2
import app.post.item2.PostItemCompanyHeaderBinder
import app.post.item2.PostMessageBinder
import app.post.item2.CompanyTagsBinder
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import postactions.CardPostItemActions

/**
 * Groups the binders for a company post row. Disposables it is handed are tied to this object
 * through the AutoDisposeDelegate, not to any single view.
 */
class CompanyPostItemBinder2(
    val postHeaderCompanyBinder: PostItemCompanyHeaderBinder,
    val postItemMentionableMessageBinder: PostMessageBinder,
    val postItemSharedLinkDetailContentBinder: PostItemBinder2,
    val companyTagBinder: CompanyTagsBinder,
    val postItemReactionsBinder: PostItemBinder,
    val postItemListActions: CardPostItemActions,
    val postItemImpressionLogger: PostItemListener,
) : AutoDisposable by AutoDisposeDelegate()

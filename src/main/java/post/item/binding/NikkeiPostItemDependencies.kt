package post.item.binding

import app.post.item.PostItemListener
import app.post.item2.PostItemListAdapter
import app.post.item2.PostItemPeriodBinder
import app.post.item2.PostItemViewHolder2
import app.post.item2.PostMessageBinder
import postactions.CardPostItemActions

/**
 * Groups the binders, actions and logger used for Nikkei post items.
 */
class NikkeiPostItemDependencies(
    val headerNikkeiBinder: PostItemPeriodBinder,
    val messageBinder: PostMessageBinder,
    val listActions: CardPostItemActions,
    val beforeLinkContentBinder: PostItemViewHolder2,
    val afterLinkContentBinder: PostItemListAdapter,
    val impressionLogger: PostItemListener,
)

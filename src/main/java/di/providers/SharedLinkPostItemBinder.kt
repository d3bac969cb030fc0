/*
 * Binds a company shared-link post into its detail view holder, in order: company header, message,
 * link content, company tags and reactions. The link content uses the aliased PostItemBinder2 in
 * its variant without an action. AutoDisposable calls go to a delegate built with the header
 * binder.
 */
package di.providers

import app.post.item2.PostItemBinder
import app.post.item2.PostItemBinder2 as PostItemSharedLinkDetailContentBinder
import app.post.item2.PostItemCompanyHeaderBinder
import app.post.item2.CompanyTagsBinder
import app.provider2.PostItemMessageBinder
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.post.item.CompanySharedLinkPostItem
import javax.inject.Inject
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailCompanySharedLinkPostItemViewHolder

class SharedLinkPostItemBinder @Inject constructor(
    private val headerCompanyBinder: PostItemCompanyHeaderBinder,
    private val messageBinder: PostItemMessageBinder,
    private val sharedLinkContentBinder: PostItemSharedLinkDetailContentBinder,
    private val companyTagBinder: CompanyTagsBinder,
    private val reactionsBinder: PostItemBinder
) : AutoDisposable by AutoDisposeDelegate(headerCompanyBinder) {

    fun bind(
        viewHolder: PostDetailCompanySharedLinkPostItemViewHolder,
        postItem: CompanySharedLinkPostItem
    ) {
        headerCompanyBinder.bind(viewHolder.companyHeaderArea, postItem)
        messageBinder.bindMentions(viewHolder.message, postItem)
        // The content is bound through bindWithoutAction, not a variant that takes an action.
        sharedLinkContentBinder.bindWithoutAction(viewHolder.contentArea, postItem)
        // The tags go into the holder nested inside contentArea, and every post passes the same
        // true flag.
        companyTagBinder.bind(viewHolder.contentArea.companyTagHolder, postItem, true)
        reactionsBinder.bind(viewHolder.reactionsArea, postItem)
    }
}

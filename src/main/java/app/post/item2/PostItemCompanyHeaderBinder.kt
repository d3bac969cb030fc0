/*
 * Fills a company post header with the logo, name and posted time, and makes the header open the
 * company page. bind also wires the post options menu for a company feed item. PostItemBinder3
 * calls bindCompany on its own for a source post, which gets no menu handler.
 */
package app.post.item2

import android.view.View
import app.factory.CompanyLogoBinder
import app.post.item.FeedItem.CompanySourceItem
import app.post.item.FeedItem.Publisher.Company
import app.post.view.CompanyHeader
import app.post.view.PostHeaderViewHolder
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import javax.inject.Inject
import postactions.PostItemActions

class PostItemCompanyHeaderBinder @Inject constructor(
    private val actions: PostItemActions,
    private val companyLogoIconImageBinder: CompanyLogoBinder
) : AutoDisposable by AutoDisposeDelegate() {

    fun bind(viewHolder: CompanyHeader, postItem: CompanySourceItem) {
        val publisher = postItem.publisher
        bindCompany(
            viewHolder,
            publisher.publisher,
            publisher.postedAt.time)
        (viewHolder as PostHeaderViewHolder).menuButton.setOnClickListener {
            actions.showPostOptions(postItem)
        }
    }

    fun bindCompany(companyHeader: CompanyHeader, publisher: Company, postedAt: Long){
        companyLogoIconImageBinder.bindCompanyLogo(
            companyHeader.companyIcon,
            publisher.icon
        )
        // Set visible here because callers such as PostItemBinder3 may have hidden this header for
        // an earlier item.
        companyHeader.headerView.visibility = View.VISIBLE
        companyHeader.headerView.setOnClickListener {
            actions.openCompanyPage(publisher.companyId)
        }

        companyHeader.companyName.text = publisher.name
        companyHeader.postedAt.setReferenceTime(postedAt)
    }
}

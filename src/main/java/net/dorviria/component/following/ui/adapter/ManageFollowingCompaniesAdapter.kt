/*
 * Shows a paged list of companies in a RecyclerView, with a follow toggle on each row. Each
 * position in the ConcatenatedCompanyList is either a company row or a next-page marker.
 * getItemViewType turns that kind into an enum ordinal, and onCreateViewHolder turns the ordinal
 * back into a holder class. onBindViewHolder fills company rows through the presenter and hands
 * marker rows to the loading delegate. The list-change subscription is registered with
 * autoDispose(), which ties it to the delegated AutoDisposable.
 */
package net.dorviria.component.following.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.company.vp.CompanyListItem
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import net.dorviria.component.following.ui.viewHolder.FollowingCompanyListItemViewHolder
import net.dorviria.component.following.ui.viewHolder.NextPageLoadingItemViewHolder
import core.option.None
import app.realm2.ConcatenatedCompanyList
import app.presenter.CompanyListPresenter
import app.items.adapterChanges
import app.companylist.CompanyListRow
import app.ui.toggle.CompanyToggleListener
import app.ui.toggle.NextPageLoadingDelegate
import rxinterop.value

class ManageFollowingCompaniesAdapter(
    private val companies: ConcatenatedCompanyList,
    private val presenter: CompanyListPresenter,
    private val loadingBinder: NextPageLoadingDelegate,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), AutoDisposable by AutoDisposeDelegate() {

    /**
     * Runs once at construction, so the adapter is subscribed before RecyclerView asks for any
     * row.
     */
    init {
        // Notify this adapter whenever the company list changes.
        companies
            .changes()
            .subscribe(adapterChanges()).autoDispose()
    }

    /**
     * Each row kind's int is its ordinal, so COMPANY is 0 and NEXT_PAGE is 1. getItemViewType and
     * onCreateViewHolder both use these values, so reordering the entries changes the numbers on
     * both sides together.
     */
    enum class CompanyListViewType {
        COMPANY,
        NEXT_PAGE,
        ;

        val value: Int = ordinal

        companion object
    }

    override fun getItemViewType(position: Int): Int {
        // The when is used as an expression, so it must cover both row kinds, and every position
        // yields one of the two values.
        return when (companies[position]) {
            is CompanyListRow.Company -> CompanyListViewType.COMPANY
            is CompanyListRow.NextPage -> CompanyListViewType.NEXT_PAGE
        }.value
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each holder's class was chosen from the row kind at this same position, so each branch
        // expects the matching row. The error calls throw IllegalStateException if the row at that
        // position no longer matches.
        when (holder) {
            is FollowingCompanyListItemViewHolder -> {
                val companyItem = companies[position]
                when (companyItem) {
                    is CompanyListRow.NextPage -> {
                        error("Must not be reached here.")
                    }
                    is CompanyListRow.Company -> {
                        // Converts the row into an OthersCompany item with no connection names and
                        // no action, so only the id, logo and name reach the binder.
                        presenter.companyItemBinder
                            .bindCompanyListItem(
                                viewHolder = holder,
                                item = CompanyListItem.OthersCompany(
                                    companyId = companyItem.companyId,
                                    logoIcon = companyItem.companyLogoIcon,
                                    name = companyItem.name,
                                    connectionNames = emptyList(),
                                    actionId = None,
                                ),
                            )
                        // The listener gets this adapter and the position at bind time, so a click
                        // acts on the row as it was when it was bound.
                        holder.followUnfollowButton.setOnClickListener(
                            CompanyToggleListener(
                                presenter,
                                companyItem,
                                this,
                                position,
                            )
                        )
                        // Selected means not followed. If followingCompanyIds holds 7, a row with
                        // id 7 gets isSelected false and any other id gets true. The set is read
                        // once per bind, so the button changes only when the row is bound again.
                        holder.followUnfollowButton.isSelected =
                            companyItem.companyId !in presenter.followingCompanyIds.value
                    }
                }
            }
            is NextPageLoadingItemViewHolder -> {
                when (val item = companies[position]) {
                    is CompanyListRow.Company -> {
                        error("Must not be reached here.")
                    }
                    is CompanyListRow.NextPage -> {
                        // Binding a marker row asks the delegate for the page index stored in that
                        // row, so loading starts as soon as the marker is bound.
                        loadingBinder.loadNextPage(
                            viewHolder = holder,
                            nextPage = item.index,
                        )
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Matches the int back to an enum entry by value. An int outside 0..1 fails requireNotNull
        // and throws IllegalArgumentException with this message.
        val type = requireNotNull(
            CompanyListViewType.values().find { it.value == viewType }
        ) { """Unexpected view type ($viewType) is given.""" }

        return when (type) {
            CompanyListViewType.COMPANY -> {
                FollowingCompanyListItemViewHolder(parent)
            }
            CompanyListViewType.NEXT_PAGE -> {
                NextPageLoadingItemViewHolder(parent)
            }
        }
    }

    /**
     * Returns one item per row of the concatenated list, marker rows included.
     */
    override fun getItemCount(): Int = companies.size
}

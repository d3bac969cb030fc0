/*
 * Shows a paged list of people in a RecyclerView, with a follow toggle on each row, fed by
 * SelectionDependencies. Each row of the ConcatenatedPageList is either a user row or a next-page
 * marker. getItemViewType turns the kind into an enum ordinal, and onCreateViewHolder turns it
 * back into a holder. onBindViewHolder fills user rows from the row data and the dependency
 * binders, and passes markers to the loading delegate. The AutoDisposable delegate is built with
 * loadingBinder, and the change subscription is registered with autoDispose() at construction.
 */
package net.dorviria.component.following.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.image.glide.ImageLoader2
import net.dorviria.component.following.ui.viewHolder.FollowingUserListItemViewHolder
import net.dorviria.component.following.ui.viewHolder.NextPageLoadingItemViewHolder
import app.realm2.ConcatenatedPageList
import app.items.adapterChanges
import app.companylist.UserListRow
import app.ui.toggle.NextPageLoadingDelegate
import app.ui.toggle.PersonToggleListener
import app.ui.toggle.SelectionDependencies
import app.view.setRightDrawable
import app.factory.DepartmentTitleBinder
import app.factory.UserIconBinder
import rxinterop.value

class ManageFollowingUsersAdapter(
    private val users: ConcatenatedPageList,
    private val dependencies: SelectionDependencies,
    private val loadingBinder: NextPageLoadingDelegate,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    AutoDisposable by AutoDisposeDelegate(loadingBinder) {

    init {
        // Notify this adapter whenever the user list changes.
        users
            .changes()
            .subscribe(adapterChanges()).autoDispose()
    }

    /**
     * USER is 0 and NEXT_PAGE_LOADING is 1, since value equals the ordinal. onCreateViewHolder
     * compares against ordinal, which gives the same result.
     */
    enum class UserListViewType {
        USER,
        NEXT_PAGE_LOADING,
        ;

        val value: Int = ordinal

        companion object
    }

    override fun getItemViewType(position: Int): Int {
        return when (users[position]) {
            is UserListRow.User -> {
                UserListViewType.USER
            }
            is UserListRow.NextPage -> {
                UserListViewType.NEXT_PAGE_LOADING
            }
        }.value
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each holder's class was chosen from the row kind at this position. The error branches
        // throw IllegalStateException if the row there no longer matches, and any other holder
        // class reaches the final else and throws IllegalArgumentException.
        when (holder) {
            is FollowingUserListItemViewHolder -> {
                val userItem = users[position]
                // In the user branch, any ImageLoader2.ImageResponse left in the row's tag by an
                // earlier bind gets clear() before the new icon is bound. A null tag, or a tag of
                // another type, is skipped by the safe cast. The casts of tagSource and
                // personSource are hard casts: they throw ClassCastException unless these are a
                // UserIconBinder and a DepartmentTitleBinder.
                when (userItem) {
                    is UserListRow.NextPage -> {
                        error("Must not be reached here.")
                    }
                    is UserListRow.User -> {
                        (holder.itemView.tag as? ImageLoader2.ImageResponse)?.clear()

                        (dependencies.tagSource as UserIconBinder).bindIcon(
                            imageView = holder.userIcon,
                            icon = userItem.userIcon,
                            clickCallback = null,
                        )
                        // The name, the link status icon shown as the name's right drawable, and
                        // the company name all come straight from the row.
                        holder.name.text = userItem.name
                        holder.name.setRightDrawable(userItem.linkStatusIcon.iconResId)
                        holder.companyName.text = userItem.companyName
                        (dependencies.personSource as DepartmentTitleBinder).bindDepartmentAndTitle(
                            holder = holder,
                            department = userItem.department,
                            title = userItem.title,
                        )
                        // The lambda captures this row, so a tap anywhere on the item reports the
                        // row it was bound with.
                        holder.itemView.setOnClickListener {
                            dependencies.onUserClicked(userItem)
                        }
                        // The toggle gets the dependencies, the row, this adapter and the position
                        // at bind time.
                        holder.followUnfollowButton.setOnClickListener(
                            PersonToggleListener(
                                dependencies,
                                userItem,
                                this,
                                position,
                            )
                        )
                        // Selected means not in selectedPersonIds. If that set holds person 3, row
                        // 3's button is unselected and every other row's button is selected. The
                        // set is read only at bind time.
                        holder.followUnfollowButton.isSelected =
                            userItem.personId !in dependencies.selectedPersonIds.value
                    }
                }
            }
            is NextPageLoadingItemViewHolder -> {
                when (val item = users[position]) {
                    is UserListRow.User -> {
                        error("Must not be reached here.")
                    }
                    is UserListRow.NextPage -> {
                        // Marker rows request their stored page index from the delegate as soon as
                        // they are bound.
                        loadingBinder.loadNextPage(
                            viewHolder = holder,
                            nextPage = item.index
                        )
                    }
                }
            }
            else -> {
                throw IllegalArgumentException("Unknown ViewHolder type (${holder::class.java.simpleName}).")
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // An int other than 0 or 1 fails requireNotNull and throws IllegalArgumentException.
        val viewTypeEnum = requireNotNull(
            UserListViewType.values().find { it.ordinal == viewType }
        ) { "Unknown view type ($viewType) is given." }
        return when (viewTypeEnum) {
            UserListViewType.USER -> {
                FollowingUserListItemViewHolder(parent)
            }
            UserListViewType.NEXT_PAGE_LOADING -> {
                NextPageLoadingItemViewHolder(parent)
            }
        }
    }

    /**
     * Returns one item per row of the concatenated list, marker rows included.
     */
    override fun getItemCount(): Int = users.size
}

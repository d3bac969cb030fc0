/*
 * Binds PersonIdentity items into one kind of row. ListItemDiffCallback decides which rows change
 * when a new list is submitted. Row content is drawn by the injected UserItemBinder.
 */
package net.dorviria.component.companyDetail.ui.hiring

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import net.dorviria.common.ui.userList.SimpleUserListItemViewHolder
import net.dorviria.common.util.ListItemDiffCallback
import core.option.None
import app.person2.PersonIdentity
import app.ui3.UserItemBinder

class FenraBexRelatedEmployeesAdapter @Inject constructor(
    val binder: UserItemBinder
) : ListAdapter<PersonIdentity, RecyclerView.ViewHolder>(ListItemDiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SimpleUserListItemViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast cannot fail because onCreateViewHolder only ever creates
        // SimpleUserListItemViewHolder.
        binder.bindItem(holder as SimpleUserListItemViewHolder, getItem(position), None)
    }
}

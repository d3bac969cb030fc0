/*
 * Renders RelatedEmployeeSummary items as rows with an icon, a name and a department-and-title
 * line. Each row forwards taps to the injected FenraBexPresenter.Action with the item's
 * requirement, person and kind. Rows are built by RelatedEmployeesViewHolder and diffed with
 * ListItemDiffCallback.
 */
package net.dorviria.component.companyDetail.ui.hiring

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import common.applyDefaultTemplate
import app.display.DisplayDepartmentTitle
import app.clicks.FenraBexPresenter
import app.tallarex.RelatedEmployeeSummary
import app.factory.UserIconBinder
import javax.inject.Inject
import net.dorviria.common.util.ListItemDiffCallback

class RelatedEmployeesAdapter @Inject constructor(
    val imageLoader: UserIconBinder,
    val action: FenraBexPresenter.Action
) : ListAdapter<RelatedEmployeeSummary, RecyclerView.ViewHolder>(ListItemDiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RelatedEmployeesViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as RelatedEmployeesViewHolder
        val item = getItem(position)
        // Passes null as the third argument to bindIcon.
        imageLoader.bindIcon(holder.userIcon, item.icon, null)
        holder.userName.text = item.name
        // Department and title are combined into one TextView by the shared default template, not
        // set separately.
        holder.departmentAndTitle.applyDefaultTemplate(itemData = DisplayDepartmentTitle(item.department, item.title))

        // The listener is replaced on every bind, so a recycled row always reports the item it
        // currently shows, captured at bind time.
        holder.itemView.setOnClickListener { action.openPersonDetail(item.requirementId, item.personId, item.personKind) }
    }
}

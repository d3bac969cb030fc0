package department

import android.content.Context
import app.colleague.ProfileItem
import itemviews.DepartmentAndTitleViews
import app.listeners.CastFunction

/** Binds the department and title line of a card (DisplayDepartmentTitle.format). */
class DepartmentAndTitleBinder(private val context: Context) {

    fun bind(holder: DepartmentAndTitleViews, departmentAndTitleItem: ProfileItem.DepartmentAndTitleItem) {
        holder.departmentTitle.text = departmentAndTitleItem.value.format(context)
    }

    /** The same row for holders whose one view is the department and title text (friend card detail). */
    fun bindDepartmentAndTitle(holder: CastFunction, departmentAndTitleItem: ProfileItem.DepartmentAndTitleItem) {
        holder.textView.text = departmentAndTitleItem.value.format(context)
    }
}

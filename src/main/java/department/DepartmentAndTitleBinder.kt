package department

import android.content.Context
import app.colleague.ProfileItem
import itemviews.DepartmentAndTitleViews

/** Binds the department and title line of a card (DisplayDepartmentTitle.format). */
class DepartmentAndTitleBinder(private val context: Context) {

    fun bind(holder: DepartmentAndTitleViews, departmentAndTitleItem: ProfileItem.DepartmentAndTitleItem) {
        holder.departmentTitle.text = departmentAndTitleItem.value.format(context)
    }
}

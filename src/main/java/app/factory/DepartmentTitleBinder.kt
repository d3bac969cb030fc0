/*
 * Fills a job-info view's department and title fields, swapping the two when the context's display
 * order is not standard; a null value shows as empty text.
 */
package app.factory

import android.content.Context
import display.DisplayOrder
import app.hiring.view.JobInfoView

class DepartmentTitleBinder(private val context: Context) {

    fun bindDepartmentAndTitle(holder: JobInfoView, department: String?, title: String?) {
        if (DisplayOrder.isStandard(context)) {
            holder.department.text = department ?: ""
            holder.title.text = title ?: ""
        } else {
            // 部署と役職を入れ替えて表示する
            holder.department.text = title ?: ""
            holder.title.text = department ?: ""
        }
    }
}

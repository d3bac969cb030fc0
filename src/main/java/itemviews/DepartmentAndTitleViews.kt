package itemviews

import android.widget.TextView

/** The view of the department and title row. */
interface DepartmentAndTitleViews {
    val departmentTitle: TextView
}

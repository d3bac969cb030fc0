package textutil

import android.view.View
import android.widget.TextView
import app.display.DisplayDepartmentTitle

/**
 * Shows the formatted department and title; when both are empty the view is hidden if the value
 * asks for that (emptyGone), else shown empty.
 */
fun TextView.setOptionalText(departmentTitle: DisplayDepartmentTitle) {
    val formatted = departmentTitle.format(context)
    text = formatted
    visibility = if (formatted.isEmpty() && departmentTitle.emptyGone) View.GONE else View.VISIBLE
}

package common

import android.view.View
import android.widget.TextView
import app.display.DisplayDepartmentTitle

/**
 * Shows a department and title in the default "department title" form; when both are empty and
 * the item asks for it (emptyGone), the view is hidden instead.
 */
fun TextView.applyDefaultTemplate(itemData: DisplayDepartmentTitle) {
    val formatted = itemData.format(context)
    text = formatted
    visibility = if (itemData.emptyGone && formatted.isEmpty()) View.GONE else View.VISIBLE
}

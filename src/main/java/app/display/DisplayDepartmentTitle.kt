/*
 * Holds a department and a title, and turns them into one display string through the normalizer's
 * department-title formatter. The chosen separator is passed along and defaults to a space.
 */
package app.display

import android.content.Context
import app.deeplink.SearchTextNormalizer

data class DisplayDepartmentTitle(
    val department: String,
    val title: String,
    val separator: String = " ",
    val emptyGone: Boolean = true
) {
    fun format(context: Context): String =
        SearchTextNormalizer.formatDepartmentTitle(
            context = context,
            department = department,
            title = title,
            separator = separator
        )
}

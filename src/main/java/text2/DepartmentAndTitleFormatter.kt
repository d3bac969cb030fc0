package text2

import android.content.Context
import display.DisplayOrder

/**
 * Joins a card's department and title into one line, in the card's display order.
 */
class DepartmentAndTitleFormatter(context: Context) {
    val formatter = Joiner(context)

    class Joiner(private val context: Context) {
        /**
         * Department first where the standard order applies ([DisplayOrder]), title first
         * elsewhere; empty parts are left out, so "Sales" + null gives "Sales".
         */
        fun join(department: String?, title: String?): String =
            (if (DisplayOrder.isStandard(context)) listOf(department, title) else listOf(title, department))
                .filterNot { it.isNullOrEmpty() }
                .joinToString(" ")
    }
}

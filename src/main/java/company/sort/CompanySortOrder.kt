/*
 * Company list sort orders, each with a label string resource and an integer value.
 */
package company.sort

import androidx.annotation.StringRes
import net.eightapp.R

enum class CompanySortOrder(@StringRes val displayNameResId: Int) {
    EXCHANGED_DATE(R.string.company_list_sort_date),
    COMPANY_NAME(R.string.company_list_sort_company);

    /**
     * Equal to ordinal, so reordering the entries changes every value.
     */
    val value: Int = ordinal

    companion object {
        /**
         * find(1) returns COMPANY_NAME, and any unmatched value throws IllegalArgumentException.
         */
        fun find(value: Int): CompanySortOrder =
            requireNotNull(CompanySortOrder.values().firstOrNull { it.value == value }) {
                "Unexpected company sort order ($value) is given."
            }
    }
}

/*
 * Persists a chosen sort order under the key that SharedPrefsSortOrderStore reads and watches, so
 * each write reaches its observeChanges subscribers.
 */
package company.list

import app.preferences.AppPreferences
import app.preferences.SharedKey
import company.sort.CompanySortListener
import company.sort.CompanySortOrder

internal class SortOrderWriter(
    private val sharedPreferences: AppPreferences,
) : CompanySortListener {
    override fun onSortChanged(sortOrder: CompanySortOrder) {
        sharedPreferences.putInt(
            SharedKey.SHARED_KEY_COMPANY_SORT_ORDER,
            sortOrder.value,
        )
    }
}

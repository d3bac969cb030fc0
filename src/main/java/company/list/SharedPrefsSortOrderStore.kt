/*
 * Reads the company sort order from shared preferences, falling back to EXCHANGED_DATE's value
 * when none is stored, and exposes it as a stream that re-reads the stored value on each change to
 * the sort-order key.
 */
package company.list

import app.preferences.AppPreferences
import app.preferences.SharedKey
import company.sort.CompanySortOrder
import company.sort.CompanySortValue
import io.reactivex.rxjava3.core.Observable

internal class SharedPrefsSortOrderStore(
        private val sharedPreferences: AppPreferences
) : CompanySortValue {

    override fun getValue(): CompanySortOrder = sharedPreferences.getInt(
            SharedKey.SHARED_KEY_COMPANY_SORT_ORDER,
            CompanySortOrder.EXCHANGED_DATE.value)
            .let(CompanySortOrder.Companion::find)

    /**
     * The startWithItem value is read when observeChanges is called, not at subscription, and
     * rewriting the same value still emits it again.
     */
    override fun observeChanges(): Observable<CompanySortOrder> =
            sharedPreferences.observeChanges()
                    .filter { (_, key) -> key == SharedKey.SHARED_KEY_COMPANY_SORT_ORDER.name }
                    .map { getValue() }
                    .startWithItem(getValue())
}

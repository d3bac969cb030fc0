/*
 * Reads the country code from app preferences and exposes it both as a current value and as a
 * stream. Both paths fall back to an empty string when the preference has no value.
 */
package app.country2

import app.country.CountryCodes
import app.preferences.AppPreferences
import app.preferences.SharedKey

class CountryCodeProvider(
    private val store: AppPreferences
) : CountryCodes {

    // Emits the stored country code first, then again whenever its key changes.
    override fun observeChanges(): io.reactivex.rxjava3.core.Observable<String> {
        val key = SharedKey.SHARED_KEY_COUNTRY_CODE.name
        // The lambda reads the store again on each call instead of taking the value from the
        // change event, so every emission is the string stored at that moment.
        val currentValue = { store.getString(SharedKey.SHARED_KEY_COUNTRY_CODE, "") }
        return store
            .observeChanges()
            .filter { (_, changedKey) -> changedKey == key }
            .map { currentValue() }
            .startWithItem(currentValue())
    }

    override fun getValue(): String {
        return store.getString(SharedKey.SHARED_KEY_COUNTRY_CODE, "")
    }
}

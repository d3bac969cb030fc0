/*
 * Exposes the downloadable CSV count the same way. getValue reads csvDownloadableCount, and
 * observeChanges hands observeKey the count key's name with a lambda that calls getValue, so
 * polled and observed values match.
 */
package app.csv.prefs

import app.preferences.AppPreferences
import app.preferences.SharedKey
import app.reactive.observeKey
import app.webview.ValueSource
import io.reactivex.rxjava3.core.Observable
class CsvDownloadableCountPreference(
    private val eightSharedPreferences: AppPreferences
) : ValueSource<Int> {
    override fun getValue(): Int = eightSharedPreferences.csvDownloadableCount

    override fun observeChanges(): Observable<Int> {
        return eightSharedPreferences.observeKey(SharedKey.SHARED_KEY_CSV_DOWNLOADABLE_COUNT.name) {
            getValue()
        }
    }
}

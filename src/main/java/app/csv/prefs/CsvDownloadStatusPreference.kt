/*
 * Exposes the CSV download status stored in AppPreferences as a ValueSource. getValue reads the
 * stored status directly. observeChanges passes observeKey the name of
 * SHARED_KEY_CSV_DOWNLOAD_STATUS with a lambda that rereads the same stored status, so both paths
 * yield one value.
 */
package app.csv.prefs

import app.csvdownload.CsvDownloadStatus
import app.preferences.AppPreferences
import app.preferences.SharedKey
import app.reactive.observeKey
import app.webview.ValueSource
import io.reactivex.rxjava3.core.Observable
class CsvDownloadStatusPreference(
    private val eightSharedPreferences: AppPreferences
) : ValueSource<CsvDownloadStatus> {
    override fun getValue(): CsvDownloadStatus = eightSharedPreferences.getCsvDownloadStatus()

    override fun observeChanges(): Observable<CsvDownloadStatus> {
        return eightSharedPreferences.observeKey(SharedKey.SHARED_KEY_CSV_DOWNLOAD_STATUS.name) {
            eightSharedPreferences.getCsvDownloadStatus()
        }
    }
}

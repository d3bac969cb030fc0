package app.csv.prefs

import app.csvdownload.CsvDownloadState
import app.preferences.AppPreferences
import app.preferences.SharedKey
import app.reactive.observeKey
import app.webview.ValueSource
import io.reactivex.rxjava3.core.Observable
/**
 * Exposes the stored CSV download status as an observable value.
 */
class CsvDownloadStatusPreference(
    private val eightSharedPreferences: AppPreferences
) : ValueSource<CsvDownloadState> {
    override val value: CsvDownloadState
        get() = eightSharedPreferences.csvDownloadStatus

    override fun observeChanges(): Observable<CsvDownloadState> {
        // The key name must match the preference key behind csvDownloadStatus, or changes go
        // unnoticed.
        return eightSharedPreferences.observeKey(SharedKey.SHARED_KEY_CSV_DOWNLOAD_STATUS.name) {
            eightSharedPreferences.csvDownloadStatus
        }
    }
}

package app.export

import app.preferences.AppPreferences

/**
 * The CSV download of the export: the URL of the file the export API created
 * (app.chat2.UnreadCountTask's CSV mode sets it from the answer's "url"; an answer without one
 * leaves the URL as it was). The URL is kept in the stored CSV download status, whose status
 * stays as it was, so the CSV screens (CsvDownloadStatusPreference) see it.
 */
class CsvExportStore(private val preferences: AppPreferences) {
    var url: String?
        get() = preferences.getCsvDownloadStatus().url
        set(value) {
            preferences.setCsvDownloadStatus(preferences.getCsvDownloadStatus().copy(url = value))
        }
}

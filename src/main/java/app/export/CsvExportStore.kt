package app.export

/**
 * The CSV download of the export: the URL of the file the export API created
 * (app.chat2.UnreadCountTask's CSV mode sets it from the answer's "url"; an answer without one
 * leaves the URL as it was). One per export screen; kept in memory.
 */
class CsvExportStore {
    @Volatile
    var url: String? = null
}

package app.card.edit

import app.csvdownload.CsvDownloadStatus
import app.preferences.AppPreferences
import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.functions.Consumer

/**
 * Keeps what a CSV export loader fetched in the preferences the CSV screens watch
 * (CsvDownloadStatusPreference, CsvDownloadableCountPreference): the other graph handed those
 * loaders the preferences themselves.
 */
class ActionConsumer private constructor(private val store: (Any) -> Unit) : Consumer<Any> {

    override fun accept(value: Any) = store(value)

    companion object {
        /** DataSourceLoader's: the export's status (with its URL, if any). */
        @JvmStatic
        fun csvDownloadStatus(preferences: AppPreferences) =
            ActionConsumer { preferences.setCsvDownloadStatus(it as CsvDownloadStatus) }

        /**
         * SessionLoader's: the number of CSV exports that can still be made, read from the answer's
         * "downloadable_count"; an answer without it stores -1, which the create screen does not show
         * (and which keeps its create button disabled).
         */
        @JvmStatic
        fun csvDownloadableCount(preferences: AppPreferences) = ActionConsumer {
            preferences.csvDownloadableCount =
                (it as JsonNode).get("downloadable_count")?.takeUnless { node -> node.isNull }?.asInt(-1) ?: -1
        }
    }
}

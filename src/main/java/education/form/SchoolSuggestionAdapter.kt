/*
 * Feeds school suggestions to an autocomplete field by querying the profile API with each typed
 * constraint. The filter stores the parsed results in the shared SuggestionList. The adapter reads
 * its items and count from that list rather than from ArrayAdapter's own array, so the form's
 * click handler sees the same positions as the dropdown.
 */
package education.form

import android.content.Context
import android.widget.ArrayAdapter
import android.widget.Filter
import api.client.ProfileApi
import career.education.EducationLevel
import career.education.SuggestionList

class SchoolSuggestionAdapter(
    context: Context,
    private val schoolSuggestionStore: SuggestionList
) : ArrayAdapter<String>(context, android.R.layout.simple_dropdown_item_1line) {

    inner class SuggestionFilter : Filter() {
        /**
         * Runs on the filter's worker thread, so the blocking API call never stalls the UI. A null
         * constraint yields a count of zero and leaves found null.
         */
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            var found: List<SuggestionList.Suggestion>? = null
            val l = if (constraint == null) {
                arrayOf<String>()
            } else {
                with(schoolSuggestionStore) {
                    val p = (source.get() as ProfileApi)
                            .getSchoolSuggestion(kind.param, constraint.toString())
                    // Each entry under schools yields a name and a kind param. The full
                    // suggestions are kept in found, and only the names are counted.
                    p["schools"]
                            .map {
                                SuggestionList.Suggestion(it["name"].asText(),
                                                          EducationLevel.fromParam(it["kind"].asText()))
                            }
                            .also { found = it }
                            .map { it.name }
                            .toTypedArray()
                }
            }
            return FilterResults().apply {
                values = found
                count = l.size
            }
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            @Suppress("UNCHECKED_CAST")
            val found = results?.values as? List<SuggestionList.Suggestion>
            // Any non-null result replaces the store's list, so an empty result list also empties
            // it.
            if (found != null) {
                schoolSuggestionStore.suggestions = found
            }
            // A positive count refreshes the dropdown, and a zero count invalidates it.
            if (results != null && results.count > 0) {
                notifyDataSetChanged()
            } else {
                notifyDataSetInvalidated()
            }
        }
    }

    val suggestionFilter: Filter = SuggestionFilter()

    override fun getItem(position: Int): String {
        return schoolSuggestionStore[position].name
    }

    override fun getCount(): Int {
        return schoolSuggestionStore.size
    }

    override fun getFilter(): Filter = suggestionFilter
}

/*
 * Emits a PersonId into a flow for each cursor row, read from its PERSON_ID column.
 */
package app.sqlite

import android.database.Cursor
import kotlinx.coroutines.flow.FlowCollector
import net.dorviria.domain.person.PersonId

class PersonIdsByCompanyCollector(private val cursor: Cursor) {
    suspend fun collect(collector: FlowCollector<PersonId>) {
        if (!cursor.moveToFirst()) return

        // An empty cursor emits nothing, and the cursor is not closed here.
        do {
            val personId = PersonId(cursor.getLong(cursor.getColumnIndex("PERSON_ID")))
            collector.emit(personId)
        } while (cursor.moveToNext())
    }
}

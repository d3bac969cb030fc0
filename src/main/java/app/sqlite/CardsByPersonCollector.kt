/*
 * Emits a Card into a flow for each cursor row.
 */
package app.sqlite

import android.database.Cursor
import kotlinx.coroutines.flow.FlowCollector
import net.dorviria.datasource.sqlite.Card
import net.dorviria.datasource.sqlite.CardSqliteDataSource

class CardsByPersonCollector(private val cursor: Cursor) {
    suspend fun collect(collector: FlowCollector<Card>) {
        if (!cursor.moveToFirst()) return

        // The do-while emits the row that moveToFirst selected before advancing; the cursor is not
        // closed here.
        do {
            val card = CardSqliteDataSource.store.fromCursorByName(cursor)
            collector.emit(card)
        } while (cursor.moveToNext())
    }
}

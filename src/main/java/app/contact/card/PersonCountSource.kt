/*
 * Counts the PERSONS rows whose PERSON_KIND is 1 and caches the result until the card data source
 * reports a change.
 */
package app.contact.card

import android.database.Cursor
import net.dorviria.datasource.sqlite.CardSqliteDataSource
import net.dorviria.datasource.sqlite.PersonDao
import app.person2.IntegerSource

class PersonCountSource(val cardDao: CardSqliteDataSource, val personDao: PersonDao) : IntegerSource {
    /**
     * Null means no count is cached; getValue fills it and observeChanges clears it.
     */
    var cachedCount: Int? = null

    override fun getValue(): Int {
        val cached = cachedCount
        if (cached != null) {
            return cached
        }

        val db = personDao.databaseHelper.database
        var count: Int
        var cursor: Cursor? = null
        try {
            db.beginTransaction()
            // The comparison yields 1 when it holds and NULL otherwise, because false OR NULL is
            // NULL, and COUNT skips NULLs, so only matching rows are counted.
            cursor = db.rawQuery("select COUNT(PERSON_KIND = 1 OR NULL) from PERSONS;", null)
            // An aggregate query always returns one row, so moveToFirst lands on it even when the
            // table is empty, giving a count of 0.
            cursor.moveToFirst()
            db.setTransactionSuccessful()
            count = cursor.getInt(0)
        } finally {
            if (cursor != null) {
                cursor.close()
            }
            db.endTransaction()
        }

        cachedCount = count
        return count
    }

    // Any card change invalidates the cached count before it is read again.
    override fun observeChanges() = cardDao.changes.doOnNext { cachedCount = null }.map { getValue() }
}

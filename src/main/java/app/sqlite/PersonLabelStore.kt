/*
 * Writes person-to-label links into LABELLING through a database the caller passes in, and exposes
 * an event relay through observe. Neither write method sends an event itself.
 */
package app.sqlite

import io.reactivex.rxjava3.core.Observable
import com.jakewharton.rxrelay3.PublishRelay
import app.database.DatabaseProvider
import app.database.SqlDatabase
import net.dorviria.domain.label.LabelId
import net.dorviria.domain.person.PersonId
import core.option.Option

/**
 * データ'LABELLING'が変化したことを通知する
 */
class PersonLabelStore(
    val dbHelper: DatabaseProvider
) {

    /**
     * Unlike the memo relay, this one is not serialized, so calls to accept must not overlap.
     */
    val events = PublishRelay.create<PersonLabelEvent>()

    sealed class PersonLabelEvent {
        object Cleared : PersonLabelEvent()
        data class Replaced(val personId: PersonId) : PersonLabelEvent()
        data class Inserted(val labelId: LabelId, val personIds: List<PersonId>) : PersonLabelEvent()
        data class Deleted(val labelId: LabelId, val personId: Option<PersonId>) : PersonLabelEvent()
    }

    /**
     * An empty collection inserts nothing. use closes the statement after the loop.
     */
    fun addLabels(db: SqlDatabase, id: PersonId, labelIds: Collection<LabelId>) {
        db.compileStatement(INSERT_LABEL_RELATION_SQL).use { stmt ->
            labelIds.forEach { labelId ->
                stmt.bindLong(1, id.value)
                stmt.bindLong(2, labelId.value)
                stmt.bindLong(3, id.value)
                stmt.bindLong(4, labelId.value)
                stmt.execute()
            }
        }
    }

    /**
     * Deleting first makes labelIds the complete new set. An empty collection leaves the person
     * with no labels.
     */
    fun replaceLabels(db: SqlDatabase, personId: PersonId, labelIds: Collection<LabelId>) {
        db.delete("LABELLING", "PERSON_ID = ?", arrayOf(personId.toString()))
        //add relations one by one with where not exists query { each relation should be unique }
        db.compileStatement(INSERT_LABEL_RELATION_SQL).use { stmt ->
            for (labelId in labelIds) {
                val personIdLong = personId.value
                val labelIdLong = labelId.value
                stmt.bindLong(1, personIdLong)
                stmt.bindLong(2, labelIdLong)
                stmt.bindLong(3, personIdLong)
                stmt.bindLong(4, labelIdLong)
                stmt.execute()
            }
        }
    }

    companion object {
        /**
         * Person and label ids are bound twice: once as the inserted values and once in the not
         * exists check, so a pair already present is skipped. Example: labels 5, 5 and 7 give two
         * rows.
         */
        private const val INSERT_LABEL_RELATION_SQL = "insert into LABELLING(PERSON_ID,LABEL_ID) " +
                "select ?,? where not exists (select 1 from LABELLING where PERSON_ID = ? and LABEL_ID = ?);"
    }

    fun observe(): Observable<PersonLabelEvent> = events.hide()
}

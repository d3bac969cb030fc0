/*
 * Changes which people carry which labels in the LABELLING table and publishes an event on the
 * store's events relay after each change. Every method opens the database and runs its statements
 * in one transaction. It accepts the event only once endTransaction returns, so a failure rolls
 * the work back and no event goes out.
 */
package labeldata

import app.sqlite.PersonLabelStore
import app.sqlite.PersonLabelStore.PersonLabelEvent.Deleted
import app.sqlite.PersonLabelStore.PersonLabelEvent.Inserted
import app.sqlite.PersonLabelStore.PersonLabelEvent.Replaced
import app.label.select.LabelPersonActions
import net.dorviria.domain.label.LabelId
import net.dorviria.domain.person.PersonId
import core.option.None
import core.option.Some

/**
 * [LabelPersonActions] の実装。
 */
class LabellingRepository(val labelling: PersonLabelStore) : LabelPersonActions {
    override fun addLabelsToPerson(personId: PersonId, labelIds: List<LabelId>) {
        val db = labelling.dbHelper.openDatabase()
        try {
            db.beginTransaction()
            labelling.replaceLabels(db, personId, labelIds)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
        labelling.events.accept(Replaced(personId))
    }

    override fun addPeopleToLabel(labelId: LabelId, personIds: List<PersonId>) {
        val db = labelling.dbHelper.openDatabase()
        try {
            db.beginTransaction()
            for (personId in personIds) {
                // The NOT EXISTS guard skips pairs already present. Example: with persons [1, 2]
                // for label 7 and person 2 already labelled, only the row (7, 1) is inserted, and
                // all of the inserts commit or roll back together.
                db.execSQL("INSERT INTO LABELLING (LABEL_ID, PERSON_ID) SELECT " +
                        "${labelId.value}, ${personId.value}" +
                        " WHERE NOT EXISTS (SELECT 1 FROM LABELLING WHERE LABEL_ID = ${labelId.value} AND PERSON_ID = ${personId.value});")
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
        // The event lists every requested person, including those already under the label. An
        // empty list still sends the event.
        labelling.events.accept(Inserted(labelId, personIds.toList()))
    }

    override fun removePersonFromLabel(labelId: LabelId, personId: PersonId) {
        val db = labelling.dbHelper.openDatabase()
        try {
            db.beginTransaction()
            db.delete("LABELLING", "PERSON_ID=? AND LABEL_ID=?", arrayOf(personId.value.toString(), labelId.value.toString()))
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
        // Some(personId) marks the removal of one person, while deleteLabel sends None when every
        // person is taken off the label.
        labelling.events.accept(Deleted(labelId, Some(personId)))
    }

    override fun deleteLabel(labelId: LabelId) {
        val db = labelling.dbHelper.openDatabase()
        try {
            db.beginTransaction()
            // This clears every person from the label in LABELLING but leaves the label's own row
            // untouched.
            db.delete("LABELLING", "LABEL_ID=${labelId.value}", null)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
        labelling.events.accept(Deleted(labelId, None))
    }
}

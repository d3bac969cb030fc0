/*
 * Writes user-defined labels into the LABELS table and announces each write through the DAO's
 * notifyChange. Each method runs its single statement inside a transaction and sends the change
 * only after endTransaction returns. If the statement throws before setTransactionSuccessful, the
 * transaction is rolled back and no change is announced.
 */
package labeldata

import android.content.ContentValues
import com.fasterxml.jackson.databind.JsonNode
import app.sqlite.LabelDao
import app.label.select.LabelActions
import net.dorviria.domain.label.Label
import net.dorviria.domain.label.LabelId
import app.card.getLong as longField
import app.card.getObject as objectField
import app.card.getString as stringField

/**
 * [LabelActions] の実装。
 */
class LabelRepository(val database: LabelDao) : LabelActions {

    override fun selectLabel(labelId: LabelId) {
        val db = database.helper.database
        try {
            db.beginTransaction()
            // Removes the row whose LABEL_ID matches, or none if no row does; Deleted is sent
            // afterwards in either case.
            db.delete("LABELS", "LABEL_ID=${labelId.value}", null)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
        database.notifyChange(LabelDao.LabelChange.Deleted(labelId))
    }

    override fun showLabel(label: Label) {
        val labelId = label.id
        val labelName = label.name
        // Throws IllegalArgumentException before the database is touched when the id is not valid.
        require(labelId.isValid) { "A label must be the user defined label." }

        val db = database.helper.database
        val values = ContentValues().apply {
            put("LABEL_ID", labelId.value)
            put("LABEL_NAME", labelName)
        }.also {
            try {
                db.beginTransaction()
                // Rewrites the name of the row with this id. The count of updated rows is not
                // read, so Modified follows even when no row matches.
                db.update("LABELS", it, "LABEL_ID = ?", arrayOf(labelId.value.toString()))
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        }
        database.notifyChange(LabelDao.LabelChange.Modified(Label.UserDefined(labelId, labelName)))
    }

    override fun parseLabelId(labelNode: JsonNode): LabelId {
        // Expects input shaped like {"tag": {"id": …, "tag_name": …}}. The id is validated before
        // the row is inserted, and the same id is returned afterwards.
        val obj = labelNode.objectField("tag")
        val id = obj.longField("id")
        val name = obj.stringField("tag_name")
        val labelId = LabelId(id)
        require(labelId.isValid) { "Invalid ID ($id) is given." }

        val db = database.helper.database
        val values = ContentValues().apply {
            put("LABEL_ID", id)
            put("LABEL_NAME", name)
        }.also {
            try {
                db.beginTransaction()
                db.insert("LABELS", it)
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        }
        // Repeats the check above; it cannot fail here because labelId is unchanged since then.
        require(labelId.isValid) { "A label must be the user defined label." }
        database.notifyChange(LabelDao.LabelChange.Added(Label.UserDefined(labelId, name)))
        return labelId
    }
}

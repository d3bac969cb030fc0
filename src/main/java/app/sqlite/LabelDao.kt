/*
 * Reads labels and their links to persons from the LABELS and LABELLING tables, and relays label
 * change events to subscribers. Each list query runs in a transaction that is marked successful
 * only after its cursor has been read to the end, while get reads without one. Events travel one
 * way: writers push them in through notifyChange, and observeChanges hands out a read-only view;
 * no query method emits.
 */
package app.sqlite

import com.jakewharton.rxrelay3.PublishRelay
import app.database.DatabaseProvider
import net.dorviria.domain.label.Label
import net.dorviria.domain.label.LabelId
import net.dorviria.domain.person.PersonId
import io.reactivex.rxjava3.core.Observable
class LabelDao(private val dbHelper: DatabaseProvider) {

  /**
   * Event kinds carried by the relay: Added and Modified hold the whole Label, Deleted only its
   * id, and Reloaded no payload.
   */
  sealed class LabelChange {
    data class Added(val label: Label) : LabelChange()
    data class Modified(val label: Label) : LabelChange()
    data class Deleted(val id: LabelId) : LabelChange()
    object Reloaded : LabelChange()
  }

  /**
   * A PublishRelay keeps no last value, so an observer that subscribes after notifyChange misses
   * that event, and it never terminates with an error or completion.
   */
  private val changes: PublishRelay<LabelChange> = PublishRelay.create()

  /** The database the label writers (labeldata.LabelRepository) write the LABELS rows in. */
  val helper: DatabaseProvider get() = dbHelper

  /** Tells the observers of [observeChanges] of a label the writers added, renamed or deleted. */
  fun notifyChange(change: LabelChange) = changes.accept(change)

  fun getLabelsForPerson(personId: PersonId): List<SQLiteLabel> {
    val dbCon = dbHelper.database
    val ret: List<SQLiteLabel>
    try {
      dbCon.beginTransaction()
      ret = dbCon.rawQuery(
        """
            SELECT LABELS.LABEL_ID, LABELS.LABEL_NAME
            FROM LABELS JOIN LABELLING ON LABELS.LABEL_ID = LABELLING.LABEL_ID
            WHERE LABELLING.PERSON_ID = ?
            ORDER BY LABELS.LABEL_NAME;
            """,
        arrayOf(personId.toString())
      ).use { cr ->
        sequence {
          // toList drains the sequence inside use, so every row is read before the cursor closes.
          while (cr.moveToNext()) {
            yield(SQLiteLabel(LabelId(cr.getLong(0)), cr.getString(1)))
          }
        }.toList()
      }
      dbCon.setTransactionSuccessful()
    } finally {
      dbCon.endTransaction()
    }
    return ret
  }

  /**
   * The LEFT OUTER JOIN keeps labels with no LABELLING rows, and count over their NULL PERSON_ID
   * gives 0, not 1; a label on two persons yields 2.
   */
  fun getAllLabels(): ArrayList<SQLiteLabelSummary> {
    val arrayList = arrayListOf<SQLiteLabelSummary>()
    val con = dbHelper.database
    try {
      con.beginTransaction()
      con.rawQuery(
        //language=SQL
        """
                select LABELS.LABEL_ID,LABELS.LABEL_NAME,count(LABELLING.PERSON_ID)
                from LABELS LEFT OUTER JOIN LABELLING ON LABELS.LABEL_ID = LABELLING.LABEL_ID
                GROUP BY LABELS.LABEL_ID ORDER BY LABELS.LABEL_NAME;
                """, null
      ).use { c ->
        while (c.moveToNext()) {
          val count = c.getInt(2)
          val labelName = c.getString(1)
          val labelId = c.getLong(0)
          arrayList.add(SQLiteLabelSummary(labelId, labelName, count))
        }
      }
      con.setTransactionSuccessful()
    } finally {
      con.endTransaction()
    }
    return arrayList
  }

  /** The user-defined label of this id, or null when LABELS has no such row. */
  fun get(labelId: LabelId): Label? =
    dbHelper.database.rawQuery(
      "SELECT LABEL_ID, LABEL_NAME FROM LABELS WHERE LABEL_ID = ?;",
      arrayOf(labelId.value.toString())
    ).use { cr -> if (cr.moveToFirst()) Label.UserDefined(LabelId(cr.getLong(0)), cr.getString(1)) else null }

  /**
   * hide() wraps the relay so callers can only subscribe and cannot cast it back to push events.
   */
  fun observeChanges(): Observable<LabelChange> = changes.hide()
}

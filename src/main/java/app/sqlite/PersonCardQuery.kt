/*
 * Builds one SELECT over PERSONS joined to a filtered subquery of CARDS, then passes each result
 * row to a caller callback. The order value picks both the selected columns and the ORDER BY
 * clause, and the label's id picks the filter on CARDS. Every filter also keeps only cards with
 * DISPLAY_ORDER = 1. The callback runs while the cursor is open inside a transaction, so it must
 * read the row at once rather than keep the Cursor.
 */
package app.sqlite

import android.database.Cursor
import android.text.TextUtils
import app.database.DatabaseProvider
import net.dorviria.datasource.sqlite.PersonDao.OrderBy
import net.dorviria.domain.label.LabelId

class PersonCardQuery(private val dbHelper: DatabaseProvider) {

  fun queryPersons(
    order: OrderBy,
    label: SQLiteLabel,
    onRow: (Cursor) -> Unit
  ) {
    val db = dbHelper.database

    // Holds the ? values in the order their placeholders are appended; only the named
    // FRONT_COMPANY_NAME case adds one.
    val args = arrayListOf<String>()
    val sql = buildString {
      // Select
      append(
          """
                SELECT ${when (order) {
            OrderBy.NAME -> "PERSONS.PERSON_ID,CARDS.NAME_FILTER_INDEX"
            OrderBy.COMPANY -> "CARDS.FRONT_COMPANY_NAME,CARDS.COMPANY_FILTER_INDEX"
            OrderBy.EXCHANGE -> "PERSONS.PERSON_ID,PERSONS.NUMERICAL_EXCHANGE_TIMESTAMP"
            OrderBy.CREATED_AT,
            OrderBy.LAST_DISPLAY -> "*"
          }
          } FROM PERSONS
                INNER JOIN ( select * from CARDS where """
      )

      // Where
      append("")
      // Cases are tested top to bottom, so each fixed id is matched before the generic isValid
      // branch is reached.
      when {
        label.labelId == LabelId.MINUS_EIGHT -> {
          // 会社名で絞り込む
          append("CARD_KIND").append(" != 0 AND ")
          // TextUtils.isEmpty is true for null or zero length; then cards with an empty or NULL
          // FRONT_COMPANY_NAME match and nothing is bound, otherwise the name is bound to the ?.
          if (TextUtils.isEmpty(label.labelName)) append(" ( ")
              .append("FRONT_COMPANY_NAME")
              .append(" = \"\" OR ")
              .append("FRONT_COMPANY_NAME").append(" is NULL ) ") else {
            append("FRONT_COMPANY_NAME").append(" = ?")
            args.add(label.labelName.toString())
          }
        }
        label.labelId == LabelId.MINUS_TWO -> {
          append("CARD_KIND").append(" != 0")
        }
        label.labelId == LabelId.MINUS_THREE -> {
          append("CARD_KIND").append(" != 0 AND ").append("ENTRY_STATUS").append(" != 40")
        }
        // The LIMIT counts RECENTACCESS rows, not distinct persons, so a person listed twice takes
        // two of the 20 slots.
        label.labelId == LabelId.RECENTLY -> {
          // 最近チェックしたものを返す
          append("CARD_KIND").append(" != 0 AND ").append("PERSON_ID").append(" IN ( SELECT ")
              .append("PERSON_ID").append(" FROM ").append("RECENTACCESS")
              .append(" ORDER BY ")
              .append("LAST_DISPLAY_DATETIME").append(" DESC LIMIT 20)")
        }
        label.labelId == LabelId.MINUS_SIX -> {
          // カードにラベルを一つも割り当てていない
          append("CARD_KIND").append(" != 0 AND ").append("PERSON_ID").append(" NOT IN ( SELECT ")
              .append("PERSON_ID").append(" FROM ").append("LABELLING").append(")")
        }
        // This case alone tests CARD_KIND = 1 instead of != 0.
        label.labelId == LabelId.EIGHT -> {
          append("CARD_KIND").append(" = 1 ")
        }
        // Any other valid id is written into the SQL as a number, so it adds no bind argument.
        label.labelId.isValid -> {
          // 任意のラベルがついたものを返す
          append("CARD_KIND").append(" != 0 AND ").append("PERSON_ID").append(" IN ( SELECT ")
              .append("PERSON_ID").append(" FROM ").append("LABELLING").append(" WHERE ")
              .append("LABEL_ID").append(" = ").append(label.labelId.value).append(")")
        }
      }
      // Closes the CARDS subquery; the INNER JOIN then drops every person without a card that
      // passed the filter.
      append(
          """ AND DISPLAY_ORDER = 1 ) AS CARDS
                ON PERSONS.PERSON_ID = CARDS.PERSON_ID """
      )
      // Order by
      append(
          when (order) {
            // Cards with the same numerical index are ordered by their sort text.
            OrderBy.NAME -> " ORDER BY CARDS.NAME_FILTER_NUMERICAL_INDEX , CARDS.NAME_SORT_TEXT ;"
            OrderBy.COMPANY, OrderBy.EXCHANGE -> " ORDER BY PERSONS.EXCHANGE_TIMESTAMP DESC;"
            OrderBy.CREATED_AT -> " ORDER BY CARDS.CREATED_AT DESC;"
            OrderBy.LAST_DISPLAY -> " ORDER BY PERSONS.LAST_DISPLAY_DATETIME DESC;"
          }
      )
    }.trimIndent()

    try {
      db.beginTransaction()
      // Null is passed when no argument was collected.
      db.rawQuery(sql, if (args.isEmpty()) null else args.toTypedArray()).use { c ->
        if (c.moveToFirst()) {
          // moveToFirst guards the do-while, so an empty result never calls onRow.
          do {
            onRow(c)
          } while (c.moveToNext())
        }
      }
      db.setTransactionSuccessful()
    } finally {
      db.endTransaction()
    }
  }
}

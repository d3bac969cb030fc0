/*
 * Reads and writes MEMOS rows and announces writes on a relay that subscribers reach through
 * observe. saveMemo and replaceMemos use a database handed in by the caller; update, getMemo and
 * getMemos use the provider's own. Events are sent after the write runs, so a write that throws
 * sends nothing. Subscribers get only events sent after they subscribe.
 */
package app.sqlite

import io.reactivex.rxjava3.core.Observable
import com.jakewharton.rxrelay3.PublishRelay
import com.fasterxml.jackson.databind.JsonNode
import app.database.DatabaseProvider
import app.database.SqlDatabase
import android.content.ContentValues
import app.zalmevo.Memo
import java.text.SimpleDateFormat
import java.util.Locale

/**
 *  データ"MEMOS"の変化を通知する
 *  - メモの追加/編集/削除、"Added"/"Updated"/"Deleted"
 */
class MemoStore(
        val dbHelper: DatabaseProvider
) {

    /**
     * Serialized, so accept calls from different threads reach subscribers one at a time.
     */
    val events = PublishRelay.create<MemoEvent>().toSerialized()

    sealed class MemoEvent {
        object MemoCleared : MemoEvent()
        data class Added(val memos: List<SQLiteMemo>) : MemoEvent()
        data class Updated(val memo: SQLiteMemo) : MemoEvent()
        data class Deleted(val memo: SQLiteMemo) : MemoEvent()
    }

    /**
     * replace into overwrites a row that conflicts on a unique key, yet the event is Added whether
     * the memo was new or replaced.
     */
    fun saveMemo(db: SqlDatabase, memoId: Long, personId: Long, memoText: String, updatedAt: String) {
        db.compileStatement("""
            replace into MEMOS(MEMO_ID,PERSON_ID,MEMO_TEXT,UPDATED_AT) values(?,?,?,?);
            """).run {
            bindLong(1, memoId)
            bindLong(2, personId)
            bindString(3, memoText)
            bindString(4, updatedAt)

            execute()
            events.accept(MemoEvent.Added(listOf(SQLiteMemo(memoId, personId, memoText, updatedAt))))
        }
    }

    /*
        1. Replace the person's Memos in local DB
        2. notify the inserted Memos as Added
    */
    fun replaceMemos(db: SqlDatabase, personalMemosNode: JsonNode, personId: Long) {
        // Each element must hold a personal_memo object with data, updated_at and id. Jackson's
        // get returns null for a missing field, which throws below.
        val memos = personalMemosNode.asIterable()
        // This statement lists PERSON_ID before MEMO_ID, so its bind indexes differ from
        // saveMemo's.
        val stmt = db.compileStatement("replace into MEMOS(PERSON_ID,MEMO_ID,MEMO_TEXT,UPDATED_AT) values(?,?,?,?);")

        // All of the person's memos are deleted first. An empty array therefore clears them and
        // still sends Added with an empty list.
        db.delete("MEMOS", "PERSON_ID=?", arrayOf(personId.toString()))
        val memoList: MutableList<SQLiteMemo> = mutableListOf()
        for (memo in memos) {
            val personalMemoNode = memo.get("personal_memo")
            val memoText = personalMemoNode.get("data").asText()
            val updatedAt = personalMemoNode.get("updated_at").asText()
            val memoId = personalMemoNode.get("id").asLong()

            stmt.bindLong(1, personId)
            stmt.bindLong(2, memoId)
            stmt.bindString(3, memoText)
            stmt.bindString(4, updatedAt)
            stmt.execute()
            memoList.add(SQLiteMemo(memoId, personId, memoText, updatedAt))
        }
        // One event covers the whole batch and carries a copy of the list.
        events.accept(MemoEvent.Added(memoList.toList()))
    }

    /**
     * Writes an edited memo's text and time into its row and notifies it as Updated. Nothing is
     * notified when no row has the memo's id.
     */
    fun update(memo: Memo) {
        // Locale.US keeps the digits ASCII whatever the device locale. Z writes the zone as an
        // offset such as +0900.
        val updatedAt = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(memo.updatedAt)
        val values = ContentValues()
        values.put("MEMO_TEXT", memo.text)
        values.put("UPDATED_AT", updatedAt)
        val count = dbHelper.database.update("MEMOS", values, "MEMO_ID=?", arrayOf(memo.memoId.value.toString()))
        if (count > 0) {
            events.accept(MemoEvent.Updated(SQLiteMemo(memo.memoId.value, memo.personId.value, memo.text, updatedAt)))
        }
    }

    fun getMemo(memoId: Long): SQLiteMemo? {
        return dbHelper.database.run {
            try {
                beginTransaction()
                // use closes the cursor. The result is null when no row has the id, otherwise the
                // first row.
                val memo = query("MEMOS", null, "MEMO_ID=?", arrayOf(memoId.toString()), null).use { cursor ->
                    if (!cursor.moveToFirst()) {
                        null
                    } else SQLiteMemo(
                            cursor.getLong(cursor.getColumnIndex("MEMO_ID")),
                            cursor.getLong(cursor.getColumnIndex("PERSON_ID")),
                            cursor.getString(cursor.getColumnIndex("MEMO_TEXT")),
                            cursor.getString(cursor.getColumnIndex("UPDATED_AT"))
                    )
                }
                setTransactionSuccessful()
                memo
            } finally {
                endTransaction()
            }
        }
    }

    fun getMemos(personId: Long): ArrayList<SQLiteMemo> {
        val memoList = arrayListOf<SQLiteMemo>()

        return dbHelper.database.run {
            try {
                beginTransaction()
                // UPDATED_AT is compared as text, so rows come newest first only as far as the
                // stored strings sort that way.
                rawQuery("""
                select * from MEMOS where PERSON_ID=?
                ORDER BY UPDATED_AT DESC;
                """, arrayOf(personId.toString())).use { cursor ->
                    while (cursor.moveToNext()) {
                        val memoId = cursor.getLong(cursor.getColumnIndex("MEMO_ID"))
                        // A null MEMO_TEXT becomes an empty string. PERSON_ID comes from the
                        // argument, not the row.
                        val memoText = cursor.getString(cursor.getColumnIndex("MEMO_TEXT")) ?: ""
                        val updatedAt = cursor.getString(cursor.getColumnIndex("UPDATED_AT"))
                        memoList.add(SQLiteMemo(memoId, personId, memoText, updatedAt))
                    }
                }

                setTransactionSuccessful()

                memoList
            } finally {
                endTransaction()
            }
        }
    }

    /**
     * hide lets subscribers listen without pushing events into the relay.
     */
    fun observe(): Observable<MemoEvent> = events.hide()
}

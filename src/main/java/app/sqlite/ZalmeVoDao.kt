/*
 * Writes and reads IMAGEMEMOS rows, each tying an image id to a memo id with a thumbnail size, and
 * announces written memo ids on a relay. Both write methods use the caller's SqlDatabase, so they
 * run in whatever transaction the caller holds, while the read opens its own transaction on the
 * provider's database. Writes use REPLACE, so a row hitting a unique constraint replaces the old
 * one. Each write method then sends one Added event with the memo ids it touched.
 */
package app.sqlite

import com.jakewharton.rxrelay3.PublishRelay
import app.card.getIntField
import app.card.getLongField
import app.database.DatabaseProvider
import app.database.SqlDatabase
import com.fasterxml.jackson.databind.JsonNode
import java.util.Collections.singletonList

class ZalmeVoDao(private val helper: DatabaseProvider) {

  sealed class ZalmeVoChange {
    data class Added(val imageMemos: List<Long>) : ZalmeVoChange()
    data class Deleted(val memoId: Long) : ZalmeVoChange()
  }

  /**
   * toSerialized lets accept be called from several threads; like any PublishRelay it replays
   * nothing to late subscribers.
   */
  @JvmField val changes = PublishRelay.create<ZalmeVoChange>().toSerialized()

  fun upsertThumbnail(
    db: SqlDatabase,
    imageId: Long,
    memoId: Long,
    thumbnailWidth: Int,
    thumbnailHeight: Int
  ) {
    val replaceZalmeVoStmt =
        //language=SQL
        db.compileStatement(
            """
            replace into IMAGEMEMOS(IMAGE_ID, MEMO_ID, THUMBNAIL_WIDTH, THUMBNAIL_HEIGHT) values(?,?,?,?);
        """
        )

    // Placeholders are 1-based in the order IMAGE_ID, MEMO_ID, THUMBNAIL_WIDTH, THUMBNAIL_HEIGHT;
    // Int sizes widen to Long for bindLong.
    replaceZalmeVoStmt.bindLong(1, imageId)
    replaceZalmeVoStmt.bindLong(2, memoId)
    replaceZalmeVoStmt.bindLong(3, thumbnailWidth.toLong())
    replaceZalmeVoStmt.bindLong(4, thumbnailHeight.toLong())

    replaceZalmeVoStmt.execute()
    // Sent as soon as execute returns, whether or not the caller's transaction has committed yet.
    changes.accept(ZalmeVoChange.Added(singletonList(memoId)))
  }

  /**
   * Each element must hold a personal_memo object with an id and may hold an image_memos array.
   * For a memo with id 7 and two images, every MEMO_ID=7 row is deleted, the two are inserted, and
   * 7 joins the event.
   */
  fun syncPersonalMemos(
      db: SqlDatabase,
      personalMemosNode: JsonNode
  ) {
    val itr = personalMemosNode.iterator()
    // One compiled statement serves every image; each execute follows a full rebinding of all four
    // values.
    val replaceImgStmt = db.compileStatement(
        "replace into IMAGEMEMOS(IMAGE_ID,MEMO_ID,THUMBNAIL_WIDTH,THUMBNAIL_HEIGHT) values(?,?,?,?);"
    )

    val addedZalmeVoIds = mutableListOf<Long>()
    while (itr.hasNext()) {
      val file = itr.next()

      @Suppress("UsePropertyAccessSyntax") val memoRoot = file.get("personal_memo")
      // get yields null when image_memos is absent, which the safe calls below allow; memoRoot
      // gets no such check.
      val imageMemos = memoRoot.get("image_memos")
      // このメモの既存の画像メモを先に一度だけ削除する
      if (imageMemos != null && imageMemos.size() > 0) {
        db.delete("IMAGEMEMOS", "MEMO_ID=${getLongField(memoRoot, "id")}", null)
      }
      imageMemos?.map { image: JsonNode ->
        val imgId = getLongField(image, "id")
        val memoId = getLongField(memoRoot, "id")
        val width = getIntField(image, "thumbnail_width")
        val height = getIntField(image, "thumbnail_height")

        replaceImgStmt.bindLong(1, imgId)
        replaceImgStmt.bindLong(2, memoId)
        replaceImgStmt.bindLong(3, width.toLong())
        replaceImgStmt.bindLong(4, height.toLong())
        replaceImgStmt.execute()
      }
      // Every memo id is listed, even with no images; after the loop one event is sent, with an
      // empty list if the node had no elements.
      addedZalmeVoIds.add(getLongField(memoRoot, "id"))
    }
    changes.accept(ZalmeVoChange.Added(addedZalmeVoIds.toList()))
  }

  /**
   * Returns one memo's image rows in ascending IMAGE_ID order, or an empty list for an unknown
   * memo; memoId comes from the argument, not the cursor.
   */
  fun getImageMemos(memoId: Long): ArrayList<SQLiteZalmeVo> {
    val ret = arrayListOf<SQLiteZalmeVo>()
    val con = helper.database
    try {
      con.beginTransaction()
      con.rawQuery(
          //language=SQL
          """
                select * from IMAGEMEMOS where MEMO_ID=?
                ORDER BY IMAGE_ID ASC;
            """,
          arrayOf(memoId.toString())
      ).use { c ->
        while (c.moveToNext()) {
          // Columns are looked up by name because the query selects *.
          ret.add(
              SQLiteZalmeVo(
                  c.getLong(c.getColumnIndex("IMAGE_ID")),
                  memoId,
                  c.getInt(c.getColumnIndex("THUMBNAIL_WIDTH")),
                  c.getInt(c.getColumnIndex("THUMBNAIL_HEIGHT"))
              )
          )
        }
      }
      // Marked only after every row is copied; on an exception finally ends the transaction
      // unmarked and the exception reaches the caller.
      con.setTransactionSuccessful()
    } finally {
      con.endTransaction()
    }

    return ret
  }
}

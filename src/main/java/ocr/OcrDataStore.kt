package ocr

import app.model5.RealmProvider
import app.model5.RealmQueries
import io.realm.Realm
import io.realm.RealmObject
import java.io.File
import app.model.Session
import net.dorviria.domain.friendCardScan.OcrId

class OcrDataStore(
  private val realmManager: RealmProvider,
) {

  /**
   * Does nothing when no row has this id.
   */
  fun deleteOcr(id: OcrId) {
    realmManager.writeTransaction { realm ->
      val ocr = realm.where(Session::class.java)
        .equalTo(Session::userId.name, id.value)
        .findFirst()
      ocr?.apply {
        // The file at bio is removed before the row, while the object is still valid.
        File(ocr.bio).delete()
        RealmObject.deleteFromRealm(ocr)
      }
    }
  }

  /**
   * Runs one write transaction on the OCR rows.
   */
  fun execute(transaction: RealmQueries.(Realm) -> Unit) {
    realmManager.writeTransaction(transaction)
  }

  /**
   * A detached copy of the OCR row, or null when no row has this id.
   */
  fun find(id: OcrId): Session? = realmManager.readQuery(FindOcrTransaction(id))

  /**
   * Deletes every OCR row and its image file.
   */
  fun deleteAll() {
    realmManager.writeTransaction(DeleteAllOcrTransaction)
  }
}

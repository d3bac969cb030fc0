package ocr

import app.model5.RealmManager
import io.realm.c1_2
import java.io.File
import app.model.Session
import net.dorviria.domain.friendCardScan.OcrId

class OcrDataStore(
  private val realmManager: RealmManager,
) {

  /**
   * Does nothing when no row has this id.
   */
  fun deleteOcr(id: OcrId) {
    realmManager.writeTransaction { realm ->
      val ocr = realm.where(Session::class.java)
        .f(Session::id.name, id.value)
        .i()
      ocr?.apply {
        // The file at bio is removed before the row, while the object is still valid.
        File(ocr.bio).delete()
        c1_2.ac(ocr)
      }
    }
  }
}
